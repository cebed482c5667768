package obfuscated.app.core;

import com.dradelix.tracking.main.MainOneActivity;

import java.util.TimerTask;

/** Moves the main screen's Instagram pager on by one page, from the last page back to the first. */
public final class InstagramSlideTask extends TimerTask {
    public final MainOneActivity activity;
    public final int lastIndex;

    public InstagramSlideTask(MainOneActivity activity, int lastIndex) {
        this.activity = activity;
        this.lastIndex = lastIndex;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            int current = activity.instagramViewPager.getCurrentItem();
            activity.instagramViewPager.setCurrentItem(current >= lastIndex ? 0 : current + 1, true);
        });
    }
}
