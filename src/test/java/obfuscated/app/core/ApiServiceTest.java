package obfuscated.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.model.MemberModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's requests (ApiService) against the replacement server: the e-mail login's password
 * check, and the totals, paces and stamp that the server computes from an uploaded track.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    // The app's own client (its replies reach the main looper), pointed at the server by the rule.
    private final ApiService api = ApiClient2.client.create(ApiService.class);

    /** Sends the call and returns the reply that reaches the main looper. */
    private static <T> T reply(Call<T> call) throws InterruptedException {
        List<T> replies = new ArrayList<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                replies.add(response.body());
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    private static HashMap<String, String> form(String memberId, String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("version", "1.0.0");
        params.put("ad_id", "test-device");
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        return params;
    }

    private void signup(String id, String nick) throws InterruptedException {
        assertEquals("0", reply(api.signup(form(id, "email", id, "nick_name", nick, "member_pw", "secret1", "reg_gubun", "1"))).getCode());
    }

    @Test
    public void emailLoginChecksTheMemberAndItsPassword() throws InterruptedException {
        signup("walker@example.com", "걷는사람");

        MemberModel joined = reply(api.requestLogin(form("walker@example.com", "member_pw", "secret1", "reg_gubun", "1")));
        assertEquals("0", joined.getCode());
        assertEquals("걷는사람", joined.getNick_name());
        assertEquals("-1", reply(api.requestLogin(form("nobody@example.com", "member_pw", "secret1", "reg_gubun", "1"))).getCode());
        assertEquals("-2", reply(api.requestLogin(form("walker@example.com", "member_pw", "wrong", "reg_gubun", "1"))).getCode());
        assertEquals("-3", reply(api.signup(form("walker@example.com", "nick_name", "다른이름", "member_pw", "x", "reg_gubun", "1"))).getCode());
    }

    @Test
    public void uploadedTrackGetsItsTotalsPacesAndStampFromItsPoints() throws InterruptedException {
        signup("climber@example.com", "오르는사람");
        // Four points due north, 0.009 degrees (1000.75 m) apart, ending on a stamp point (백운대);
        // 10, 10 and 15 minutes apart; 300, 700, 600, 836 m high.
        StringBuilder gpx = new StringBuilder("<gpx><trk><trkseg>");
        String[] minutes = {"00", "10", "20", "35"};
        int[] heights = {300, 700, 600, 836};
        for (int i = 0; i < 4; i++) {
            gpx.append("<trkpt lat=\"").append(37.6317 + 0.009 * i).append("\" lon=\"126.978\"><ele>").append(heights[i])
                    .append("</ele><time>2024-06-01T01:").append(minutes[i]).append(":00Z</time></trkpt>");
        }
        gpx.append("</trkseg></trk></gpx>");
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> field : form("climber@example.com", "trail_name", "백운대", "activity_gb", "walk",
                "latitude", "37.63", "longitude", "126.97").entrySet()) {
            parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("gpx_file", "track.gpx", RequestBody.create(MediaType.parse("applicatin/gpx"), gpx.toString())));

        MemberModel uploaded = reply(api.uploadTrail(parts, files));
        assertEquals("0", uploaded.getCode());
        assertEquals(1, uploaded.getTotalData());

        MemberModel detail = reply(api.getTrailDetail(form("climber@example.com", "uid", "" + uploaded.getTrail_uid())));
        MemberModel.TrailObj trail = detail.getTrailDetail();
        assertEquals(3002, trail.getTotal_distance(), 1);
        assertEquals(35 * 60000L, (long) trail.getTotal_time());
        assertEquals(400 + 236, (int) trail.getAccrue_elevation());
        assertEquals(3, detail.getTrailPaceList().size());
        assertEquals(600000, detail.getTrailPaceList().get(0).getPace_time(), 1000);
        assertEquals(4.0, detail.getTrailPaceList().get(2).getPace_speed(), 0.01);

        MemberModel status = reply(api.requestChallengeStatus(form("climber@example.com")));
        assertEquals(1, status.getChallengeDoneTotalCnt());
        MemberModel main = reply(api.getMemberInfo(form("climber@example.com", "latitude", "37.66", "longitude", "126.98")));
        assertEquals(3.0, main.getTotalDistance(), 0.01);
        assertEquals("경기권", main.getMemberInfo().getRegion());
        assertNotNull(reply(api.getStampList(form("climber@example.com", "allDataYn", "Y"))).getChallengeList().get(0).getTrail_uid());
    }
}
