package obfuscated.app.core;

import android.app.Dialog;

/** A fragment showing a progress dialog that a posted task closes (TaskRunner kind 21). */
public class ProgressDialogFragment {
    public Dialog progressDialog;
}
