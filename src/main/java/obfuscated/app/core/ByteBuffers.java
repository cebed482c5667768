package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicReference;

/** The shared scratch buffer of the byte buffer helpers. */
public final class ByteBuffers {
    public static final AtomicReference<byte[]> tempBuffer = new AtomicReference<>();
}
