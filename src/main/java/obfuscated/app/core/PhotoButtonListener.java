package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.ImageViewPager;

/**
 * The photo preview's buttons. 0 save: asks for the photos' source (an Instagram account, which
 * the check button opens) and returns it as source_title with RESULT_OK; 1 cancel: RESULT_CANCELED.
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
        if (kind != 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_source_title);
        EditText sourceEdit = dialog.findViewById(R.id.sourceTitleEdit);
        dialog.findViewById(R.id.sourceCheckBt).setOnClickListener(new ClickDispatcher(2, activity, sourceEdit));
        dialog.findViewById(R.id.dialogCancelBt).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialogOkBt).setOnClickListener(v -> {
            dialog.dismiss();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("source_title", BundleUtils.getTrimmedText(sourceEdit)));
            activity.finish();
        });
        dialog.show();
    }
}
