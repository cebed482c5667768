package obfuscated.app.core;

/** Static helpers of the app and its library copies. */
public class AppUtils {

    /** The cast of an element that a typed loop does (AxisRenderer's limit lines); it returns the element. */
    public static Object checkElement(Object value) {
        return value;
    }

    /** The Facebook access token of the signed-in user, or null. */
    public static Object getCurrentAccessToken() {
        return com.facebook.AccessToken.getCurrentAccessToken();
    }
}
