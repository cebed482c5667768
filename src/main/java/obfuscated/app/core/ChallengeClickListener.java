/*
 * Handles the challenge screen's three buttons, branching on the kind fixed at construction. Kind
 * 2 fills the Bundle that CommonWebViewActivity is opened with (title, url, url_param) and returns
 * early. Every other kind switches tabs, so any kind besides 0 and 2 behaves as the list tab.
 */
package obfuscated.app.core;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.member.ChallengeStatusActivity;

/**
 * The challenge screen's buttons: kind 0 shows the status tab, kind 1 the list tab, kind 2 opens the
 * gift page (the same page as the main screen's gift button).
 */
public final class ChallengeClickListener implements View.OnClickListener {
    public final ChallengeStatusActivity activity;
    public final int kind;

    public ChallengeClickListener(ChallengeStatusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            Bundle params = new Bundle();
            params.putString("title", activity.getString(R.string.challenge_giftTitle));
            params.putString("url", "https://service.example/m/giftList.do");
            // The member id, ad id and nickname are joined as a query string; only the nickname is
            // URL-encoded, so a nickname such as "a&b" arrives as "a%26b" and cannot split the
            // parameters.
            params.putString("url_param", "member_id=" + TrackingUtils.getMemberId() + "&ad_id=" + TrackingUtils.getAdIdNo() + "&nick_name=" + Uri.encode(TrackingUtils.getNickName()));
            activity.openActivity(activity, CommonWebViewActivity.class, params);
            return;
        }
        // Kind 2 has returned by now, so this picks "status" for 0 and "list" otherwise; the two
        // layouts below are toggled oppositely, leaving exactly one visible.
        activity.tabType = kind == 0 ? "status" : "list";
        activity.updateTabs();
        activity.tabGb1Layout.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        activity.tabGb2Layout.setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
    }
}
