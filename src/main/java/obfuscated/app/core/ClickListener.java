package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradelix.tracking.common.GalleryActivity;

/**
 * The gallery picker's buttons: 0 the title goes back (to the albums, or out of the picker), 1 the
 * select button returns the checked paths as all_path.
 */
public final class ClickListener implements View.OnClickListener {
    public final GalleryActivity activity;
    public final int kind;

    public ClickListener(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        String[] paths = activity.galleryAdapter.selected.toArray(new String[0]);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
        activity.finish();
    }
}
