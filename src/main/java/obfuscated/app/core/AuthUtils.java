package obfuscated.app.core;

/** Helpers of the Facebook login. */
public final class AuthUtils {

    /** The end-to-end value of a login attempt: when it began, as JSON. */
    public static String generateState() {
        return "{\"init\":" + System.currentTimeMillis() + "}";
    }
}
