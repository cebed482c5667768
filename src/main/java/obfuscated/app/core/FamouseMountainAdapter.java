/*
 * Fills the famous-mountain cards of a region list. ItemListAdapter holds the request manager,
 * items and listener, and this class supplies the card layout. Each bind fills a ListItemHolder's
 * image, title and height line and sets its tap handler.
 */
package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * The famous mountains of a region: picture, name and height. A tapped card goes to listener as
 * its FamouseMountainObj (ClickDispatcher 12).
 */
public final class FamouseMountainAdapter extends ItemListAdapter {
    public FamouseMountainAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        super(watcher, items, listener, R.layout.viewholder_mountain_card);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MountainModel.FamouseMountainObj mountain = (MountainModel.FamouseMountainObj) items.get(position);
        watcher.load(mountain.getImage_file_url()).into(holder.imageView);
        holder.titleView.setText(mountain.getMntn_nm());
        // A positive mntn_height wins, and a null, zero or negative one falls back to mntheight: 0
        // and 1915 shows 1915, which ListItemHolder.unit joins with "m".
        Integer height = mountain.getMntn_height() != null && mountain.getMntn_height() > 0 ? mountain.getMntn_height() : mountain.getMntheight();
        holder.infoView.setText(ListItemHolder.unit(height, "m"));
        // A new dispatcher is made on each bind, so a recycled row reports the mountain now bound
        // to it.
        holder.itemView.setOnClickListener(new ClickDispatcher(12, this, mountain));
    }
}
