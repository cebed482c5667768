package com.dradelix.tracking.member;

import static com.dradelix.tracking.member.LoginActivityTest.confirm;
import static com.dradelix.tracking.member.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.DeviceContent;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.ProfileFragment;
import obfuscated.app.core.TrackingUtils;

/**
 * The profile screen as the main screen's profile button opens it for a logged-in member: the
 * profile loaded, a GPX file imported as a trail on the feed pager, a picture from the gallery or
 * the camera uploaded, the invite and store links.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private ProfileFragment profile;
    private MyProfileActivity activity;

    /** Signs a new member up on the server and stores its login as the login screen does; returns its nickname. */
    static String signUpAndLogIn(String memberId) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("member_id", memberId);
        form.put("nick_name", "회원" + memberId.hashCode());
        form.put("member_pw", "pw1234");
        form.put("reg_gubun", "1");
        assertEquals("0", ApiClient.client.create(ApiService.class).signup(form).execute().body().getCode());
        TrackingUtils.setLogin("Y");
        TrackingUtils.setMemberId(memberId);
        TrackingUtils.setNickName(form.get("nick_name"));
        return form.get("nick_name");
    }

    @Before
    public void openProfile() throws Exception {
        String nick = signUpAndLogIn("p" + System.nanoTime() + "@example.com");
        activity = Robolectric.buildActivity(MyProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
        profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
        until(() -> nick.contentEquals(profile.nicknameText.getText()));
    }

    @Test
    public void importedGpxBecomesATrailOnTheFeedPager() throws Exception {
        assertEquals("기록없음", profile.totalDistanceText.getText().toString());
        assertEquals(View.VISIBLE, profile.emptyFeedLayout.getVisibility());
        DeviceContent.document = File.createTempFile("walk", ".gpx");
        Files.write(DeviceContent.document.toPath(), ("<gpx><trk><trkseg><trkpt lat=\"37.55\" lon=\"126.98\"><time>2024-06-01T01:00:00Z</time></trkpt>"
                + "<trkpt lat=\"37.56\" lon=\"126.98\"><time>2024-06-01T01:30:00Z</time></trkpt></trkseg></trk></gpx>").getBytes("UTF-8"));
        DeviceContent.install();

        profile.getView().findViewById(R.id.importActivity).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DeviceContent.DOCUMENTS + "/document/1")));
        Dialog subject = ShadowDialog.getLatestDialog();
        ((EditText) subject.findViewById(R.id.subjectEdit)).setText("남산 걷기");
        subject.findViewById(R.id.dialogOkBt).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("기록이 등록되었습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Bundle uploaded = shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle");
        assertTrue(uploaded.getBoolean("need_to_snap"));

        // The profile reloads with the new trail: its totals and one feed page, whose picture opens it.
        until(() -> profile.myFeedPager.getAdapter() != null);
        assertEquals("1.11", profile.totalDistanceText.getText().toString());
        assertEquals("30", profile.totalMinuteText.getText().toString().trim());
        assertEquals(1, profile.myFeedPager.getAdapter().getCount());
        profile.myFeedPager.getChildAt(0).findViewById(R.id.feedImage1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetailNaverActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(uploaded.getString("uid"), detail.getBundleExtra("bundle").getString("uid"));
        assertTrue(detail.getBundleExtra("bundle").getBoolean("my_feed"));
    }

    private static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks view, picks the chooser's item and returns the intent of the screen that it opened. */
    private Intent choose(int view, int item) {
        profile.getView().findViewById(view).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Answers the picker; the picture is uploaded and the profile reloads with it. */
    private void deliver(Intent picker, Intent result, String name) throws InterruptedException {
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        until(() -> "프로필 사진이 변경되었습니다.".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        confirm();
        until(() -> profile.profilePicturePath != null && profile.profilePicturePath.endsWith(name));
    }

    @Test
    public void pictureFromTheGalleryOrTheCameraIsUploaded() throws Exception {
        Intent gallery = choose(R.id.profileView, 0);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        deliver(gallery, new Intent().putExtra("single_path", picture(new File(activity.getCacheDir(), "picked.png")).getPath()), "picked.png");

        // Robolectric keeps the public Pictures folder apart from external storage, and FileProvider keeps
        // the roots that it read in the JVM's first test: the folder goes where a device has it, and the
        // roots are read again.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent camera = choose(R.id.profileEditView, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file that the capture request named.
        String taken = picture(new File(profile.capturedImagePath)).getName();
        deliver(camera, null, taken);
    }

    @Test
    public void inviteSharesTheStoreLinkAndRecommendOpensTheStore() {
        profile.getView().findViewById(R.id.friendInvite).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("channel=profile&package_name=com.dradelix.tracking"));
        profile.getView().findViewById(R.id.recommendApp).performClick();
        assertEquals("market://details?id=com.dradelix.tracking", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
