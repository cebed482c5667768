/*
 * Shows one row per MemberModel.ChallengeObj from items, inflated from viewholder_challenge
 * through ResourceUtils.inflate. Each bind looks up its views by id, loads the picture with the
 * supplied Glide RequestManager and sets three text fields. The row's click listener is replaced
 * on every bind and carries this adapter and the bound object, so the dispatcher can reach
 * listener.
 */
package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;

/**
 * The challenge screen's list of the member's stamps (MemberModel.ChallengeObj): the challenge's
 * picture, mountain, stamp point and trail; a row click goes to listener (ClickDispatcher action 19).
 */
public final class ChallengeListAdapter extends RecyclerAdapter {
    /**
     * Supplied by the owner, so image requests follow that owner's Glide lifecycle.
     */
    public final RequestManager imageLoader;
    public final ArrayList items;
    public final ResultCallback listener;

    public ChallengeListAdapter(RequestManager imageLoader, ArrayList items, ResultCallback listener) {
        this.imageLoader = imageLoader;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ResourceUtils.inflate(parent, R.layout.viewholder_challenge, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberModel.ChallengeObj obj = (MemberModel.ChallengeObj) items.get(position);
        View row = holder.itemView;
        // Glide's into replaces any earlier request on the same ImageView, so a recycled row does
        // not show the previous item's picture once this load finishes.
        imageLoader.load(obj.getImage_file_url()).into((ImageView) row.findViewById(R.id.challengeImage));
        ((TextView) row.findViewById(R.id.challengeMountain)).setText(obj.getMntn_nm());
        ((TextView) row.findViewById(R.id.challengePoint)).setText(obj.getStamp_point());
        ((TextView) row.findViewById(R.id.challengeTrail)).setText(obj.getTrail_name());
        // Action 19 with this adapter and the bound object; rebinding overwrites the previous
        // listener.
        row.setOnClickListener(new ClickDispatcher(19, this, obj));
    }

    @Override
    public final int getItemCount() {
        // The row count always tracks the current size of items.
        return items.size();
    }
}
