/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the scheduling
 * settings of the runtime, timed by a clock.
 */
package obfuscated.app.core;

public final class Mapper {
    public final Serializer clock;
    public final int kind;

    public Mapper(Serializer clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }
}
