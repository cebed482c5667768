package obfuscated.app.core;

import android.content.Intent;
import android.view.View;

import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.member.LoginActivity;

/**
 * The famous mountain detail's tabs: kinds 0, 1 and 2 show the info, the photos or the videos; kind 3
 * picks photos to upload in the gallery (request 100), after logging in when the member is not.
 */
public final class TabClickListener implements View.OnClickListener {
    public final FamouseMountainDetailActivity activity;
    public final int kind;

    public TabClickListener(FamouseMountainDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            if (!"Y".equalsIgnoreCase(TrackingUtils.getLogin())) {
                activity.openActivity(activity, LoginActivity.class);
            } else {
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .setAction("com.example.tracking.ACTION_MULTIPLE_PICK"), 100);
            }
            return;
        }
        activity.currentTab = kind == 0 ? "info" : kind == 1 ? "photo" : "youtube";
        activity.updateTabs();
        activity.infoLayout.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        activity.photoLayout.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
        activity.youtubeLayout.setVisibility(kind == 2 ? View.VISIBLE : View.GONE);
    }
}
