package obfuscated.app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * The base of the main screen's lists: the items, the image loader (null for lists without
 * pictures), the listener that gets a tapped item, and rows of one layout (ListItemHolder).
 */
public abstract class ItemListAdapter extends RecyclerAdapter {
    public final RequestManager watcher;
    public final ArrayList items;
    public final ResultCallback listener;
    public final int layout;

    public ItemListAdapter(RequestManager watcher, ArrayList items, ResultCallback listener, int layout) {
        this.watcher = watcher;
        this.items = items;
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListItemHolder.inflate(parent, layout);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
