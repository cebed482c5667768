package obfuscated.app.core.common;

import android.view.View;

import com.dradelix.tracking.feed.FeedDetailNaverActivity;

/**
 * Runs on the UI thread after a picked photo was removed from the trail's modify dialog (kind 18):
 * redraws the photo list and hides it once it is empty.
 */
public final class SlideAction implements Runnable {
    public final FeedDetailNaverActivity activity;
    public final int kind;

    public SlideAction(FeedDetailNaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.photoAdapter.notifyDataSetChanged();
        if (activity.pictureRecycler != null && activity.photoList.isEmpty()) {
            activity.pictureRecycler.setVisibility(View.GONE);
        }
    }
}
