package obfuscated.app.core;

import android.app.Dialog;
import android.view.View;

/** A button of a custom two-button dialog: closes the dialog, then which 0 calls onCancel, else onClose. */
public class DialogButtonListener implements View.OnClickListener {
    public final CloseCallback callback;
    public final Dialog dialog;
    public final int which;

    public DialogButtonListener(CloseCallback callback, Dialog dialog, int which) {
        this.callback = callback;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (which == 0) callback.onCancel();
        else callback.onClose();
    }
}
