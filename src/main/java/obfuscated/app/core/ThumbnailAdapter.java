package obfuscated.app.core;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;

import java.util.ArrayList;

/**
 * The gallery's albums: one cell per folder of images, showing its newest image and its name; a tap
 * hands the album's name to the listener. load() reads the albums from the media store once reading
 * images is allowed.
 */
public final class ThumbnailAdapter extends RecyclerAdapter {
    public final Activity activity;
    public final RequestManager imageLoader;
    public final ResultCallback listener;
    /** Per album: its name, then the path of its newest image. */
    public final ArrayList<String[]> albums = new ArrayList<>();

    public ThumbnailAdapter(Activity activity, RequestManager imageLoader, ResultCallback listener) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    public final void load() {
        albums.clear();
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (!names.contains(cursor.getString(0))) {
                    names.add(cursor.getString(0));
                    albums.add(new String[]{cursor.getString(0), cursor.getString(1)});
                }
            }
        }
        refresh();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_gallery_album, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] album = albums.get(position);
        GalleryItemViewHolder cell = (GalleryItemViewHolder) holder;
        imageLoader.load(album[1]).into(cell.image);
        ((TextView) cell.root.findViewById(R.id.gallery_albumName)).setText(album[0]);
        cell.root.setOnClickListener(v -> listener.onResult(album[0]));
    }

    @Override
    public final int getItemCount() {
        return albums.size();
    }
}
