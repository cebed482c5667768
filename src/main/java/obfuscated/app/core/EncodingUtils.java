package obfuscated.app.core;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Map;

/** Hashes and JSON of the Facebook SDK copies (as its Utility). */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** The SHA-256 of the text as hex digits. */
    public static String hash(String text) {
        return digest("SHA-256", text.getBytes());
    }

    /** The digest of bytes by the algorithm as hex digits, or null when the algorithm is unknown. */
    public static String digest(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Map map) {
        return new JSONObject(map).toString();
    }
}
