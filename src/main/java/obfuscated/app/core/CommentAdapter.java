/*
 * Shows a trail's comments from items, one CommentModel.CommentObj per row inflated from
 * viewholder_comment. Each bind loads the author's picture through requestManager and wires two
 * buttons whose lambdas capture that bind's comment, so a recycled row never reports an older one.
 * Both buttons report to the same listener, reply with a HashMap and delete with a String, so the
 * listener tells the action apart by the result's type.
 */
package obfuscated.app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of a trail's comments: the author's picture, nickname, the member replied to, the text
 * and date. Reply hands the listener the author as the reply target (to_nick_name, to_member_id,
 * to_uid); delete, shown on the member's own comments only, hands it the comment's uid.
 */
public final class CommentAdapter extends RecyclerAdapter {
    public final Context context;
    public final RequestManager requestManager;
    public final ArrayList items;
    public final ResultCallback listener;

    public CommentAdapter(Context context, RequestManager requestManager, ArrayList items, ResultCallback listener) {
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_comment, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentModel.CommentObj comment = (CommentModel.CommentObj) items.get(position);
        View row = holder.itemView;
        requestManager.load(comment.getProfile_file_url()).into((ImageView) row.findViewById(R.id.commentProfileView));
        ((TextView) row.findViewById(R.id.commentNickView)).setText(comment.getNick_name());
        TextView target = row.findViewById(R.id.commentTargetView);
        // Null or empty to_nick_name hides the target view.
        target.setVisibility(TextUtils.isEmpty(comment.getTo_nick_name()) ? View.GONE : View.VISIBLE);
        // Set even when hidden, so the view may hold "@null" without showing it.
        target.setText("@" + comment.getTo_nick_name());
        ((TextView) row.findViewById(R.id.commentTextView)).setText(comment.getComment());
        ((TextView) row.findViewById(R.id.commentDateView)).setText(comment.getCreate_date());
        row.findViewById(R.id.commentReplyBt).setOnClickListener(v -> {
            HashMap<String, String> replyTarget = new HashMap<>();
            replyTarget.put("to_nick_name", comment.getNick_name());
            replyTarget.put("to_member_id", comment.getMember_id());
            // The uid becomes a String by concatenation, e.g. uid 42 gives "42".
            replyTarget.put("to_uid", "" + comment.getUid());
            listener.onResult(replyTarget);
        });
        View delete = row.findViewById(R.id.commentDeleteBt);
        // TextUtils.equals is null-safe; the button shows only when the author's id matches the
        // signed-in member's.
        delete.setVisibility(TextUtils.equals(comment.getMember_id(), TrackingUtils.getMemberId()) ? View.VISIBLE : View.GONE);
        // A bare uid String, unlike reply's map, marks this as a delete request.
        delete.setOnClickListener(v -> listener.onResult("" + comment.getUid()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
