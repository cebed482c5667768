package obfuscated.app.core;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.dradelix.tracking.common.GalleryActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What a PermissionRequest reports to. Kind 1, the gallery picker: granted, the device's image
 * albums (one HashMap each: bucket_id, bucket_name, file_path of its newest image) fill the
 * thumbnail list; refused, the picker closes.
 */
public final class PermissionCallback {
    public final Object target;
    public final int kind;

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onPermissionGranted() {
        GalleryActivity gallery = (GalleryActivity) target;
        if (gallery.galleryAdapter.multiSelect) {
            gallery.selectButton.setVisibility(View.VISIBLE);
            gallery.lastLine.setVisibility(View.VISIBLE);
        }
        LinkedHashMap<String, HashMap<String, String>> albums = new LinkedHashMap<>();
        try (Cursor cursor = gallery.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (albums.containsKey(cursor.getString(0))) {
                    continue;
                }
                HashMap<String, String> album = new HashMap<>();
                album.put("bucket_id", cursor.getString(0));
                album.put("bucket_name", cursor.getString(1));
                album.put("file_path", cursor.getString(2));
                albums.put(cursor.getString(0), album);
            }
        }
        gallery.thumbnailAdapter.items.addAll(albums.values());
        gallery.thumbnailAdapter.notifyDataSetChanged();
    }

    public void onPermissionDenied(List<String> deniedPermissions) {
        ((GalleryActivity) target).finish();
    }
}
