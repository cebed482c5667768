package obfuscated.app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.ImageViewPager;

/**
 * The buttons of the photo preview: kind 0 asks for the photos' source (an Instagram account, which
 * its button checks in the browser) and returns it as source_title with RESULT_OK; kind 1 cancels.
 */
public final class PhotoButtonListener implements View.OnClickListener {
    public final ImageViewPager activity;
    public final int kind;

    public PhotoButtonListener(ImageViewPager activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        EditText sourceEdit = new EditText(activity);
        sourceEdit.setHint(R.string.famouseDetail_sourceTitleHint);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(sourceEdit)
                .setNeutralButton(R.string.famouseDetail_sourceCheckText, null)
                .setNegativeButton(R.string.comm_cnacel, null)
                .setPositiveButton(R.string.comm_confirm, (d, which) -> {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("source_title", BundleUtils.getTrimmedText(sourceEdit)));
                    activity.finish();
                }).show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ClickDispatcher(2, activity, sourceEdit));
    }
}
