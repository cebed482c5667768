/*
 * Opens CommonWebViewActivity with the same bundle the calling screens pass ("title", "url",
 * "url_param") and checks the URL it loads, its progress view, where links go, and how back
 * behaves. The WebViewClient is taken from the ShadowWebView and its callbacks are called by hand,
 * so the results come only from the activity's own code.
 */
package com.dradelix.tracking.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dradelix.tracking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page as the settings and stamp screens open it; the page engine's calls are made by the test. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * The title is fixed, and the param may be null to open a URL with no query.
     */
    private static CommonWebViewActivity open(String url, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "알림함");
        bundle.putString("url", url);
        bundle.putString("url_param", param);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pageLoadsItsUrlAndShowsProgressWhileLoading() {
        CommonWebViewActivity activity = open("https://service.example/m/giftList.do", "member_id=a&ad_id=b");
        assertEquals("알림함", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView web = shadowOf(activity.webView);
        // The URL and the param are joined with "?", so "…/giftList.do" plus "member_id=a&ad_id=b"
        // gives the loaded address.
        assertEquals("https://service.example/m/giftList.do?member_id=a&ad_id=b", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(activity.webView, web.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        client.onPageFinished(activity.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.progressView.getVisibility());

        // A null param loads the URL as given, with no "?" added.
        assertEquals("https://service.example/m/terms.do", shadowOf(open("https://service.example/m/terms.do", null).webView).getLastLoadedUrl());
    }

    @Test
    public void linksStayInThePageOrGoToTheirAppAndBackGoesBackFirst() {
        CommonWebViewActivity activity = open("https://service.example/m/notification.do", null);
        ShadowWebView web = shadowOf(activity.webView);
        WebViewClient client = web.getWebViewClient();
        // A web link returns true and loads in the same view, which becomes the last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://service.example/m/notice1.do"));
        assertEquals("https://service.example/m/notice1.do", web.getLastLoadedUrl());
        // A tel: link is handed to another app as ACTION_VIEW with the same data, instead of being
        // loaded.
        client.shouldOverrideUrlLoading(activity.webView, "tel:0212345678");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
        // An intent: link is parsed into an intent that keeps its package and gets the browsable
        // category.
        client.shouldOverrideUrlLoading(activity.webView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end");
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.scanner", app.getPackage());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));
        // Neither non-web link changed what the view loaded.
        assertEquals("https://service.example/m/notice1.do", web.getLastLoadedUrl());
        // A store link on a phone with no store app: nothing takes it and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(activity.webView, "market://details?id=com.example.app");
        assertFalse(activity.isFinishing());

        // With history, back only calls goBack once and the screen stays. Without history, back
        // finishes the screen.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
