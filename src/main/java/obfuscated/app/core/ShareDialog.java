/*
 * Offers a two-item dialog whose choice picks the sharing path. The KakaoTalk item builds a feed
 * template from the title, description, link and button text, and shareKakao sends it. The other
 * item sends plain text through the system chooser. Only the Kakao path reports to the callback;
 * the chooser path never calls it.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dradelix.tracking.R;
import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;

import java.util.Collections;

import kotlin.Unit;

/**
 * Shares a link (a title, a description and one button to the link) through KakaoTalk, or Kakao's
 * web sharer when KakaoTalk is not installed, or through an app chosen from the system's share
 * sheet. The callback hears how a Kakao share went: onDone with where, onFailed with the error.
 */
public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity, String title, String description, String url, String buttonTitle,
                            ShareCallback callback, String where) {
        String[] items = {activity.getString(R.string.share_kakaoTalk), activity.getString(R.string.share_otherApps)};
        // Index 0 is the KakaoTalk item and any other index is "other apps", matching the order in
        // items.
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, (dialog, which) -> {
            if (which == 0) {
                // The same url is used for both links in each Link, and the content has no image.
                shareKakao(activity, new FeedTemplate(new Content(title, null, new Link(url, url), description),
                        Collections.singletonList(new Button(buttonTitle, new Link(url, url)))), callback, where);
            } else {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
                activity.startActivity(Intent.createChooser(send, title));
            }
        }).show();
    }

    /**
     * Also called with a ready-made template. The where value is passed back unchanged on success.
     */
    static void shareKakao(Activity activity, FeedTemplate template, ShareCallback callback, String where) {
        ShareClient shareClient = ShareClient.Companion.getInstance();
        if (shareClient.isKakaoTalkSharingAvailable(activity)) {
            shareClient.shareDefault(activity, template, null, (result, error) -> {
                if (error != null) {
                    callback.onFailed(String.valueOf(error.getMessage()));
                } else {
                    // The result's intent opens KakaoTalk's share screen, and onDone follows right
                    // after it.
                    activity.startActivity(result.getIntent());
                    callback.onDone(where);
                }
                return Unit.INSTANCE;
            });
        } else {
            // The web sharer opens in a custom tab. onDone is called at once, before the user has
            // shared anything there.
            KakaoCustomTabsClient.INSTANCE.open(activity, WebSharerClient.Companion.getInstance().makeDefaultUrl(template));
            callback.onDone(where);
        }
    }
}
