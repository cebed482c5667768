package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.model.MemberModel;

/**
 * The two click areas of a feed card (kind 0 the image, 1 the text): both hand the card's trail to
 * the adapter's listener, which opens its detail.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final MemberModel.TrailObj trail;
    public final int kind;

    public ItemClickHandler(FeedAdapter adapter, MemberModel.TrailObj trail, int kind) {
        this.adapter = adapter;
        this.trail = trail;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResult(trail);
    }
}
