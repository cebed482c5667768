/*
 * Turns clicks on profile-screen views into actions chosen by an integer code. A click may log
 * analytics, then open a screen, share dialog, store page, browser, photo picker or document
 * chooser through the owning fragment. Codes 0, 3, 4 and the default log both a Firebase event and
 * an AnalyticsLogger event before acting; the other codes log nothing. The fragment and code are
 * set once at construction and are the only state.
 */
package obfuscated.app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;
import com.dradelix.tracking.feed.MyFeedActivity;
import com.dradelix.tracking.member.ChallengeStatusActivity;

/**
 * Click handler shared by the profile screen's views; {@code action} selects what a click does.
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 8 have their own case, and every other value,
     * negative ones included, falls to the document-import default.
     */
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FirebaseAnalytics.getInstance(fragment.activity).logEvent("설정클릭", new Bundle());
                // Mirrors the Firebase event above into AnalyticsLogger, tagged with the current
                // session id.
                new AnalyticsLogger(fragment.activity, null).logEvent("dradelix_config_click", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                fragment.openActivity(ConfigActivity.class);
                return;
            case 1:
                // The channel parameter is fixed to profile, matching the last argument passed to
                // ShareDialog.show; for package com.x the URL ends with package_name=com.x.
                String shareUrl = "https://share.example/market.jsp?id=" + TrackingUtils.getAdIdNo()
                        + "&channel=profile&package_name=" + fragment.activity.getPackageName();
                ShareDialog.show(fragment.activity, fragment.getString(R.string.my_app_full_name),
                        "가까운 산에 탐방객이 얼마나 될까?",
                        shareUrl, "다운로드", new ProfileShareListener(fragment), "profile");
                return;
            case 2:
                // Open the store app, falling back to the web store page
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + fragment.activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed activity handles the market scheme; the https
                    // page uses the same package id.
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.activity.getPackageName())));
                }
                return;
            case 3:
                FirebaseAnalytics.getInstance(fragment.activity).logEvent("인증도장_적립현황", new Bundle());
                new AnalyticsLogger(fragment.activity, null).logEvent("dradelix_stamp_list", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                fragment.openActivity(ChallengeStatusActivity.class);
                return;
            case 4:
                FirebaseAnalytics.getInstance(fragment.activity).logEvent("공식인스타그램가기", new Bundle());
                new AnalyticsLogger(fragment.activity, null).logEvent("dradelix_instagram", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                // Any failure to open the browser is printed and swallowed, so after both events
                // are logged the click does nothing further.
                try {
                    CommonUtils.openInBrowser(fragment.activity, "https://www.instagram.com/example/");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Codes 5 and 6 behave the same, so two different views can both open the photo
            // picker.
            case 5:
                fragment.showPhotoPicker();
                return;
            case 6:
                fragment.showPhotoPicker();
                return;
            case 7:
                Bundle bundle = new Bundle();
                // Codes 7 and 8 open the same activity and differ only in this isMyFeed extra,
                // true here and false below.
                bundle.putBoolean("isMyFeed", true);
                fragment.openActivity(bundle, MyFeedActivity.class);
                return;
            case 8:
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isMyFeed", false);
                fragment.openActivity(bundle2, MyFeedActivity.class);
                return;
            default:
                FirebaseAnalytics.getInstance(fragment.activity).logEvent("활동내역가져오기", new Bundle());
                new AnalyticsLogger(fragment.activity, null).logEvent("dradelix_import_activity", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                // Any code not listed above lands here and lets the user pick a file of any MIME
                // type through the system chooser.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                // The result returns to the fragment under request code 300, so its result
                // handling must match that number; the chooser title is empty.
                fragment.startActivityForResult(Intent.createChooser(intent, ""), 300, null);
                return;
        }
    }
}
