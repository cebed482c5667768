package obfuscated.app.core;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/** An app event: its name, JSON, whether the SDK logged it itself, and the checksum of its JSON. */
public final class CustomEvent {
    public final String name;
    public final JSONObject jsonObject;
    public final boolean isImplicit;
    public final String checksum;

    public CustomEvent(String name, JSONObject jsonObject, boolean isImplicit) {
        this.name = name;
        this.jsonObject = jsonObject;
        this.isImplicit = isImplicit;
        this.checksum = checksumOf(jsonObject.toString());
    }

    /** The MD5 of the text as 32 hex digits. */
    public static String checksumOf(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "0";
        }
    }
}
