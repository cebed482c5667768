package obfuscated.app.core;

/** Data that can be read again from its start (ByteBufferReader). */
public interface BufferSource {
    Object rewind();

    void close();
}
