package com.dradelix.tracking.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dradelix.tracking.model.MemberModel;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.TrackingUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** What the feed screens' tests share: waiting for the server's replies, signing in, a trail's uid. */
final class FeedScreens {
    /** The seed's first trail (the server's first id): hiker@example.com's 북한산 백운대. */
    static final String BUKHANSAN = "1000";

    private FeedScreens() {
    }

    /** Keeps the feed-refresh requests ("feed_refrash") posted on the app's bus while registered. */
    public static final class Refreshes {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(BundleEvent event) {
            posted.add(event.bundle.getString("feed_refrash"));
        }
    }

    /** Runs the main looper (its clock too, for camera moves and delayed tasks) until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs the member in as the login screen leaves it ("" signs out). */
    static void login(String memberId) {
        TrackingUtils.setLogin(memberId.isEmpty() ? "N" : "Y");
        TrackingUtils.setMemberId(memberId);
    }

    /** FileProvider keeps the folders of the first test that used it (each test has its own): forgets them. */
    static void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map) paths.get(null)).clear();
    }

    /** Whether the server no longer has the trail. */
    static boolean trailGone(String uid) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        return "-1".equals(ApiClient.client.create(ApiService.class).getTrailDetail(params).execute().body().getCode());
    }

    /** Makes the member (e-mail sign-up; nickname its name), so that tests change no one else's trails. */
    static void signup(String memberId) throws Exception {
        HashMap<String, String> member = new HashMap<>();
        member.put("member_id", memberId);
        member.put("nick_name", memberId.substring(0, memberId.indexOf('@')));
        member.put("member_pw", "secret1");
        member.put("reg_gubun", "1");
        ApiClient.client.create(ApiService.class).signup(member).execute();
    }

    /** Uploads the seed's Namsan track as a new trail of the member; returns its uid. */
    static String newTrail(String memberId, String name) throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("member_id", RequestBody.create(MediaType.parse("text/plain"), memberId));
        parts.put("trail_name", RequestBody.create(MediaType.parse("text/plain"), name));
        byte[] gpx = FeedScreens.class.getResourceAsStream("/backend/files/trail_namsan.gpx").readAllBytes();
        MemberModel model = ApiClient.client.create(ApiService.class).uploadTrail(parts,
                Collections.singletonList(MultipartBody.Part.createFormData("gpx_file", "namsan.gpx", RequestBody.create(null, gpx)))).execute().body();
        return "" + model.getTrail_uid();
    }
}
