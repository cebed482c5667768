package obfuscated.app.core;

import android.app.Dialog;
import android.view.View;

import com.dradelix.tracking.R;
import com.dradelix.tracking.tab.ActivityNaverFragment;

/**
 * The buttons of the tracking panel's save dialog (the finished activity's name and photo): kind 0
 * saves the activity under the typed name (an empty name keeps the dialog open with a message),
 * kind 1 closes the dialog and leaves the activity paused.
 */
public final class TrailDialogClickListener implements View.OnClickListener {
    public final ActivityNaverFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public TrailDialogClickListener(ActivityNaverFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            String subject = BundleUtils.getTrimmedText(fragment.trailNameInput);
            if (subject.isEmpty()) {
                fragment.showMessage(fragment.getString(R.string.activityGb_trailSubjectEmpty));
                return;
            }
            dialog.dismiss();
            fragment.uploadTrail(subject);
        } else {
            dialog.dismiss();
        }
    }
}
