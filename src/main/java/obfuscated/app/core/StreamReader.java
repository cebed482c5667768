package obfuscated.app.core;

/** Reads an image header byte by byte (ByteBufferReader). */
public interface StreamReader {
    short readUnsignedByte() throws ReaderEndException;

    int readUnsignedShort() throws ReaderEndException;

    int readBytes(int length, byte[] bytes) throws ReaderEndException;

    long skip(long count) throws ReaderEndException;
}
