package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;

import com.dradelix.tracking.common.GalleryActivity;

/**
 * One callback for several screens, the kind picking the job. Kind 21, the gallery picker's taps:
 * on the album list the value is an album's name, whose images are then shown; on an album the
 * value is an image's path, returned as single_path, or checked and unchecked in multiple pick.
 */
public final class ActionCallback implements ResultCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 21:
                GalleryActivity gallery = (GalleryActivity) owner;
                if (gallery.recyclerView.getAdapter() == gallery.thumbnailAdapter) {
                    gallery.galleryAdapter.loadAlbum((String) value);
                    gallery.recyclerView.setAdapter(gallery.galleryAdapter);
                } else if (gallery.galleryAdapter.multiSelect) {
                    gallery.galleryAdapter.toggle((String) value);
                } else {
                    gallery.setResult(Activity.RESULT_OK, new Intent().putExtra("single_path", (String) value));
                    gallery.finish();
                }
                break;
        }
    }
}
