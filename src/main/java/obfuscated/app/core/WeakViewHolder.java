/*
 * Pairs a weakly held view with a tag, and getView returns null once the view has been
 * garbage-collected.
 */
package obfuscated.app.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {

    public final WeakReference viewRef;
    public final String tag;

    public WeakViewHolder(View view, String tag) {
        this.viewRef = new WeakReference(view);
        this.tag = tag;
    }

    public final View getView() {
        return ((this.viewRef == null) ? null : ((View) this.viewRef.get()));
    }
}
