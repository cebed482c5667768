/*
 * Binds MountainModel.RegionObj items to RegionViewHolder chips, which are inflated from the
 * layout handed to ItemListAdapter. A tap on a chip's container sends that chip's region to the
 * listener.
 */
package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * The main screen's region chips: each shows its name, the selected one in its highlighted view.
 * A tapped chip goes to listener as its RegionObj.
 */
public final class RegionAdapter extends ItemListAdapter {
    public RegionAdapter(ArrayList items, ResultCallback listener) {
        // Passes null first and viewholder_region as the layout to ItemListAdapter, whose layout,
        // items and listener fields this class reads.
        super(null, items, listener, R.layout.viewholder_region);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(ResourceUtils.inflate(parent, layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RegionViewHolder holder = (RegionViewHolder) viewHolder;
        MountainModel.RegionObj region = (MountainModel.RegionObj) items.get(position);
        holder.regionView.setText(region.getRegion_name());
        // Both text views get the name, and exactly one of them is visible: selectedView when the
        // region is selected, regionView when it is not. INVISIBLE keeps both laid out.
        holder.selectedView.setText(region.getRegion_name());
        holder.selectedView.setVisibility(region.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.regionView.setVisibility(region.isSelected() ? View.INVISIBLE : View.VISIBLE);
        // Each bind replaces the listener, so a tap reports the region most recently bound to this
        // holder.
        holder.container.setOnClickListener(view -> listener.onResult(region));
    }
}
