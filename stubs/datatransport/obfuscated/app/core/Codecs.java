/*
 * Stand-in for a Google DataTransport internal (the library is not served here): the wall clock
 * provider that the runtime's settings read.
 */
package obfuscated.app.core;

public final class Codecs {
    public static final Serializer JSON = () -> (ClockSource) System::currentTimeMillis;

    private Codecs() {
    }
}
