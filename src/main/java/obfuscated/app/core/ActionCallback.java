package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;

import com.dradelix.tracking.common.GalleryActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback whose kind picks what it does with the value it gets. Kind 21: the gallery picker's
 * taps; an album (a HashMap from the thumbnail list) opens its images, an image (its path) is
 * returned as single_path, or checked and unchecked in multiple pick.
 */
public final class ActionCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 21: {
                GalleryActivity gallery = (GalleryActivity) target;
                if (value instanceof HashMap) {
                    gallery.galleryAdapter.loadAlbum((String) ((HashMap) value).get("bucket_id"));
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
        return Unit.INSTANCE;
    }
}
