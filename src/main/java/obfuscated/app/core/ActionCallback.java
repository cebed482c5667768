package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.member.SignupActivity;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.map.overlay.Overlay;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * One callback for several screens, the kind picking the job: 0 (the sign-up screen, the
 * one-argument constructor): the "joined" dialog's button finishes the screen, and the install
 * referrer's answer hides the loading view that onCreate shows and fills the recommend and channel
 * codes from the referrer's query; 21 the gallery picker's taps (on the album list the value is an
 * album's name, whose images are then shown; on an album the value is an image's path, returned as
 * single_path, or checked and unchecked in multiple pick); 23 a start spot of the route map was
 * tapped (favourite, share or follow it); 24 the famous mountain's photos are reloaded after an
 * upload or deletion; 25 a start spot's share went out (logged); 27 the share card's KakaoTalk
 * share went out (logged; the target is the card's MultiHandler); 28 (the profile's "changed"
 * dialog): the button only closes the dialog. The ad network's callback (its target an ActivityRef)
 * hears onError when the banner has no ad.
 */
public final class ActionCallback implements OverlayTapListener, ResultListener, ShareCallback, ResultCallback, InstallReferrerStateListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target) {
        this(target, 0);
    }

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 23: the spot is the marker's z index less 1000 in the route map's spot list. */
    @Override
    public final void onOverlayTapped(Overlay overlay) {
        ContentDetailNaverMap map = (ContentDetailNaverMap) target;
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
                EventBus.getDefault().post(new BundleEvent(bundle));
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
            case 0:
                ((SignupActivity) target).finish();
                break;
            case 24:
                FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) target;
                activity.currentPage = 1;
                activity.requestPhotos();
                break;
        }
    }

    /** Kinds 25 and 27. */
    @Override
    public final void onDone(String s) {
        Log.d(shareScreen().logTag, "share done: " + s);
    }

    @Override
    public final void onFailed(String s) {
        Log.e(shareScreen().logTag, "share failed: " + s);
    }

    private BaseActivity shareScreen() {
        return (BaseActivity) (kind == 27 ? ((MultiHandler) target).getTarget() : target);
    }

    /** The banner has no ad: the house ad shows. */
    public final void onError(String message) {
        ((ActivityRef) target).houseAdLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 21:
                GalleryActivity gallery = (GalleryActivity) target;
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

    /**
     * The client may answer at once, from startConnection (no Play Store), before onCreate shows the
     * loading view: hiding it is posted, so that it follows.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        SignupActivity activity = (SignupActivity) target;
        activity.handler.post(activity::hideLoading);
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            HashMap query = activity.parseQueryString(activity.referrerClient.getInstallReferrer().getInstallReferrer());
            if (query.get("recommend") != null) {
                activity.recommendCode = (String) query.get("recommend");
            }
            if (query.get("channel") != null) {
                activity.channelCode = (String) query.get("channel");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        SignupActivity activity = (SignupActivity) target;
        activity.handler.post(activity::hideLoading);
    }
}
