package obfuscated.app.core;

import android.content.DialogInterface;

/** The list settings of an alert dialog: its item click listener and whether it is single-choice. */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean singleChoice;
}
