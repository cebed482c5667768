package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.BikeModel;

import java.util.ArrayList;

/**
 * Bike routes (route list): name and length. A tapped route goes to listener as {route_gb "b",
 * bike_uid} (ClickDispatcher 3).
 */
public final class BikeListAdapter extends ItemListAdapter {
    public BikeListAdapter(ArrayList items, ResultCallback listener) {
        super(null, items, listener, R.layout.viewholder_route_list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        BikeModel.BikeObj bike = (BikeModel.BikeObj) items.get(position);
        holder.titleView.setText(bike.getTrail_nm());
        holder.infoView.setText(ListItemHolder.unit(bike.getTrail_length(), "km"));
        holder.itemView.setOnClickListener(new ClickDispatcher(3, this, bike));
    }
}
