/*
 * Handles clicks on the main screen, with each listener instance fixed to one action code given at
 * construction. onClick switches on that code and mostly calls back into MainOneActivity: sliding
 * in a side panel, asking for login, switching tabs or regions, opening profile, challenge, feed
 * and web view screens, showing a sort chooser, or requesting the overlay permission. Two actions
 * log analytics events before navigating, and two debug-only actions rewrite stored timing values
 * in the activity's shared preference stores.
 */
package obfuscated.app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.feed.MyFeedActivity;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.member.ChallengeStatusActivity;
import com.dradelix.tracking.member.MyProfileActivity;

/**
 * 메인화면 클릭 리스너를 처리한다.
 */
public final class MainOneClickListener implements View.OnClickListener {

    public final MainOneActivity activity;
    /**
     * Selects the branch in onClick; codes 0 to 18 each have their own case, and any other value
     * takes the default branch.
     */
    public final int action;

    /**
     * 생성자
     *
     * @param activity    Activity
     * @param action    Action
     */
    public MainOneClickListener(final MainOneActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 1:
                CommonUtils.slideInFromLeft(activity.activityLayout, CommonUtils.getScreenWidth(activity));
                break;
            default:
                // The default branch shows the overlay permission prompt only when the activity
                // has not recorded the permission, then opens the same panel as action 1.
                if (!activity.overlayPermitted) {
                    activity.overlayPermissionLayout.setVisibility(View.VISIBLE);
                }
                CommonUtils.slideInFromLeft(activity.activityLayout, CommonUtils.getScreenWidth(activity));
                break;
            case 2:
                activity.requestLogin();
                break;
            case 3:
                activity.requestLogin();
                break;
            case 4:
                activity.selectTab("mountain");
                break;
            case 5:
                activity.selectTab("stroll");
                break;
            case 13:
                // Resets the region choice to the member's own region, swaps which of the two
                // region views is visible, and reloads the mountain list for that region.
                activity.selectRegion(activity.memberRegion);
                activity.myRegionSelectView.setVisibility(View.VISIBLE);
                activity.myRegionView.setVisibility(View.INVISIBLE);
                activity.selectedRegion = activity.memberRegion;
                activity.loadRegionMountains();
                break;
            case 8:
                // The two labels are built from string resources and are also passed to
                // ChooserClickListener, which receives the dialog's item clicks under code 10.
                final String[] searchSorts = new String[2];
                searchSorts[0] = activity.getString(R.string.main_SelectSearchSortPopularText);
                searchSorts[1] = activity.getString(R.string.main_SelectSearchSortWordText);

                AlertDialogBuilder alert = new AlertDialogBuilder(activity);
                alert.setTitle(R.string.main_SelectSearchSortTitle);
                alert.setItems(searchSorts);
                alert.listener = new ChooserClickListener(activity, searchSorts[0], searchSorts[1], 10);
                alert.show();
                break;
            case 9:
                activity.requestLogin();
                break;
            case 0:
                // Login state is a stored flag compared case-insensitively with "Y"; anything
                // else, including null, sends the user to login instead of the profile.
                if (!"Y".equalsIgnoreCase(TrackingUtils.getLogin())) {
                    activity.requestLogin();
                } else {
                    activity.openActivity(activity, MyProfileActivity.class);
                }
                break;
            case 14: {
                // Each tracked action logs twice: once to Firebase Analytics under a display name
                // and once through AnalyticsLogger under a snake_case name with the current
                // session id.
                final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
                firebase.logEvent("인증도장_적립현황", new Bundle());
                final AnalyticsLogger logger = new AnalyticsLogger(activity, null);
                logger.logEvent("dradelix_stamp_list", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                activity.openActivity(activity, ChallengeStatusActivity.class);
                break;
            }
            case 15: {
                final FirebaseAnalytics attendanceFirebase = FirebaseAnalytics.getInstance(activity);
                attendanceFirebase.logEvent("인증도장_선물보기", new Bundle());
                final AnalyticsLogger logger = new AnalyticsLogger(activity, null);
                logger.logEvent("dradelix_stamp_gift", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                Bundle params = new Bundle();
                params.putString("title", activity.getString(R.string.challenge_giftTitle));
                // The page title comes from a string resource and the base address is fixed;
                // Uri.encode below escapes the nickname, so a space becomes %20 and cannot split
                // the query.
                params.putString("url", "https://service.example/m/giftList.do");
                // The member id, ad id and (encoded) nickname go in a separate "url_param" extra
                // rather than in the "url" extra.
                params.putString("url_param", "member_id=" + TrackingUtils.getMemberId() + "&ad_id=" + TrackingUtils.getAdIdNo() + "&nick_name=" + Uri.encode(TrackingUtils.getNickName()));
                activity.openActivity(activity, CommonWebViewActivity.class, params);
                break;
            }
            case 6: {
                Bundle params = new Bundle();
                params.putString("title", activity.getString(R.string.config_notificationText));
                params.putString("url", "https://service.example/m/notification.do");
                activity.openActivity(activity, CommonWebViewActivity.class, params);
                break;
            }
            case 17: {
                Bundle b = new Bundle();
                // The isMyFeed extra picks which feed MyFeedActivity shows: false here for action
                // 17, true for action 16.
                b.putBoolean("isMyFeed", false);
                activity.openActivity(activity, MyFeedActivity.class, b);
                break;
            }
            case 16: {
                Bundle param = new Bundle();
                param.putBoolean("isMyFeed", true);
                activity.openActivity(activity, MyFeedActivity.class, param);
                break;
            }
            case 18:
                // Any exception from opening the browser is printed and swallowed, so on failure
                // the click simply does nothing.
                try {
                    CommonUtils.openInBrowser(activity, "https://www.instagram.com/example_account/");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                CommonUtils.handleUriScheme(activity, activity.bannerLink);
                break;
            case 10: {
                // Opens the system overlay permission screen for this package; the result returns
                // to the activity's onActivityResult with request code 100.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                activity.startActivityForResult(intent, 100);
                break;
            }
            case 11:
                // Debug only: move the stored "p" time back by the "o" hours plus ten minutes
                if (DebugFlags.enabled) {
                    long now = System.currentTimeMillis();
                    long hours = TrackingUtils.preferenceStore.preferences.getLong("o", 0);
                    SharedPreferences.Editor editor = TrackingUtils.preferenceStore.preferences.edit();
                    // With "o" set to 2, p becomes now minus 7,200,000 ms minus 600,000 ms, that
                    // is 2 h 10 min ago; hours is a long, so the product is computed in long
                    // arithmetic.
                    editor.putLong("p", now - (hours * 60 * 60 * 1000) - 10 * 60 * 1000);
                    editor.apply();
                    Toast.makeText(activity, "left", Toast.LENGTH_SHORT).show();
                    // The same rewrite is repeated on onlyJobPrefs, using its own "o" value and a
                    // fresh clock read.
                    long jobHours = TrackingUtils.onlyJobPrefs.preferences.getLong("o", 0);
                    SharedPreferences.Editor jobEditor = TrackingUtils.onlyJobPrefs.preferences.edit();
                    jobEditor.putLong("p", System.currentTimeMillis() - (jobHours * 60 * 60 * 1000) - 10 * 60 * 1000);
                    jobEditor.apply();
                    Toast.makeText(activity, "left", Toast.LENGTH_SHORT).show();
                }
                break;
            case 12:
                // Debug only: move the next time back by the "m" hours plus ten minutes and force it
                if (DebugFlags.enabled) {
                    long now = System.currentTimeMillis();
                    long hours = TrackingUtils.preferenceStore.preferences.getLong("m", 0);
                    // Uses the same arithmetic as action 11 but on the "m" hours, writes the
                    // result through setNextTime, and then calls setForce(true) on the same store.
                    TrackingUtils.preferenceStore.setNextTime(now - (hours * 60 * 60 * 1000) - 10 * 60 * 1000);
                    TrackingUtils.preferenceStore.setForce(true);
                    Toast.makeText(activity, "right", Toast.LENGTH_SHORT).show();
                    // Repeated for onlyJobPrefs, which keeps its own "m" value.
                    long jobHours = TrackingUtils.onlyJobPrefs.preferences.getLong("m", 0);
                    TrackingUtils.onlyJobPrefs.setNextTime(System.currentTimeMillis() - (jobHours * 60 * 60 * 1000) - 10 * 60 * 1000);
                    TrackingUtils.onlyJobPrefs.setForce(true);
                    Toast.makeText(activity, "right", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
