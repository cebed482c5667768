/*
 * Drives MainOneActivity under Robolectric against BackendRule's replacement server. start builds
 * the screen with a "bundle" extra, and startLoaded waits until the member feed, famous mountains
 * and theme mountains are all non-empty. waitFor alternates looper time with real sleeps so
 * replies from background threads get handled on the main thread. Login state lives in
 * TrackingUtils and must be set before start for the logged-in paths. Each tap is followed by
 * opened, which removes the next started activity from the shadow queue, so taps and checks have
 * to alternate in order.
 */
package com.dradelix.tracking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.content.MountainBlogActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.member.MyProfileActivity;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.TrackingUtils;

/** The main screen from its start, with the replacement server answering. */
@RunWith(RobolectricTestRunner.class)
public class MainOneActivityTest {
    /**
     * One server serves every test in this class.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    private static MainOneActivity start(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainOneActivity.class).putExtra("bundle", bundle);
        // setup() runs the activity through create, start, post-create, resume and becoming
        // visible, so the start-up requests are already sent when this returns.
        return Robolectric.buildActivity(MainOneActivity.class, intent).setup().get();
    }

    /** A started main screen whose member feed (the last of its start's replies) has arrived. */
    private static MainOneActivity startLoaded() {
        MainOneActivity main = start(new Bundle());
        // The member feed is the last of the start-up replies, so once all three lists are filled
        // the screen is fully loaded.
        waitFor(() -> !main.memberFeedList.isEmpty() && !main.famouseMountainList.isEmpty() && !main.themeMountainList.isEmpty());
        return main;
    }

    private static void login() {
        // The activity reads these values when it starts, so login() must run before start; "N" is
        // used later in this class for logged out.
        TrackingUtils.setLogin("Y");
        TrackingUtils.setMemberId("hiker@example.com");
    }

    /** Runs the main looper, frames included, until the replies have come. */
    private static void waitFor(BooleanSupplier done) {
        // 300 rounds of 20 ms of looper time and a 30 ms sleep give about 6 s of simulated time
        // and at least 9 s of real waiting before fail.
        for (int i = 0; i < 300; i++) {
            // idleFor moves the clock forward, so delayed posts such as frames and the pager's 3 s
            // turn also run, not only posts that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                // The real sleep gives network threads time to post their replies to the main
                // looper.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Rethrown unchecked because the callers declare no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
        fail("no reply");
    }

    private static void tapItem(RecyclerView list, int position) {
        // A list item has a view holder only once its adapter has data and a layout pass has bound
        // it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Bundle opened(MainOneActivity main, Class<?> screen) {
        // This removes the activity from the shadow's queue, and it is null if nothing was
        // started, which fails the next line with a NullPointerException.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("bundle");
    }

    private static int visibility(MainOneActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void loggedInStartFillsTheListsFromTheServer() {
        login();
        // A new push token (stored by the messaging service) is sent once and then kept as sent.
        TrackingUtils.getPreferences().edit().putString("NewFcmToken", "token-1").apply();
        MainOneActivity main = startLoaded();
        // "".contentEquals checks that the stamp count text is non-empty, and the last test waits
        // until the token has been copied from "NewFcmToken" to "FcmToken", which marks it as
        // sent.
        waitFor(() -> !main.myFeedList.isEmpty() && !"".contentEquals(main.myStampCount.getText())
                && "token-1".equals(TrackingUtils.getPreferences().getString("FcmToken", "")));

        assertEquals("경기권", main.myRegionView.getText().toString());
        assertFalse(main.addressView.getText().toString().isEmpty());
        // The counts and names below are those the replacement server answers with.
        assertEquals(8, main.regionList.size());
        assertEquals(2, main.famouseMountainList.size());
        assertEquals("북한산", ((MountainModel.FamouseMountainObj) main.famouseMountainList.get(0)).getMntn_nm());
        // With no search text, the mountain adapter shows the whole mountain list.
        assertEquals(main.mountainList.size(), main.mountainAdapter.getItemCount());
        assertFalse(main.strollList.isEmpty());
        assertEquals("18 ℃", main.weatherView.getText().toString());
        assertEquals("100대 명산에 도전하세요", main.challengeTitle1.getText().toString());
        assertEquals("봄꽃 명산", main.themeTitle.getText().toString());
        assertEquals(View.VISIBLE, main.themeLayout.getVisibility());
        assertEquals(2, main.instagramPagerAdapter.getCount());
        // The indicator holds one dot for each pager page, so 2 pages give 2 dots.
        assertEquals(2, main.instagramIndicator.getChildCount());
        // The pager turns by itself every 3 s.
        waitFor(() -> main.instagramViewPager.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, main.mainBannerLayout.getVisibility());
        // The member's own records, trails and stamps.
        assertEquals(View.VISIBLE, visibility(main, R.id.myActivityLoginLayout));
        // The total distance shows the server's figure rather than its no-record placeholder.
        assertFalse("기록없음".contentEquals(main.totalDistance.getText()));
        assertEquals(View.VISIBLE, main.myFeedLayout.getVisibility());
        for (Object trail : main.myFeedList) {
            assertEquals("hiker@example.com", ((MemberModel.TrailObj) trail).getMember_id());
        }
        assertTrue(main.myStampList.size() >= 10);

        main.profileView.performClick();
        opened(main, MyProfileActivity.class);
        main.findViewById(R.id.requestGiftBt).performClick();
        // The gift page's url_param starts with the logged-in member id.
        assertTrue(opened(main, CommonWebViewActivity.class).getString("url_param").startsWith("member_id=hiker@example.com&"));
    }

    @Test
    public void loggedOutStartAsksForLoginAndSchedulesTheAppJobs() {
        // Robolectric resets preferences for each test and login() is not called, so this start is
        // logged out.
        MainOneActivity main = startLoaded();
        assertEquals(View.VISIBLE, main.loginBtnsLayout.getVisibility());
        assertEquals(View.VISIBLE, main.myActivityNoLoginLayout.getVisibility());
        assertEquals(View.GONE, main.myFeedLayout.getVisibility());
        // Logged out, the ten stamp slots are still built, but their layout stays hidden.
        assertEquals(10, main.myStampList.size());
        assertEquals(View.GONE, visibility(main, R.id.myStampLayout));
        // Each of these four views sends a logged-out member to LoginActivity.
        for (int id : new int[]{R.id.profileView, R.id.loginBt, R.id.loginBtnsLayout, R.id.myActivityNoLoginLayout}) {
            main.findViewById(id).performClick();
            opened(main, LoginActivity.class);
        }
        // TrackingUtils.initialize schedules the cApp SDK's two jobs; the activity alarm is set.
        ArrayList<Integer> jobs = new ArrayList<>();
        for (JobInfo job : ((JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            jobs.add(job.getId());
        }
        assertTrue(jobs.contains(7566) && jobs.contains(7567));
        assertTrue(CommonUtils.isAlarmScheduled(main));
    }

    @Test
    public void searchPanelTabsTextAndStampFilter() {
        MainOneActivity main = startLoaded();
        long now = SystemClock.uptimeMillis();
        // The panel opens on a touch-down event rather than a click; the event is at (1, 1) with
        // the current uptime as its time.
        main.mountainSearch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, main.mountainListLayout.getVisibility());

        main.mountainSearch.setText("설악");
        // The text filter leaves one matching mountain.
        assertEquals(1, main.mountainAdapter.getItemCount());
        // The stroll tab swaps the adapter on the same RecyclerView and shows every stroll;
        // switching back shows the whole mountain list again.
        main.strollRouteBt.performClick();
        assertSame(main.strollAdapter, main.mountainListView.getAdapter());
        assertEquals(main.strollList.size(), main.strollAdapter.getItemCount());
        main.mountainRouteBt.performClick();
        assertSame(main.mountainAdapter, main.mountainListView.getAdapter());
        assertEquals(main.mountainList.size(), main.mountainAdapter.getItemCount());

        // The stamp filter gives the mountain adapter an equal list of stamped mountains.
        main.findViewById(R.id.mainStampFilter).performClick();
        assertFalse(main.mountainStampList.isEmpty());
        assertEquals(main.mountainStampList, main.mountainAdapter.items);
        // Back closes the panel and restores the whole mountain list.
        main.onBackPressed();
        assertEquals(View.GONE, main.mountainListLayout.getVisibility());
        assertEquals(main.mountainList.size(), main.mountainAdapter.getItemCount());

        // A found route opens its map and closes the panel.
        main.mountainSearch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.strollRouteBt.performClick();
        tapItem(main.mountainListView, 0);
        Bundle stroll = opened(main, ContentDetailNaverMap.class);
        // A stroll is sent with route_gb "s" and its stroll_uid; a mountain, below, is sent with
        // "m" and its mntn_code.
        assertEquals("s", stroll.getString("route_gb"));
        assertEquals("" + ((MountainModel.StrollObj) main.strollList.get(0)).getUid(), stroll.getString("stroll_uid"));
        assertEquals(View.GONE, main.mountainListLayout.getVisibility());
        // Once the panel is closed, the list is back on the mountain adapter.
        assertSame(main.mountainAdapter, main.mountainListView.getAdapter());

        main.mountainSearch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // "북한" leaves mountain M001 at position 0.
        main.mountainSearch.setText("북한");
        tapItem(main.mountainListView, 0);
        Bundle route = opened(main, ContentDetailNaverMap.class);
        assertEquals("m", route.getString("route_gb"));
        assertEquals("M001", route.getString("mntn_code"));
        assertEquals(View.GONE, main.mountainListLayout.getVisibility());
        // Opening a route also clears the search text.
        assertEquals("", main.mountainSearch.getText().toString());
    }

    @Test
    public void blogSearchNeedsAKeyword() {
        // No wait is needed, as the blog search does not use any server data.
        MainOneActivity main = start(new Bundle());
        EditText blogSearch = main.findViewById(R.id.blogSearch);
        // With an empty keyword the button only shows a toast and starts nothing.
        main.findViewById(R.id.blogSearchBtn).performClick();
        assertEquals(main.getString(R.string.main_emptyBlogKeyword), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        blogSearch.setText("북한산");
        // The keyboard's search action does the same as the button and then clears the field.
        blogSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("북한산", opened(main, MountainBlogActivity.class).getString("mntn_name"));
        assertEquals("", blogSearch.getText().toString());
    }

    @Test
    public void listTapsOpenTheirScreens() {
        MainOneActivity main = startLoaded();
        RecyclerView memberFeed = main.findViewById(R.id.memberFeedListView);
        tapItem(memberFeed, 0);
        // A trail without photo or map picture shows the empty map.
        ImageView picture = memberFeed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImageView);
        // The empty-map picture is set asynchronously, so the test waits for a drawable to appear.
        waitFor(() -> picture.getDrawable() != null);
        MemberModel.TrailObj trail = (MemberModel.TrailObj) main.memberFeedList.get(0);
        // The detail start from the earlier tap is still queued, because opened reads the queue
        // only now.
        assertEquals("" + trail.getUid(), opened(main, FeedDetailNaverActivity.class).getString("uid"));

        tapItem(main.themeMountainListView, 0);
        assertEquals("M001", opened(main, ContentDetailNaverMap.class).getString("mntn_code"));

        tapItem(main.famouseMountainListView, 0);
        Bundle famous = opened(main, FamouseMountainDetailActivity.class);
        assertEquals("북한산", famous.getString("mntn_name"));
        assertEquals("1", famous.getString("uid"));

        // An Instagram pager page opens its link in an ACTION_VIEW intent.
        main.instagramViewPager.getChildAt(0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://photos.example/p/"));

        main.findViewById(R.id.memberFeedMore).performClick();
        // "More" on the member feed opens everyone's feed, so isMyFeed is false.
        assertFalse(opened(main, com.dradelix.tracking.feed.MyFeedActivity.class).getBoolean("isMyFeed"));
        main.findViewById(R.id.notificationBtLayout).performClick();
        assertEquals("https://service.example/m/notification.do", opened(main, CommonWebViewActivity.class).getString("url"));
    }

    @Test
    public void regionChipsAndSortReloadTheFamousMountains() {
        MainOneActivity main = startLoaded();
        // Tapping a chip selects it, stores its name in selectedRegion and reloads the famous list
        // for that region.
        tapItem(main.findViewById(R.id.regionListView), 0);
        MountainModel.RegionObj chip = (MountainModel.RegionObj) main.regionList.get(0);
        assertTrue(chip.isSelected());
        assertEquals(chip.getRegion_name(), main.selectedRegion);
        assertEquals("강원권", chip.getRegion_name());
        // The reload is asynchronous, so the test waits for the new first mountain.
        waitFor(() -> "설악산".equals(((MountainModel.FamouseMountainObj) main.famouseMountainList.get(0)).getMntn_nm()));

        // Picking my region deselects the chip and shows myRegionSelectView.
        main.myRegionView.performClick();
        assertFalse(chip.isSelected());
        assertEquals(View.VISIBLE, main.myRegionSelectView.getVisibility());
        main.findViewById(R.id.famouseMountainFilter).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the sort chooser sets listSort to "word" and dismisses the dialog.
        shadowOf(chooser).clickOnItem(1);
        assertEquals("word", main.listSort);
        assertFalse(chooser.isShowing());
    }

    @Test
    public void busEventsReachTheMainScreen() {
        MainOneActivity main = startLoaded();
        Bundle follow = new Bundle();
        follow.putString("follw_route_click", "Y");
        EventBus.getDefault().post(new BundleEvent(follow));
        // This is checked right after post with no looper run, so the screen reacts while post
        // runs.
        assertEquals(View.VISIBLE, main.activityLayout.getVisibility());

        // The login_done handler reads TrackingUtils, so the login state is set before the event
        // is posted.
        login();
        Bundle loginDone = new Bundle();
        loginDone.putString("login_done", "Y");
        EventBus.getDefault().post(new BundleEvent(loginDone));
        assertEquals(View.GONE, main.activityLayout.getVisibility());
        // The logged-in lists reload asynchronously.
        waitFor(() -> main.loginBtnsLayout.getVisibility() == View.GONE && !main.myFeedList.isEmpty());

        // Likewise, the logged-out state is set before login_out is posted.
        TrackingUtils.setLogin("N");
        Bundle logout = new Bundle();
        logout.putString("login_out", "Y");
        EventBus.getDefault().post(new BundleEvent(logout));
        assertEquals(View.VISIBLE, main.loginBtnsLayout.getVisibility());
    }

    @Test
    public void trackingBroadcastsAndTheBackButton() {
        MainOneActivity main = startLoaded();
        main.trackingStartBtnLayout.performClick();
        assertEquals(View.VISIBLE, main.activityLayout.getVisibility());
        // The overlay prompt shows because drawing over other apps is not allowed yet.
        assertEquals(View.VISIBLE, main.overlayPermissionLayout.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.activityLayout.getVisibility());

        // While tracking runs (widget off), back asks with the plain dialog, never the end popup.
        main.sendBroadcast(new Intent(main.getPackageName() + ".ACTIVITT_START").setPackage(main.getPackageName()));
        main.sendBroadcast(new Intent(main.getPackageName() + ".ACTIVITT_PROGRESS").setPackage(main.getPackageName())
                .putExtra("time_distance", main.getString(R.string.activity_notiTimeText) + " 00:12:30"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.trackingStartBtnLayout.getVisibility());
        assertEquals("00:12:30", main.trackingStatusBtn.getText().toString());
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.main_finishTitleText1), shadowOf(ask).getMessage().toString());
        // The negative button keeps the app open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
        // Drawing over other apps allowed in the system's settings turns the floating widget on;
        // then back goes to the home screen and asks nothing.
        main.findViewById(R.id.overlayPermissionBt).performClick();
        // The settings screen is started for a result, so it is read from the for-result queue.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // This must be set before the result is delivered, because the result is handled by
        // checking whether overlays can now be drawn.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.GONE, main.overlayPermissionLayout.getVisibility());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The same dialog is still the latest, so this back press opened none.
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());

        // Not tracking: the server's end popup; its OK closes the app.
        main.sendBroadcast(new Intent(main.getPackageName() + ".STOP_SERVICE").setPackage(main.getPackageName()));
        // Broadcast delivery needs the looper to run; afterwards tracking is off and the status
        // button is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.trackingStatusBtn.getVisibility());
        main.onBackPressed();
        Dialog endPopup = ShadowDialog.getLatestDialog();
        // The end popup is recognised by its introImage.
        assertNotNull(endPopup.findViewById(R.id.introImage));
        endPopup.findViewById(R.id.dialogOkBt).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void introNoticeShowsOnceADay() {
        MainOneActivity main = startLoaded();
        // The notice appears only after its server reply has arrived.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // With the notice's image in, its buttons are still inside the dialog, where a finger reaches them.
        waitFor(() -> ((ImageView) notice.findViewById(R.id.introImage)).getDrawable() != null);
        View buttons = (View) notice.findViewById(R.id.dialogCancelBt).getParent();
        int[] at = new int[2];
        buttons.getLocationInWindow(at);
        // at[1] is the row's top in the window, so its top plus its height must not pass the
        // bottom of the decor view.
        assertTrue(at[1] + buttons.getHeight() <= notice.getWindow().getDecorView().getHeight());
        notice.findViewById(R.id.dialogCancelBt).performClick();
        assertFalse(notice.isShowing());
        assertFalse(main.isFinishing());
        // Cancel stores today's date as yyyyMMdd, which is what limits the notice to once a day.
        assertEquals(CommonUtils.formatNow("yyyyMMdd"), TrackingUtils.getPreferences().getString("IntroPopupClickDate", ""));

        // reset clears the latest dialog; preferences last for the whole test, so the second start
        // sees today's date and shows no notice.
        ShadowDialog.reset();
        startLoaded();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushExtrasOpenTheirScreens() {
        Bundle post = new Bundle();
        post.putString("pushType", "2");
        post.putString("targetUid", "5");
        // pushType "2" with a targetUid opens that trail's detail.
        assertEquals("5", opened(start(post), FeedDetailNaverActivity.class).getString("uid"));

        Bundle notice = new Bundle();
        notice.putString("pushType", "1");
        notice.putString("targetUid", "3");
        Bundle page = opened(start(notice), CommonWebViewActivity.class);
        assertEquals("https://service.example/m/notiDetail.do", page.getString("url"));
        // pushType "1" opens the notice page, with the target uid first in url_param.
        assertTrue(page.getString("url_param").startsWith("uid=3&"));
    }
}
