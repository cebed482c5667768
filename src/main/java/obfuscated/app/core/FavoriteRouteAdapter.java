package obfuscated.app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

import java.util.List;
import java.util.Map;

/**
 * The favourite routes of the tracking panel's dialog, one row each with the mountain's name: a
 * tap on the row hands its route (a Map) to the listener through ClickDispatcher's map action, a
 * tap on its delete button hands its position (an Integer).
 */
public final class FavoriteRouteAdapter extends RecyclerAdapter {
    public final List<Map> items;
    public final ResultCallback listener;

    public FavoriteRouteAdapter(List<Map> items, ResultCallback callback) {
        this.items = items;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_favorite_route, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.favoriteRouteName)).setText(String.valueOf(item.get("mntn_name")));
        holder.itemView.setOnClickListener(new ClickDispatcher(20, this, item));
        holder.itemView.findViewById(R.id.favoriteRouteDeleteBt).setOnClickListener(v -> listener.onResult(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
