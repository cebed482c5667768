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

    /**
     * Installs the thread-local parts of a coroutine context on this thread and returns what to
     * restore (as kotlinx.coroutines' updateThreadContext); the copies' contexts have none, so
     * there is nothing to install.
     */
    public static Object updateThreadContext(ValueChain context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(ValueChain context, Object oldState) {
    }
}
