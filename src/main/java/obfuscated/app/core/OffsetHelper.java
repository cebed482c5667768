package obfuscated.app.core;

import android.view.View;

/**
 * Keeps a view moved by a top offset from the position its parent laid it out at.
 */
public final class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        this.view.offsetTopAndBottom(this.offsetTop - (this.view.getTop() - this.layoutTop));
    }

    public final boolean setTopOffset(int offset) {
        if (this.offsetTop == offset) {
            return false;
        }
        this.offsetTop = offset;
        applyOffsets();
        return true;
    }
}
