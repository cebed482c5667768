package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.map.overlay.Overlay;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;

/**
 * One callback for several screens, the kind picking the job: 21 the gallery picker's taps (on the
 * album list the value is an album's name, whose images are then shown; on an album the value is an
 * image's path, returned as single_path, or checked and unchecked in multiple pick), 23 a start spot
 * of the route map was tapped (favourite, share or follow it), 24 the famous mountain's photos are
 * reloaded after an upload or deletion, 25 a start spot's share went out (logged).
 */
public final class ActionCallback implements OverlayTapListener, ResultListener, ShareCallback, ResultCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 23: the spot is the marker's z index less 1000 in the route map's spot list. */
    @Override
    public final void onOverlayTapped(Overlay overlay) {
        ContentDetailNaverMap map = (ContentDetailNaverMap) owner;
        MountainModel.SpotObj spot = (MountainModel.SpotObj) map.spotList.get(overlay.getZIndex() - 1000);
        float distance = CommonUtils.distanceMeters(Double.parseDouble(TrackingUtils.getLatitude()),
                Double.parseDouble(TrackingUtils.getLongitude()), spot.getLatitude(), spot.getLongitude());
        String[] items = {map.getString(R.string.contentDetail_favoriteRouteText), map.getString(R.string.contentDetail_shareRouteText),
                map.getString(R.string.contentDetail_cancelShareRouteText)};
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(map);
        dialogBuilder.setTitle(R.string.contentDetail_startRouteTitle);
        dialogBuilder.setItems(items);
        dialogBuilder.listener = (dialog, text) -> {
            if (items[0].contentEquals(text)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mntn_code", map.mountainCode);
                params.put("famous_uid", "0");
                params.put("mntn_name", map.mountainName);
                params.put("latitude", spot.getLatitude() + "");
                params.put("longitude", spot.getLongitude() + "");
                TrackingUtils.addFavoriteRoute(params);
                map.showMessage(map.getString(R.string.contentDetail_favoriteRouteSaveMsg));
            } else if (items[1].contentEquals(text)) {
                ShareDialog.show(map, map.getString(R.string.my_app_full_name), map.mountainName + " 출발지를 공유하였습니다.",
                        "https://share.example/routeShare.jsp?latitude=" + spot.getLatitude() + "&longitude=" + spot.getLongitude(),
                        "지금 바로 확인하기", new MultiHandler(map, 4), "contentDetail");
            } else if (items[2].contentEquals(text)) {
                Bundle bundle = BundleUtils.of("follw_route_click", "Y");
                bundle.putSerializable("follw_route", map.routeList);
                bundle.putSerializable("challenge_point", map.challengeList);
                bundle.putDouble("follw_latitude", spot.getLatitude());
                bundle.putDouble("follw_longitude", spot.getLongitude());
                bundle.putFloat("distance_from_destination", distance);
                EventBus.getDefault().post(new AnalyticsEvent2(bundle));
                map.finish();
            }
            dialog.dismiss();
        };
        dialogBuilder.show();
    }

    /** Kind 24: the photo list starts again from its first page. */
    @Override
    public final void runTask() {
        switch (kind) {
            case 24:
                FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) owner;
                activity.currentPage = 1;
                activity.requestPhotos();
                break;
        }
    }

    /** Kind 25. */
    @Override
    public final void onDone(String s) {
        Log.d(((BaseActivity) owner).logTag, "share done: " + s);
    }

    @Override
    public final void onFailed(String s) {
        Log.e(((BaseActivity) owner).logTag, "share failed: " + s);
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 21:
                GalleryActivity gallery = (GalleryActivity) owner;
                if (gallery.recyclerView.getAdapter() == gallery.thumbnailAdapter) {
                    gallery.galleryAdapter.loadAlbum((String) value);
                    gallery.recyclerView.setAdapter(gallery.galleryAdapter);
                } else if (gallery.galleryAdapter.multiSelect) {
                    gallery.galleryAdapter.toggle((String) value);
                } else {
                    gallery.setResult(Activity.RESULT_OK, new Intent().putExtra("single_path", (String) value));
                    gallery.finish();
                }
                break;
        }
    }
}
