package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.common.GalleryActivity;

import java.util.List;

/**
 * What a PermissionRequest reports to. Kind 1, the gallery picker: granted, the album list reads
 * the device's image albums (and multiple pick shows its select button); refused, the picker
 * closes.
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
        gallery.thumbnailAdapter.load();
    }

    public void onPermissionDenied(List<String> deniedPermissions) {
        ((GalleryActivity) target).finish();
    }
}
