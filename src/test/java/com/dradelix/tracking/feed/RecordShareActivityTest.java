/*
 * Opens RecordShareActivity with share figures in its "bundle" extra and checks three things. The
 * card shows those figures. A tap on the share layout renders the card into a cache-dir image sent
 * through a chooser. Instagram and Kakao each fall back when their app is absent. The same
 * ShadowActivity is read throughout, so each tap's started activity must be taken with
 * getNextStartedActivity before the next tap, and peekNextStartedActivity confirms that nothing
 * more was queued.
 */
package com.dradelix.tracking.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.dradelix.tracking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The share card (RecordShareActivity) with the figures that the trail detail's share button hands it. */
@RunWith(RobolectricTestRunner.class)
public class RecordShareActivityTest {
    @Test
    public void cardShowsTheTrailsFiguresAndIsSharedAsAnImage() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("mapUrl", "");
        bundle.putString("distance", "3.01");
        bundle.putString("pace", "43:55");
        bundle.putString("paceUnit", "페이스 (1km)");
        bundle.putString("activityTime", "02:00:00");
        bundle.putString("elevation", "716");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordShareActivity.class).putExtra("bundle", bundle);
        RecordShareActivity activity = Robolectric.buildActivity(RecordShareActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("3.01", ((TextView) activity.findViewById(R.id.distanceView)).getText().toString());
        assertEquals("02:00:00", ((TextView) activity.findViewById(R.id.activityTimeView)).getText().toString());

        FeedScreens.forgetFileProviderPaths();
        // The card is drawn into an image in the cache, which the chooser's apps get to read.
        activity.findViewById(R.id.shareLayout).performClick();
        // The started activity is the chooser; the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is looked up in getCacheDir by the URI's last path segment, so this holds only
        // while the image sits directly in the cache dir; a non-zero length shows the bitmap was
        // written.
        File card = new File(activity.getCacheDir(), image.getLastPathSegment());
        assertTrue(card.length() > 0);

        // The shadow package manager has no Instagram app, so the tap only shows the not-installed
        // toast.
        activity.findViewById(R.id.instagramShareCardView).performClick();
        assertEquals(activity.getString(R.string.feedShare_appNotInstalledText), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.peekNextStartedActivity());

        // Without KakaoTalk, Kakao's web sharer opens, once, in the phone's browser with a feed of
        // the uploaded card.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // Without this https VIEW filter on the fake browser, no activity would resolve the web
        // sharer's link.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.kakaoShareCardView).performClick();
        Uri kakao = shadow.getNextStartedActivity().getData();
        // The template_object query parameter must embed the card's file URI, built here with
        // Uri.fromFile on the same cache file.
        assertTrue(kakao.getQueryParameter("template_object").contains(Uri.fromFile(card).toString()));
        // A null peek proves the Kakao tap started exactly one activity.
        assertNull(shadow.peekNextStartedActivity());
    }
}
