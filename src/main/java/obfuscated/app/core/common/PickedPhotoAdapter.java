/*
 * Binds each map in the given list to a row that loads its picture from file_path, and turns a tap
 * on the row's remove button into a callback carrying that row's position. The adapter keeps the
 * list it was given rather than a copy, so changes made elsewhere appear after a notify call.
 */
package obfuscated.app.core.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.RecyclerAdapter;
import obfuscated.app.core.ResultCallback;

/**
 * The photos picked in the trail's modify dialog (maps with file_path and photo_name): each row
 * shows the picked file, and its remove button hands the listener the row's position.
 */
public final class PickedPhotoAdapter extends RecyclerAdapter {
    public final RequestManager imageLoader;
    public final ArrayList list;
    public final ResultCallback listener;

    public PickedPhotoAdapter(RequestManager imageLoader, ArrayList list, ResultCallback listener) {
        this.imageLoader = imageLoader;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row keeps
        // no view references, so each bind looks them up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_picked_photo, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashMap photo = (HashMap) list.get(position);
        View view = holder.itemView;
        imageLoader.load((String) photo.get("file_path")).into((ImageView) view.findViewById(R.id.photoView));
        // The position is captured at bind time, so every removal must be followed by a notify
        // call, as SlideAction does, before another row is tapped.
        view.findViewById(R.id.photoDeleteBt).setOnClickListener(v -> listener.onResult(position));
    }

    @Override
    public final int getItemCount() {
        // Reads the size of the shared list on each call, so the row count follows that list.
        return list.size();
    }
}
