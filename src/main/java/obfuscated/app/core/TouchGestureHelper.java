package obfuscated.app.core;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Names each touch of a TouchInterceptLayout with the page's event names for start, move and end.
 */
public final class TouchGestureHelper {
    public final Activity activity;
    public String touchStart;
    public String touchMove;
    public String touchEnd;

    public TouchGestureHelper(Activity activity) {
        this.activity = activity;
    }

    /** The event name for the touch's action, or null for other actions. */
    public final String handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return this.touchStart;
            case MotionEvent.ACTION_MOVE:
                return this.touchMove;
            case MotionEvent.ACTION_UP:
                return this.touchEnd;
            default:
                return null;
        }
    }
}
