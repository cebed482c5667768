package obfuscated.app.core;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;

/**
 * The member's own trails on the main screen: photo (else the map picture, else the empty map),
 * name, walker, km and date. A tapped trail goes to listener as its TrailObj (ClickDispatcher
 * action, 17 here).
 */
public class MyFeedAdapter extends ItemListAdapter {
    /** The ClickDispatcher action of a tap: 17, or 15 for MemberFeedAdapter. */
    public int action = 17;

    public MyFeedAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        super(watcher, items, listener, R.layout.viewholder_main_feed);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MemberModel.TrailObj trail = (MemberModel.TrailObj) items.get(position);
        if (!TextUtils.isEmpty(trail.getFile_url_photo())) watcher.load(trail.getFile_url_photo()).into(holder.imageView);
        else if (!TextUtils.isEmpty(trail.getFile_url_map())) watcher.load(trail.getFile_url_map()).into(holder.imageView);
        else watcher.load(R.drawable.empy_map_bg).into(holder.imageView);
        holder.titleView.setText(trail.getTrail_name());
        // Metres to km with two decimals, as the feed list shows them.
        String distance = trail.getTotal_distance() == null ? null : Math.round(trail.getTotal_distance().floatValue() / 1000.0F * 100.0F) / 100.0 + "km";
        holder.infoView.setText(ListItemHolder.join(trail.getNick_name(), distance, trail.getYyyymmdd()));
        holder.itemView.setOnClickListener(new ClickDispatcher(action, this, trail));
    }
}
