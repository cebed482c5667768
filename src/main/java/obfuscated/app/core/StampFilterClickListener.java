package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.main.MainOneActivity;

/** Opens the main screen's route panel (height px) on the mountain tab, showing the stamp mountains only. */
public final class StampFilterClickListener implements View.OnClickListener {
    public final int height;
    public final int kind;
    public final MainOneActivity activity;

    public StampFilterClickListener(int height, int kind, MainOneActivity activity) {
        this.height = height;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectTab clears the search text, which shows every mountain, so the stamp list comes after.
        activity.selectTab("mountain");
        activity.mountainAdapter.setItems(activity.mountainStampList);
        if (activity.mountainListLayout.getVisibility() != View.VISIBLE) {
            CommonUtils.slideInFromTop(activity.mountainListLayout, height);
        }
    }
}
