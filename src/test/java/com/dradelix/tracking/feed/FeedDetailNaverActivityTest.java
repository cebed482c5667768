/*
 * Checks the trail detail screen against the shared backend, started through open() with a
 * "bundle" extra holding the uid, my_feed and need_to_snap. One test views a seeded trail as a
 * non-owner and checks the figures, route and charts. The others upload a fresh Namsan trail and
 * either act as its owner (map picture, rename with photos, delete) or as a viewer (GPX export and
 * save, share card, comments). Feed-refresh requests are caught by FeedScreens.Refreshes on the
 * default bus, and waitFor pumps the main looper until each server reply has been handled.
 */
package com.dradelix.tracking.feed;

import static com.dradelix.tracking.feed.FeedScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.common.ImageViewPager;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.common.LineDataSet;

/** The trail detail (FeedDetailNaverActivity) as its callers start it: extra "bundle" with the trail's uid. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailNaverActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Builds the intent the way the callers do, with every value inside a "bundle" extra, and runs
     * the activity to resumed.
     */
    static FeedDetailNaverActivity open(String uid, boolean myFeed, boolean needToSnap) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("my_feed", myFeed);
        bundle.putBoolean("need_to_snap", needToSnap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedDetailNaverActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(FeedDetailNaverActivity.class, intent).setup().get();
    }

    @Test
    public void anotherMembersTrailShowsItsFiguresRouteAndChartsFromItsGpx() throws Exception {
        // This member is not the trail's owner, so the owner's buttons stay hidden although
        // my_feed is true.
        FeedScreens.login("boulder@kakao.example");
        // my_feed is only a first guess: the trail's owner decides on the buttons.
        FeedDetailNaverActivity activity = open(FeedScreens.BUKHANSAN, true, false);
        // The route and the elevation chart both wait on the GPX download, so the test waits for
        // both.
        waitFor(() -> activity.routeOverlay.getMap() != null && activity.elevationChart.getData() != null);

        assertEquals("북한산 백운대", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomBtnLayout).getVisibility());
        // The seeded 북한산 trail's figures: distance 3.01 and two hours of activity.
        assertEquals("3.01", activity.distanceView.getText().toString());
        assertEquals("02:00:00", activity.activityTimeView.getText().toString());
        // The seed's 16 points: the route with its start and end markers, one elevation a point
        // (836 m the highest) with a distance label each, one speed a pace segment.
        assertEquals(16, activity.routeOverlay.getCoords().size());
        // Three overlays: the route and its two markers; no photos are marked on this trail.
        assertEquals(3, activity.naverMap.getOverlays().size());
        LineDataSet elevations = (LineDataSet) activity.elevationChart.getData().getDataSetByIndex(0);
        assertEquals(16, elevations.entries.size());
        // The elevation axis tops out at the highest point, 836 m.
        assertEquals(836f, activity.elevationYAxis.axisMaximum, 0.01f);
        assertEquals(16, activity.elevationLabels.size());
        // Three pace segments give three speed entries.
        assertEquals(3, ((LineDataSet) activity.speedChart.getData().getDataSetByIndex(0)).entries.size());
        // Tapping the small map opens the full map with the same trail uid.
        activity.findViewById(R.id.mapClickView).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetailMapNaverActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(activity.feedUid, map.getBundleExtra("bundle").getString("uid"));
    }

    @Test
    public void ownerTakesTheMapPictureThenRenamesWithPickedPhotosAndDeletes() throws Exception {
        // A fresh owner, signed in, so the rename and delete touch only this test's trail.
        FeedScreens.signup("feedowner@example.com");
        FeedScreens.login("feedowner@example.com");
        FeedScreens.Refreshes refreshes = new FeedScreens.Refreshes();
        EventBus.getDefault().register(refreshes);
        String uid = FeedScreens.newTrail("feedowner@example.com", "새 기록");
        // need_to_snap makes the screen take a picture of the map and upload it; the wait ends
        // when the picture's URL names this trail.
        FeedDetailNaverActivity activity = open(uid, true, true);
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> activity.mapImageUrl != null && activity.mapImageUrl.contains("map_" + uid));
        // The signed-in member owns the trail, so the bottom buttons show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBtnLayout).getVisibility());

        activity.findViewById(R.id.modifyBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.modifyNameInput)).setText("남산 한 바퀴");
        dialog.findViewById(R.id.modifyPhotoBt).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Two real JPEG files in the cache folder give the gallery result paths that the screen
        // can read.
        String[] photos = {new File(activity.getCacheDir(), "first.jpg").getPath(), new File(activity.getCacheDir(), "second.jpg").getPath()};
        for (String photo : photos) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The gallery answers with both paths under "all_path", as RESULT_OK.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", photos));
        // The dialog's list draws both picked photos; the first one's remove button takes it out.
        RecyclerView picked = dialog.findViewById(R.id.modifyPhotoList);
        // Idling the main looper lets the dialog's list lay out the new rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, picked.getVisibility());
        assertEquals(2, picked.getChildCount());
        picked.getChildAt(0).findViewById(R.id.photoDeleteBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.getChildCount());
        // Confirms with the new name and only second.jpg left.
        dialog.findViewById(R.id.modifyOkBt).performClick();
        LinearLayout pictures = activity.findViewById(R.id.pictureLayout);
        // The photo's marker is the overlay with z-index 1, so the wait needs both the picture row
        // and that marker.
        waitFor(() -> pictures.getChildCount() == 1 && activity.naverMap.getOverlays().stream().anyMatch(o -> o.getZIndex() == 1));
        // A photo without a location is marked at the route's start.
        Marker marker = (Marker) activity.naverMap.getOverlays().stream().filter(o -> o.getZIndex() == 1).findFirst().get();
        LatLng start = activity.routeOverlay.getCoords().get(0);
        // The marker lies within 1 m of the route's first coordinate.
        assertEquals(0, CommonUtils.distanceMeters(start.latitude, start.longitude, marker.getPosition().latitude, marker.getPosition().longitude), 1);
        assertEquals("남산 한 바퀴", activity.titleView.getText().toString());
        pictures.getChildAt(0).findViewById(R.id.photoView).performClick();
        Intent viewer = shadow.getNextStartedActivity();
        assertEquals(ImageViewPager.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the uploaded photo list under "file_list".
        ArrayList shown = (ArrayList) viewer.getBundleExtra("bundle").getSerializable("file_list");
        assertEquals(1, shown.size());
        // The stored name ends with the picked file's name after an underscore.
        assertTrue(((String) shown.get(0)).endsWith("_second.jpg"));

        // The map's picture, sent after each drawing of the route, asked the feeds to refresh.
        waitFor(() -> refreshes.posted.size() == 2);
        // Delete asks for confirmation first; its positive button confirms.
        activity.findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(refreshes);
        // Two requests came from the map pictures and the third from the delete.
        assertEquals(Arrays.asList("Y", "Y", "Y"), refreshes.posted);
        // The server, asked directly, no longer has the trail.
        assertTrue(FeedScreens.trailGone(uid));
    }

    @Test
    public void exportSharesThenSavesTheGpxAndTheShareCardAndCommentsOpen() throws Exception {
        FeedScreens.signup("feedwalker@example.com");
        FeedScreens.login("hiker@example.com");
        // my_feed false, and the signed-in member is not the owner.
        FeedDetailNaverActivity activity = open(FeedScreens.newTrail("feedwalker@example.com", "남산 산책"), false, false);
        waitFor(() -> activity.routeOverlay.getMap() != null);
        ShadowActivity shadow = shadowOf(activity);
        // The export shares the GPX through FileProvider, whose folders cached by an earlier test
        // would point elsewhere.
        FeedScreens.forgetFileProviderPaths();

        activity.findViewById(R.id.exportBtn).performClick();
        // The first tap downloads the GPX and then starts the system chooser, so the wait ends on
        // the started activity.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The progress reads 100% and its layout is hidden once the download is done.
        assertEquals("100%", activity.downloadProgressText.getText().toString());
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        // Once downloaded, the export saves the file where the member picks (request 100).
        activity.findViewById(R.id.exportBtn).performClick();
        ShadowActivity.IntentForResult save = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        // The suggested name joins a prefix, the trail's name with its space turned into an
        // underscore, the trail's date, and .gpx.
        assertEquals("트레일로그_남산_산책2024.05.11.gpx", save.intent.getStringExtra(Intent.EXTRA_TITLE));
        File target = new File(activity.getCacheDir(), "saved.gpx");
        shadow.receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // The saved file must hold exactly the bytes of the downloaded GPX.
        assertArrayEquals(Files.readAllBytes(activity.gpxFile.toPath()), Files.readAllBytes(target.toPath()));

        activity.findViewById(R.id.shareBtnBack).performClick();
        Bundle card = shadow.getNextStartedActivity().getBundleExtra("bundle");
        // The Namsan track's figures, unlike the seeded trail's 3.01 and two hours.
        assertEquals("2.22", card.getString("distance"));
        assertEquals("00:50:00", card.getString("activityTime"));

        // An empty comment is refused: the server's text, and the count stays.
        activity.findViewById(R.id.commentSaveBt).performClick();
        waitFor(() -> "댓글을 입력해 주세요.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused comment leaves the count at "0".
        assertEquals("0", activity.commentCountView.getText().toString());
        activity.commentInput.setText("멋진 길이네요");
        activity.findViewById(R.id.commentSaveBt).performClick();
        waitFor(() -> activity.commentInput.length() == 0);
        // After a saved comment the more button shows, and it opens the comment screen for this
        // trail.
        assertEquals(View.VISIBLE, activity.commentMoreButton.getVisibility());
        activity.commentMoreButton.performClick();
        Intent comments = shadow.getNextStartedActivity();
        assertEquals(FeedCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(activity.feedUid, comments.getBundleExtra("bundle").getString("uid"));
    }

    @Test
    public void missingTrailShowsTheServersMessage() throws Exception {
        // No trail with uid "1" exists on the server, so the screen shows the server's message as
        // a toast.
        FeedDetailNaverActivity activity = open("1", false, false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("기록이 없습니다.", ShadowToast.getTextOfLatestToast());
        // The loading layout is hidden even though the load failed.
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }
}
