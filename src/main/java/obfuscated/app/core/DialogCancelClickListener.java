package obfuscated.app.core;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of a custom dialog (the profile's trail-subject dialog, kind 7; the e-mail login
 * dialog, kind 0): it closes the dialog and nothing else.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public DialogCancelClickListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
