package obfuscated.app.core;

import java.util.WeakHashMap;

/** The property animators of views (as AndroidX's ViewCompat's animator map). */
public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }
}
