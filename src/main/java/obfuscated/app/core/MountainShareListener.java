/*
 * Handles the text of the option picked in an OptionDialog on a mountain map screen by comparing
 * it with three option labels. A match on the first label saves the spot as a favourite route
 * through TrackingUtils and shows a confirmation. A match on the share label logs the share and
 * opens a share dialog with the spot's coordinates. A match on the route label posts a route
 * bundle on EventBus and closes the activity. The dialog is dismissed in every case.
 */
package obfuscated.app.core;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class MountainShareListener implements TextListener {

    public final FamouseMountainMapNaverActivity activity;
    public final String expectedText;
    public final MountainModel.SpotObj spot;
    /**
     * The share option label; expectedText is the favourite option label and routeText the route
     * option label.
     */
    public final String shareText;
    public final String routeText;
    /**
     * Distance forwarded unchanged in the route bundle.
     */
    public final float distance;

    public MountainShareListener(FamouseMountainMapNaverActivity activity, String expectedText, MountainModel.SpotObj spot, String shareText, String routeText, float distance) {
        this.activity = activity;
        this.expectedText = expectedText;
        this.spot = spot;
        this.shareText = shareText;
        this.routeText = routeText;
        this.distance = distance;
    }

    @Override
    public final void onText(OptionDialog dialog, CharSequence text) {
        // The text must be non-null, because toString is called on it directly.
        String input = text.toString();
        // The labels are checked in a fixed order, so if two labels are equal the first one wins.
        // Text matching none of them only dismisses the dialog.
        if (this.expectedText.equals(input)) {
            HashMap params = new HashMap<>();
            // mntn_code is always sent as "0". The mountain is named by the activity's famousUid
            // and mountainName.
            params.put("mntn_code", "0");
            params.put("famous_uid", activity.famousUid);
            params.put("mntn_name", activity.mountainName);
            // The coordinates are sent as strings by concatenating them with an empty string.
            params.put("latitude", spot.getLatitude() + "");
            params.put("longitude", spot.getLongitude() + "");
            TrackingUtils.addFavoriteRoute(params);
            activity.showMessage(activity.getString(R.string.contentDetail_favoriteRouteSaveMsg));
        } else if (this.shareText.equals(input)) {
            double latitude = spot.getLatitude();
            double longitude = spot.getLongitude();
            String title = activity.getString(R.string.my_app_full_name);
            // The subject is the mountain name followed by a fixed suffix.
            String subject = BundleUtils.concat(new StringBuilder(), activity.mountainName, " 출발지를 공유하였습니다.");
            // The link carries the spot's latitude and longitude as query parameters.
            String url = "https://share.example/routeShare.jsp?latitude=" + latitude + "&longitude=" + longitude;
            // The share is logged twice: once to Firebase Analytics and once through
            // AnalyticsLogger with the current session id.
            FirebaseAnalytics.getInstance(activity).logEvent("산검색_출발지공유", new Bundle());
            new AnalyticsLogger(activity, null).logEvent("dradelix_mountain_search_start_share", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            ShareDialog.show(activity, title, subject, url, "지금 바로 확인하기", new ActionCallback(activity, 25), "famouseMountain");
        } else if (routeText.equals(input)) {
            Bundle bundle = BundleUtils.of("follw_route_click", "Y");
            // follw_route is always an empty list here, while the challenge points come from the
            // activity's challengeMaps.
            bundle.putSerializable("follw_route", new ArrayList<>());
            bundle.putSerializable("challenge_point", activity.challengeMaps);
            bundle.putDouble("follw_latitude", spot.getLatitude());
            bundle.putDouble("follw_longitude", spot.getLongitude());
            bundle.putFloat("distance_from_destination", distance);
            // The route data is handed to subscribers through EventBus, and the map screen closes.
            EventBus.getDefault().post(new BundleEvent(bundle));
            // The activity closes right after the post, so handling of the route is left to the
            // bus subscribers.
            activity.finish();
        }
        // Runs after every branch, including text that matched no option.
        dialog.dismiss();
    }
}
