package obfuscated.app.core;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;

import java.util.ArrayList;

/**
 * The gallery picker's grid of one album's images (file paths, newest first). A tap goes to the
 * callback with the path; in multiple pick each image shows whether it is checked.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {
    public final Activity activity;
    public final RequestManager imageLoader;
    public final ResultCallback callback;
    public final String mode;
    public boolean multiSelect;
    public final ArrayList<String> items = new ArrayList<>();
    /** The checked paths in the order they were checked, kept across albums. */
    public final ArrayList<String> selected = new ArrayList<>();

    public GalleryAdapter(Activity activity, RequestManager imageLoader, ResultCallback callback, String mode) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.callback = callback;
        this.mode = mode;
    }

    /** Reads the images of the album (the media store's folder of that name). */
    public void loadAlbum(String albumName) {
        items.clear();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{albumName}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(cursor.getString(0));
            }
        }
        notifyDataSetChanged();
    }

    /** Checks the image, or unchecks it when it was checked. */
    public void toggle(String path) {
        if (!selected.remove(path)) {
            selected.add(path);
        }
        notifyItemChanged(items.indexOf(path));
    }

    @Override
    public GalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(GalleryItemViewHolder holder, int position) {
        String path = items.get(position);
        imageLoader.load(path).into(holder.image);
        holder.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selected.contains(path));
        holder.root.setOnClickListener(v -> callback.onResult(path));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
