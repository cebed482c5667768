/*
 * Binds each photo of the list to a grid cell and loads its thumbnail with Glide. A cell tap
 * passes the photo object itself to the listener, while a delete tap passes a one-entry map, so
 * the listener tells the two apart by type.
 */
package obfuscated.app.core;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The famous mountain's photo grid: a tap hands the photo to the listener; the member's own photos
 * have a delete button, which hands the listener a map holding the photo's uid.
 */
public final class PhotoAdapter extends RecyclerAdapter {
    public final RequestManager imageLoader;
    public final ArrayList list;
    public final ResultCallback listener;

    public PhotoAdapter(RequestManager imageLoader, ArrayList list, ResultCallback listener) {
        this.imageLoader = imageLoader;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder, since each bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_famouse_photo, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MountainModel.PhotoObj photo = (MountainModel.PhotoObj) list.get(position);
        View view = holder.itemView;
        imageLoader.load(photo.getFile_url_thumb()).into((ImageView) view.findViewById(R.id.photoImageView));
        // The lambda captures the photo bound now; each bind replaces the listener, so a recycled
        // cell reports its current photo.
        view.setOnClickListener(v -> listener.onResult(photo));
        View deleteButton = view.findViewById(R.id.photoDeleteBt);
        // Shown only when the photo's member id equals the current member's; TextUtils.equals
        // accepts null on either side.
        deleteButton.setVisibility(TextUtils.equals(photo.getMember_id(), TrackingUtils.getMemberId()) ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(v -> {
            HashMap<String, String> uid = new HashMap<>();
            // The uid is sent as text, e.g. uid 42 becomes "42".
            uid.put("uid", "" + photo.getUid());
            listener.onResult(uid);
        });
    }

    @Override
    public final int getItemCount() {
        // The count is the list's current size, so the owner must notify the adapter after
        // changing the list.
        return list.size();
    }
}
