package obfuscated.app.core;

import com.dradelix.tracking.feed.FeedCommentActivity;
import com.dradelix.tracking.model.CommentModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The comment list's replies, by kind: 0 the comments (message 1 with the list); 1 the save
 * (message 2) and 2 the delete (message 3) go on whole, since the screen reads their resMsg itself.
 * A failed request, or a refused list, is message -1 with the server's text ("" when it has none).
 */
public final class CommentCallback extends ReplyCallback {
    public final FeedCommentActivity activity;

    public CommentCallback(FeedCommentActivity activity, int kind) {
        super(activity, kind);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        CommentModel model = (CommentModel) response.body();
        if (model != null && kind > 0) {
            send(kind + 1, model);
        } else if (model != null && "0".equals(model.getCode())) {
            send(1, model.getCommentObjList());
        } else {
            send(-1, model != null && model.getResMsg() != null ? model.getResMsg() : "");
        }
    }
}
