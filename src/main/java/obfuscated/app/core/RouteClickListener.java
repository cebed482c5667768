package obfuscated.app.core;

import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.MountainBlogActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The route map's buttons: kind 0 follows the route shown (the follow-route event with its points,
 * its stamps and the distance from here to its start, then the map closes), kind 1 opens the
 * mountain's blog posts.
 */
public final class RouteClickListener implements View.OnClickListener {
    public final ContentDetailNaverMap activity;
    public final int kind;

    public RouteClickListener(ContentDetailNaverMap activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.openActivity(activity, MountainBlogActivity.class, BundleUtils.of("mntn_name", activity.mountainName));
            return;
        }
        Bundle bundle = BundleUtils.of("follw_route_click", "Y");
        bundle.putSerializable("follw_route", activity.routeList);
        bundle.putSerializable("challenge_point", activity.challengeList);
        bundle.putDouble("follw_latitude", activity.lat);
        bundle.putDouble("follw_longitude", activity.lng);
        bundle.putFloat("distance_from_destination", CommonUtils.distanceMeters(Double.parseDouble(TrackingUtils.getLatitude()),
                Double.parseDouble(TrackingUtils.getLongitude()), activity.lat, activity.lng));
        EventBus.getDefault().post(new BundleEvent(bundle));
        activity.finish();
    }
}
