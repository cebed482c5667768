/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the wall clock
 * provider that the runtime's settings read.
 */
package obfuscated.app.core;

public final class Codecs {
    public static final Serializer JSON = () -> (Clock) System::currentTimeMillis;

    private Codecs() {
    }
}
