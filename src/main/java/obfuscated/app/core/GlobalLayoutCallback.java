package obfuscated.app.core;

import android.view.ViewTreeObserver;

/**
 * A layout listener that acts for its owner.
 */
public abstract class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public Object owner;
}
