/*
 * Hosts the feed list for either the user's own activity or another member's, chosen by the
 * "isMyFeed" flag in the intent's "bundle" extra. onCreate logs the matching event to both
 * Firebase Analytics and AnalyticsLogger, then places a FeedListFragment carrying the same flag
 * into the container.
 */
package com.dradelix.tracking.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;

import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.FeedListFragment;
import obfuscated.app.core.TrackingUtils;

/**
 * 피드리스트
 */
public class MyFeedActivity extends BaseActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed);// 레이아웃 설정
        TrackingUtils.applyTranslucentStatusBar(this, 0, findViewById(R.id.toolbar));

        Bundle bundle= getIntent().getBundleExtra("bundle");
        Bundle param = new Bundle();
        // A missing flag means another member's feed. The bundle itself must exist, or getBoolean
        // throws.
        boolean isMyFeed = bundle.getBoolean("isMyFeed", false);
        if (isMyFeed) {
            FirebaseAnalytics.getInstance(this).logEvent("내활동보기", new Bundle());
            new AnalyticsLogger(this, null).logEvent("dradelix_my_feed_list", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            param.putBoolean("isMyFeed", true);
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("다른회원활동보기", new Bundle());
            new AnalyticsLogger(this, null).logEvent("dradelix_member_feed_list", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            param.putBoolean("isMyFeed", false);
        }
        Fragment fgt = new FeedListFragment();
        fgt.setArguments(param);
        FragmentManager fm = getSupportFragmentManager();
        // replace removes whatever fragment the container already holds before adding this one.
        fm.beginTransaction().replace(R.id.Fragment_container, fgt).commit();
    }
}
