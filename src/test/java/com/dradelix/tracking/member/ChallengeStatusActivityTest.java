/*
 * Signs up a new member through MyProfileActivityTest.signUpAndLogIn and uploads one GPX trail
 * with a blocking ApiService call. Then it opens ChallengeStatusActivity and checks the status
 * texts, the paged list with its tabs, and the screens that a stamp and the gift button open.
 * LoginActivityTest.until waits on the activity's challengeList, which is filled by replies that
 * arrive after setup. The qualifiers fix a 360 by 760 dp screen, and that size sets how many rows
 * fit and so when the next page is requested.
 */
package com.dradelix.tracking.member;

import static com.dradelix.tracking.member.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.TrackingUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The challenge screen as the main screen's stamp button opens it, for a member with stamps: the
 * status, the paged list with its tabs, a stamp's trail and the gift page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeStatusActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void statusAndPagedStampListOfAMemberWithStamps() throws Exception {
        // nanoTime makes the address unique, so a new member with no earlier stamps is created on
        // every run.
        MyProfileActivityTest.signUpAndLogIn("c" + System.nanoTime() + "@example.com");
        // One track through the five stamp points of the seed.
        double[][] points = {{37.6587, 126.978}, {37.66, 126.999}, {38.1192, 128.4655}, {35.3369, 127.7306}, {33.3617, 126.5292}};
        // A minimal GPX with one segment, where each point gets its own timestamp, one day after
        // the one before.
        StringBuilder gpx = new StringBuilder("<gpx><trk><trkseg>");
        for (int i = 0; i < points.length; i++) {
            gpx.append("<trkpt lat=\"").append(points[i][0]).append("\" lon=\"").append(points[i][1])
                    .append("\"><time>2024-06-0").append(i + 1).append("T01:00:00Z</time></trkpt>");
        }
        gpx.append("</trkseg></trk></gpx>");
        // The signed base parameters come as a mutable map, to which the trail name is added as
        // another multipart field.
        HashMap<String, RequestBody> parts = ApiClient.signedParams();
        parts.put("trail_name", RequestBody.create(MediaType.parse("text/plain"), "전국 종주"));
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("gpx_file", "all.gpx", RequestBody.create(MediaType.parse("application/gpx"), gpx.toString())));
        // execute() runs on the test thread and blocks, so the trail exists before the screen
        // opens; "" + turns its uid into a String for the comparison later.
        String uid = "" + ApiClient.client.create(ApiService.class).uploadTrail(parts, files).execute().body().getTrail_uid();

        ChallengeStatusActivity activity = Robolectric.buildActivity(ChallengeStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeStatusActivity.class)).setup().get();
        // 4 is the size of the server's first page.
        until(() -> activity.challengeList.size() == 4);
        // Five stamps are done, one for each of the five points.
        assertEquals("5", activity.doneCountText.getText().toString());
        // The title is the format string filled with "0".
        assertEquals(String.format(activity.getString(R.string.challenge_stampStatusTitle3), "0"), activity.statusTitleText.getText().toString());
        assertEquals("정상에서 도장을 찍어 보세요.", activity.bottomInfoText1.getText().toString());
        assertEquals(activity.getString(R.string.challenge_giftRequest), activity.giftButton.getText().toString());

        // The list tab: its first page (the server pages by four) does not fill a phone's screen,
        // so the next page loads as soon as the list is shown.
        activity.listButton.performClick();
        assertEquals(View.GONE, activity.tabGb1Layout.getVisibility());
        RecyclerView list = activity.findViewById(R.id.historyListView);
        // The second page brings the fifth stamp, and the screen's pageIndex then reads 3.
        until(() -> activity.challengeList.size() == 5);
        assertEquals(3, activity.pageIndex);
        // The 2000 px scroll brings the fifth row (position 4) into view, and idle() runs the
        // layout that binds its view holder.
        list.scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // The fifth row is the stamp from the uploaded trail, so its tap opens that trail's
        // detail.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent trail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetailNaverActivity.class.getName(), trail.getComponent().getClassName());
        assertEquals(uid, trail.getBundleExtra("bundle").getString("uid"));

        activity.giftButton.performClick();
        Bundle gift = shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("https://service.example/m/giftList.do", gift.getString("url"));
        // The gift page's url_param starts with the logged-in member id.
        assertTrue(gift.getString("url_param").startsWith("member_id=" + TrackingUtils.getMemberId() + "&"));
    }
}
