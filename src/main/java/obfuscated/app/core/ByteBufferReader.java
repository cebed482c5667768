/*
 * Reads image header data from a ByteBuffer, acting as buffer source, stream reader and header
 * reader in one object. Most reads move the buffer's shared position forward. readShortAt instead
 * reads at an absolute index, and rewind and getImageType return the position to the start.
 * readUnsignedShort builds its value big-endian one byte at a time, while readShortAt and
 * readUnsignedInt follow the buffer's own byte order.
 */
package obfuscated.app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements BufferSource, StreamReader, HeaderReader {

    public final ByteBuffer buffer;

    public ByteBufferReader(@NonNull ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public Object rewind() {
        ((Buffer) this.buffer).position(0);
        // Returns the same buffer instance, not a copy, now positioned at 0.
        return this.buffer;
    }

    @Override
    public void close() {}

    @NonNull
    @Override
    public ImageHeaderParser.ImageType getImageType(@NonNull ImageTypeParser imageParser) throws IOException {
        ByteBuffer buffer = this.buffer;

        try {
            return imageParser.parse(buffer);
        } finally {
            // Rewinding in finally resets the position even when parse throws, so a failed parse
            // does not leave the buffer half-consumed.
            ByteBufferUtil.rewind(buffer);
        }
    }

    public short readShortAt(int byteOffset) {
        // Example: with 10 bytes remaining, offset 8 leaves 2 and the short is read, but offset 9
        // leaves 1 and -1 is returned.
        boolean inBounds = this.buffer.remaining() - byteOffset >= 2;

        if (inBounds) {
            return this.buffer.getShort(byteOffset);
        }

        return (short) -1;
    }

    public long readUnsignedInt() {
        // The mask keeps the 32 bits as unsigned, so an int of -1 becomes 4294967295 instead of
        // staying negative.
        return ((long) this.buffer.getInt()) & 0xFFFFFFFFL;
    }

    public void seekRelative(int position) {
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(buffer.position() + position);
    }

    @Override
    public short readUnsignedByte() throws ReaderEndException {
        if (this.buffer.remaining() < 1) {
            throw new ReaderEndException();
        } else {
            return (short) (this.buffer.get() & 255);
        }
    }

    @Override
    public int readUnsignedShort() throws ReaderEndException {
        // Java evaluates the left operand first, so the first byte becomes the high byte. Bytes
        // 0x12 then 0x34 give 0x1234.
        return ((this.readUnsignedByte() << 8) | this.readUnsignedByte());
    }

    @Override
    public int readBytes(int len, @NonNull byte[] bytes) {
        int length = Math.min(len, this.buffer.remaining());
        // Both an exhausted buffer and a len of 0 report -1, not 0.
        if (length == 0) {
            return -1;
        } else {
            this.buffer.get(bytes, 0, length);
            return length;
        }
    }

    @Override
    public long skip(long toSkip) {
        // The skip is clamped to what remains. With 5 bytes left, skip(100) moves 5 and returns 5.
        int before = (int) Math.min(this.buffer.remaining(), toSkip);
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(buffer.position() + before);
        return before;
    }

    // Mode 1 keeps the buffer's byte order; every other mode switches it to big-endian.
    public ByteBufferReader(int mode, @NonNull ByteBuffer buffer) {
        if (mode != 1) {
            if (mode != 2) {
                this.buffer = buffer;
                buffer.order(ByteOrder.BIG_ENDIAN);
                return;
            }
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
            return;
        }
        this.buffer = buffer;
    }

    public ByteBufferReader(@NonNull byte[] bytes, int limit) {
        // Wraps the array without copying and sets big-endian order. The limit caps how many bytes
        // reads can reach, so limit 4 on an 8-byte array exposes only the first 4.
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

}
