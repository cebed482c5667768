/*
 * Drives the floating overlay by touch. On down it records the raw finger position and the
 * window's x and y; on move it shifts the layout params by the finger's travel once past the slop;
 * on up without a drag it opens an activity. The window manager, view and params are read from the
 * owning service on every event, so the service must have them set before touches arrive. The drag
 * fields carry state from a down to the moves and up that follow it.
 */
package obfuscated.app.core;

import android.app.Service;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dradelix.tracking.PendingIntentActivity;
import com.dradelix.tracking.TrackerGpsService;
import com.dradelix.tracking.TrackerService;

/**
 * Touches on the floating status button of a tracking service's overlay window: a drag moves the
 * window with the finger, a tap (no move beyond the touch slop) brings the app back through
 * PendingIntentActivity. Mode 1 serves TrackerService, any other mode TrackerGpsService.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final Service service;
    public final int mode;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean moved;

    public OverlayTouchListener(Service service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager windowManager;
        View overlayView;
        WindowManager.LayoutParams params;
        // mode picks which service type owns the overlay; the service must be of that type for the
        // cast to succeed.
        if (mode == 1) {
            windowManager = ((TrackerService) service).windowManager;
            overlayView = ((TrackerService) service).overlayView;
            params = ((TrackerService) service).overlayParams;
        } else {
            windowManager = ((TrackerGpsService) service).windowManager;
            overlayView = ((TrackerGpsService) service).overlayView;
            params = ((TrackerGpsService) service).overlayParams;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Each move adds the finger's travel to the position recorded at down rather than
                // accumulating per move, so truncating dx to int never builds up.
                startX = params.x;
                startY = params.y;
                moved = false;
                // Returning true on down claims the gesture, so the move and up events are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(service).getScaledTouchSlop();
                // Once moved is set the slop no longer applies, so small motions are followed too;
                // e.g. with slop 8 and the finger 10 px right, x becomes startX + 10.
                if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(overlayView, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    Intent intent = new Intent(service, PendingIntentActivity.class);
                    // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.startActivity(intent);
                }
                return true;
            default:
                // Other actions, such as cancel, are not consumed and leave moved as it was.
                return false;
        }
    }
}
