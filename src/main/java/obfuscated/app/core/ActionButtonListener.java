package obfuscated.app.core;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;

/**
 * The famous mountain detail's buttons: kind 0 opens the mountain's Instagram tag page in the
 * browser, kind 1 shows the mountain on the map with its start spots and stamps.
 */
public final class ActionButtonListener implements View.OnClickListener {
    public final FamouseMountainDetailActivity activity;
    public final String mountainName;
    public final int kind;

    public ActionButtonListener(FamouseMountainDetailActivity activity, String mountainName, int kind) {
        this.activity = activity;
        this.mountainName = mountainName;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            CommonUtils.openInBrowser(activity, "https://www.instagram.com/explore/tags/" + Uri.encode(mountainName.replace(" ", "")) + "/");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("latitude", "" + activity.latitude);
        bundle.putString("longitude", "" + activity.longitude);
        bundle.putString("famous_uid", activity.famousUidText);
        bundle.putString("mntn_name", mountainName);
        activity.openActivity(activity, FamouseMountainMapNaverActivity.class, bundle);
    }
}
