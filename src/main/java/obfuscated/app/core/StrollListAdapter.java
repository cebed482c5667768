package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Stroll routes (main screen's search panel, route list): name, region, length, time and level. A
 * tapped route goes to listener as {route_gb "s", stroll_uid, mntn_name} (ClickDispatcher 9).
 */
public final class StrollListAdapter extends ItemListAdapter {
    public StrollListAdapter(ArrayList items, ResultCallback listener) {
        super(null, items, listener, R.layout.viewholder_route_list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MountainModel.StrollObj stroll = (MountainModel.StrollObj) items.get(position);
        holder.titleView.setText(stroll.getStroll_nm());
        holder.infoView.setText(ListItemHolder.join(stroll.getRegion(), stroll.getStroll_length(), stroll.getLead_time(),
                stroll.getLevel_diffi()));
        holder.itemView.setOnClickListener(new ClickDispatcher(9, this, stroll));
    }
}
