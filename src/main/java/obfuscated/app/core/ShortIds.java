/*
 * Makes a random 22-character id. A UUID's 16 bytes go into a 17-byte buffer, the first byte gets
 * fixed version bits, and the Base64 text is cut to 22 characters.
 */
package obfuscated.app.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIds {

    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_MASK     = Byte.parseByte("00001111", 2);

    public static String generateShortId() {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = new byte[17];
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        byte[] myUUIDAsBytes = bb.array();
        // the original first byte moves to the spare last slot before the version bits are stamped in
        myUUIDAsBytes[16] = myUUIDAsBytes[0];
        // Keeps the low four bits and forces the high four to 0111, so a first byte of 0xA5
        // becomes 0x75.
        myUUIDAsBytes[0] = (byte)((myUUIDAsBytes[0] & LOW_MASK) | VERSION_BITS);
        return new String(Base64.encode(myUUIDAsBytes, 11), Charset.defaultCharset()).substring(0, 22);
    }

}
