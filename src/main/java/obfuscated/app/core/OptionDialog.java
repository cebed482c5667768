package obfuscated.app.core;

import android.app.AlertDialog;
import android.widget.EditText;

/** A list dialog shown by AlertDialogBuilder, handed to its TextListener with the chosen text. */
public class OptionDialog {
    public AlertDialog dialog;
    public EditText inputField;

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
