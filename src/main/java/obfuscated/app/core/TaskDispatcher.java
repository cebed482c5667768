/*
 * A single callback object serves several unrelated tasks. The kind field picks the branch in run
 * and execute, while first and second hold the objects that branch needs, cast to the types it
 * expects. run records dropped-event counts or deletes stored events, and execute draws a route on
 * a map screen. onSnapshot uploads a map picture, runTask completes a login, onComplete hands an
 * intent to a service, and then clears an in-flight request key; none of these four read kind.
 * Objects of the wrong types for the callback fail with ClassCastException when it runs.
 */
package obfuscated.app.core;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dradelix.tracking.R;
import com.dradelix.tracking.feed.FeedDetailMapNaverActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.tab.ActivityNaverFragment;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.InfoWindow;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TaskDispatcher implements OnCompleteListener, Continuation, Executable, Joinable, ResultListener, SnapshotCallback {
    /**
     * Selects the branch in run and execute; the other callbacks ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are stored untyped, and their real types are fixed only by the kind and the
     * callback that will be invoked.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object run() {
        // Kind 1 deletes events, and every other kind falls to the default branch.
        switch (kind) {
            default:
                EventWriter eventWriter = (EventWriter) first;
                Map map = (Map) second;
                eventWriter.getClass();
                // Each map value must be an Integer, or the cast fails; each entry becomes one
                // DroppedEventCount of type INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((EventDao) eventWriter.statsDao).insert(new DroppedEventCount((String) entry.getKey(), LogEventDropped.Reason.INVALID_PAYLOD, ((Integer) entry.getValue()).intValue()));
                }
                return null;
            case 1:
                EventWriter eventWriter2 = (EventWriter) first;
                Iterable iterable = (Iterable) second;
                EventDao eventDao = (EventDao) eventWriter2.eventDao;
                eventDao.getClass();
                // An empty id list runs no statement at all.
                if (iterable.iterator().hasNext()) {
                    // The ids are joined into the SQL text, then compiled and executed as one
                    // statement that deletes every matching row of events.
                    eventDao.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventDao.joinIds(iterable)).execute();
                    break;
                }
                break;
        }
        return null;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 5:
                FeedDetailMapNaverActivity feedDetailMapNaverActivity = (FeedDetailMapNaverActivity) first;
                List list = (List) second;
                // The start marker goes on the first point whenever the list has points, before
                // the map is checked.
                if (list.size() > 0) {
                    CommonUtils.createSmallMarker(feedDetailMapNaverActivity, feedDetailMapNaverActivity.naverMap, (LatLng) list.get(0), 0, R.drawable.icon_start);
                }
                // With no map or no points, a message is shown and nothing more is drawn.
                if (feedDetailMapNaverActivity.naverMap == null || list.size() <= 0) {
                    Toast.makeText(feedDetailMapNaverActivity.getApplicationContext(), "Map not ready", Toast.LENGTH_LONG).show();
                    return;
                }
                // The route line takes every point in order and is then attached to the map.
                feedDetailMapNaverActivity.routeOverlay.setCoords(list);
                feedDetailMapNaverActivity.routeOverlay.setMap(feedDetailMapNaverActivity.naverMap);
                // The end marker goes on the last point, which is the same as the first point for
                // a one-point list.
                CommonUtils.createSmallMarker(feedDetailMapNaverActivity, feedDetailMapNaverActivity.naverMap, (LatLng) list.get(list.size() - 1), 1000, R.drawable.icon_end);
                if (feedDetailMapNaverActivity.trailImageList.size() > 0) {
                    // Photo markers are numbered from 1 in trailImageList order. Each image loads
                    // asynchronously into its own marker view through TrailMarkerTarget.
                    int photoNumber = 1;
                    for (MemberModel.ImageObj imageObj : (List<MemberModel.ImageObj>) feedDetailMapNaverActivity.trailImageList) {
                        View markerView = LayoutInflater.from(feedDetailMapNaverActivity).inflate(R.layout.viewholder_marker, null);
                        CircularImageView circularImageView = (CircularImageView) markerView.findViewById(R.id.photoView);
                        com.bumptech.glide.Glide.with(feedDetailMapNaverActivity).load(imageObj.getFile_url_photo())
                                .into(new TrailMarkerTarget(feedDetailMapNaverActivity, circularImageView, imageObj, markerView, photoNumber));
                        photoNumber++;
                    }
                }
                // The info window needs a non-empty pointList no longer than the route, so that
                // the index of its maximum is a valid route index. For a repeated maximum, indexOf
                // picks the first occurrence.
                if (feedDetailMapNaverActivity.pointList != null && feedDetailMapNaverActivity.pointList.size() > 0 && feedDetailMapNaverActivity.pointList.size() <= list.size()) {
                    Float max = (Float) Collections.max(feedDetailMapNaverActivity.pointList);
                    // Highest value rounded to one decimal place
                    Double highestValue = Math.round(max.floatValue() * 10.0F) / 10.0;
                    // E.g. pointList [12.3, 56.78, 56.78] gives max 56.78, shown as 56.8 and
                    // placed at route point 1.
                    LatLng highest = (LatLng) list.get(feedDetailMapNaverActivity.pointList.indexOf(max));
                    InfoWindow infoWindow = new InfoWindow();
                    infoWindow.setAdapter(new ElevationInfoAdapter(feedDetailMapNaverActivity, highestValue));
                    infoWindow.setPosition(highest);
                    infoWindow.open(feedDetailMapNaverActivity.naverMap);
                    return;
                }
                return;
            case 6:
                FeedDetailNaverActivity feedDetailNaverActivity = (FeedDetailNaverActivity) first;
                List list2 = (List) second;
                if (list2.size() > 0) {
                    CommonUtils.createSmallMarker(feedDetailNaverActivity, feedDetailNaverActivity.naverMap, (LatLng) list2.get(0), 0, R.drawable.icon_start);
                }
                if (feedDetailNaverActivity.naverMap == null || list2.size() <= 0) {
                    Toast.makeText(feedDetailNaverActivity.getApplicationContext(), "Map not ready", Toast.LENGTH_LONG).show();
                    return;
                }
                // RouteLoader keeps one shared instance, created on first use. Its activity is
                // overwritten on each call, so it refers to the latest caller.
                if (RouteLoader.instance == null) {
                    RouteLoader.instance = new RouteLoader();
                }
                RouteLoader.instance.activity = feedDetailNaverActivity;
                // Route loading is handed to the loader together with a callback that holds this
                // activity and the same point list.
                RouteLoader.instance.loadRoute(feedDetailNaverActivity.naverMap, list2, new TaskDispatcher3(feedDetailNaverActivity, list2, 17));
                return;
            default:
                // Any other kind treats first as the fragment and loads its route through the
                // shared loader with the fragment's activity. The map and point checks done for
                // kinds 5 and 6 are skipped here.
                ActivityNaverFragment activityNaverFragment = (ActivityNaverFragment) first;
                List list3 = (List) second;
                activityNaverFragment.getClass();
                if (RouteLoader.instance == null) {
                    RouteLoader.instance = new RouteLoader();
                }
                RouteLoader.instance.activity = activityNaverFragment.activity;
                RouteLoader.instance.loadRoute(activityNaverFragment.naverMap, list3, new FragmentRouteCallback(activityNaverFragment, 0));
                return;
        }
    }

    /**
     * Kind 7: the picture of the trail detail's map, taken once a new trail's route is drawn, is
     * saved into the cache (named second plus the trail uid) and sent as the trail's map image
     * (message 7 with its URL).
     */
    @Override
    public final void onSnapshot(Bitmap snapshot) {
        FeedDetailNaverActivity activity = (FeedDetailNaverActivity) this.first;
        File file = new File(CommonUtils.saveBitmapToCache(activity, snapshot, this.second + "_" + activity.feedUid));
        // The signed parameter map is extended with the trail uid as a plain-text part.
        HashMap params = ApiClient.signedParams();
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), activity.feedUid));
        // The cached picture is sent as the only file part, in field map_file and typed as JPEG.
        List<MultipartBody.Part> files = Collections.singletonList(
                MultipartBody.Part.createFormData("map_file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        // The loading indicator is shown before the request is queued, and FeedDetailCallback
        // handles the response.
        activity.showLoading();
        ApiClient.client.create(ApiService.class).uploadTrailMap(params, files).enqueue(new obfuscated.app.core.common.FeedDetailCallback(activity, 0));
    }

    @Override
    public final void runTask() {
        // The member map must hold String values under member_id, nick_name and reg_gubun. A
        // missing key stores null, and a non-String value throws ClassCastException.
        LoginActivity loginActivity = (LoginActivity) this.first;
        HashMap member = (HashMap) this.second;
        loginActivity.getClass();
        // Login state is stored before the event is posted, so subscribers read the updated
        // values.
        TrackingUtils.setLogin("Y");
        TrackingUtils.setMemberId((String) member.get("member_id"));
        TrackingUtils.setNickName((String) member.get("nick_name"));
        TrackingUtils.setMemberGubun((String) member.get("reg_gubun"));
        Bundle bundle = new Bundle();
        bundle.putString("login_done", "Y");
        EventBus.getDefault().post(new BundleEvent(bundle));
        // Three analytics events follow: one with the login type as its method, one whose name is
        // a fixed prefix plus the login type, and a registration-complete event in KRW currency.
        Bundle bundle2 = new Bundle();
        bundle2.putString("method", TrackingUtils.getMemberLoginType());
        FirebaseAnalytics.getInstance(loginActivity).logEvent("가입하기", bundle2);
        AnalyticsLogger tracker = new AnalyticsLogger(loginActivity, null);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("exampleco_join_");
        stringBuilder.append(TrackingUtils.getMemberLoginType());
        tracker.logEvent(stringBuilder.toString(), new Bundle());
        bundle2 = new Bundle();
        bundle2.putString("fb_currency", "KRW");
        bundle2.putString("fb_registration_method", TrackingUtils.getMemberLoginType());
        new AnalyticsLogger(loginActivity, null).logEvent("fb_mobile_complete_registration", bundle2);
        // The activity finishes only after every store, post and log call above has run.
        loginActivity.finish();
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is not read, so the intent goes to the service whenever the task
        // completes.
        IntentTaskService service = (IntentTaskService) this.first;
        Intent intent = (Intent) this.second;
        service.handle(intent);
    }

    @Override
    public final Object then(Task task) {
        InFlightRequests inFlightRequests = (InFlightRequests) this.first;
        String key = (String) this.second;
        // The key is removed while holding the InFlightRequests lock. The same task is returned
        // unchanged, so the chain keeps its result.
        synchronized (inFlightRequests) {
            inFlightRequests.cache.remove(key);
        }
        return task;
    }
}
