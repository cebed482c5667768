package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

/** The app's base of list adapters: refresh redraws the whole list. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void refresh() {
        notifyDataSetChanged();
    }
}
