package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Mountain routes (main screen's search panel, route list): name, region, height and distance. A
 * tapped route goes to listener as {route_gb "m", mntn_code, mntn_name} (ClickDispatcher 8).
 */
public final class MountainListAdapter extends ItemListAdapter {
    public MountainListAdapter(ArrayList items, ResultCallback listener) {
        super(null, items, listener, R.layout.viewholder_route_list);
    }

    /** Shows a copy of list's routes in place of the current ones; list itself is left as it is. */
    public void setItems(ArrayList list) {
        ArrayList copy = new ArrayList(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MountainModel.MountainObj mountain = (MountainModel.MountainObj) items.get(position);
        holder.titleView.setText(mountain.getMntn_nm());
        holder.infoView.setText(ListItemHolder.join(mountain.getRegion(), ListItemHolder.unit(mountain.getElevation(), "m"),
                ListItemHolder.unit(mountain.getDistance(), "km")));
        holder.itemView.setOnClickListener(new ClickDispatcher(8, this, mountain));
    }
}
