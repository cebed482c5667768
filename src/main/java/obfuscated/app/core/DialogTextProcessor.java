package obfuscated.app.core;

import android.app.Activity;
import android.app.AlertDialog;

import com.dradelix.tracking.R;

/**
 * A two-button message dialog: the cancel button (label cancelText, by default comm_cnacel) calls
 * onCancel, the OK button (label confirmText, by default comm_confirm) calls onClose.
 */
public class DialogTextProcessor {
    public final Activity activity;
    public String cancelText;
    public String confirmText;

    public DialogTextProcessor(Activity activity) {
        this.activity = activity;
        this.cancelText = activity.getString(R.string.comm_cnacel);
        this.confirmText = activity.getString(R.string.comm_confirm);
    }

    public void showTwoButtonDialog(String message, CloseCallback callback) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setNegativeButton(cancelText, (dialog, which) -> callback.onCancel())
                .setPositiveButton(confirmText, (dialog, which) -> callback.onClose()).show();
    }

    /** Asks to confirm; the action runs only on OK. */
    public void openDialogConfirm(String message, ResultListener action) {
        showTwoButtonDialog(message, new CloseCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
                action.runTask();
            }
        });
    }
}
