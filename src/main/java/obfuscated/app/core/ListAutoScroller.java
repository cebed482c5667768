package obfuscated.app.core;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch rests near its edge (as AndroidX's ListViewAutoScrollHelper): its
 * state flags, speed ramp, the view that got the touch, and the list it scrolls.
 */
public abstract class ListAutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollRamp scroller = new ScrollRamp();
    public View targetView;
    public ListView listView;

    public abstract boolean shouldAnimate();
}
