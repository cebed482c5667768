package obfuscated.app.core;

import java.util.WeakHashMap;

/** Per-view data of the view helpers, held weakly. */
public final class ViewHelpers {
    public static final WeakHashMap registry = new WeakHashMap();
}
