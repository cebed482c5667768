package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.feed.FeedCommentActivity;

import java.util.HashMap;

/**
 * The comment list's buttons: kind 0 saves the typed comment on the trail, as a reply when a target
 * member is chosen (message 2); kind 1 drops the reply target.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final FeedCommentActivity activity;
    public final int kind;

    public CommentClickListener(FeedCommentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            activity.clearTarget();
            return;
        }
        activity.showLoading();
        HashMap params = ApiClient.defaultParams();
        params.put("trail_uid", activity.feedUid);
        params.put("comment", activity.commentInput.getText().toString());
        params.put("to_member_id", activity.targetMemberId);
        params.put("to_uid", activity.targetUid);
        ApiClient.client.create(CommentApi.class).saveComment(params).enqueue(new CommentCallback(activity, 1));
    }
}
