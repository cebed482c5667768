/*
 * Base touch listener that owns a gesture detector built from the host view's context and
 * reporting back to this object. state starts at 0, and listener stays null until assigned.
 */
package obfuscated.app.core;

import android.view.GestureDetector;
import android.view.View;

public abstract class ViewGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public SwipeListener listener;
    public int state = 0;
    public final GestureHostView hostView;
    public final GestureDetector gestureDetector;

    public ViewGestureListener(GestureHostView host) {
        this.hostView = host;
        this.gestureDetector = new GestureDetector(host.getContext(), this);
    }
}
