package obfuscated.app.core;

import android.app.Dialog;
import android.content.Context;

/** Holds the dialog that a list in it belongs to (ListItemClickHandler closes it). */
public final class DialogController {
    public final ListDialog dialog;

    public DialogController(Context context) {
        this.dialog = new ListDialog(context);
    }

    /** A dialog closed by its list. */
    public static final class ListDialog extends Dialog {

        public ListDialog(Context context) {
            super(context);
        }

        public void close() {
            dismiss();
        }
    }
}
