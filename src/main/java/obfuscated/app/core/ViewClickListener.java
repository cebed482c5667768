package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;
import com.dradelix.tracking.content.MountainBlogActivity;

/**
 * The famous mountain map's buttons: kind 0 follows the mountain itself (startRoute's fallback, given
 * an index past the start spots), kind 1 opens the mountain's blog posts.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FamouseMountainMapNaverActivity activity;
    public final int kind;

    public ViewClickListener(FamouseMountainMapNaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.openActivity(activity, MountainBlogActivity.class, BundleUtils.of("mntn_name", activity.mountainName));
        } else {
            activity.startRoute(1000 + activity.spotList.size());
        }
    }
}
