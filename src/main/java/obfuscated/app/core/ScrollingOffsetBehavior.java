/*
 * A coordinator layout behavior that lays out its child normally, then reapplies the offsets kept
 * in an OffsetHelper. A top offset stored in pendingOffset before a layout is applied once the
 * helper has recorded the fresh position.
 */
package obfuscated.app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollingOffsetBehavior extends LayoutBehavior {
    public OffsetHelper viewOffsetHelper;
    public int pendingOffset = 0;

    public ScrollingOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        superLayoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new OffsetHelper(view);
        }
        OffsetHelper offsetHelper = this.viewOffsetHelper;
        View view2 = offsetHelper.view;
        // The new layout position is recorded before offsets are applied, so offsets count from
        // where layout placed the view and do not pile up across passes.
        offsetHelper.layoutTop = view2.getTop();
        offsetHelper.layoutLeft = view2.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        if (offset == 0) {
            return true;
        }
        this.viewOffsetHelper.setTopOffset(offset);
        // Cleared after use so the same offset is not applied again on the next layout pass.
        this.pendingOffset = 0;
        return true;
    }

    public final int getTopAndBottomOffset() {
        OffsetHelper offsetHelper = this.viewOffsetHelper;
        if (offsetHelper != null) {
            return offsetHelper.offsetTop;
        }
        // Before the first layout there is no helper yet, so the offset reads as 0.
        return 0;
    }

    public void superLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    public ScrollingOffsetBehavior(int unused) {
        super(0);
    }
}
