package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradelix.tracking.R;

/**
 * The item view must be a ViewGroup, or the cast fails. The lookups return null if either id is
 * missing from the layout.
 */
public final class RegionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final TextView regionView;
    public final TextView selectedView;

    public RegionViewHolder(View view) {
        super(view);
        this.container = (ViewGroup) view;
        this.selectedView = (TextView) this.container.findViewById(R.id.regionSelectedView);
        this.regionView = (TextView) this.container.findViewById(R.id.regionView);
    }
}
