/*
 * Binds each theme mountain to a reused card: Glide loads its picture through the request manager,
 * and its name and height, given a unit such as "m", fill the text views.
 */
package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * The mountains of the current theme: picture, name and height. A tapped card goes to listener as
 * its ThemeMountainObj (ClickDispatcher 18).
 */
public final class ThemeMountainAdapter extends ItemListAdapter {
    public ThemeMountainAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        super(watcher, items, listener, R.layout.viewholder_mountain_card);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MountainModel.ThemeMountainObj mountain = (MountainModel.ThemeMountainObj) items.get(position);
        // Glide drops any earlier load into this recycled image view, so a scrolled card does not
        // show another mountain's picture.
        watcher.load(mountain.getImage_file_url()).into(holder.imageView);
        holder.titleView.setText(mountain.getMntn_nm());
        holder.infoView.setText(ListItemHolder.unit(mountain.getMntn_height(), "m"));
        // A new listener is set on each bind because holders are recycled; the old one would hand
        // on the previous mountain.
        holder.itemView.setOnClickListener(new ClickDispatcher(18, this, mountain));
    }
}
