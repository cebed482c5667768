package obfuscated.app.core;

import android.view.MotionEvent;
import android.view.View;

import com.dradelix.tracking.main.MainOneActivity;

/** Touching the main screen's search field opens the route panel (height px) when it is closed. */
public final class SearchTouchListener implements View.OnTouchListener {
    public final MainOneActivity activity;
    public final int height;

    public SearchTouchListener(MainOneActivity activity, int height) {
        this.activity = activity;
        this.height = height;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.mountainListLayout.getVisibility() != View.VISIBLE) {
            CommonUtils.slideInFromTop(activity.mountainListLayout, height);
        }
        // The touch goes on to the field, which takes the focus and the keyboard.
        return false;
    }
}
