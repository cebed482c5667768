package obfuscated.app.core;

import androidx.fragment.app.DialogFragment;

/** A dialog closed by a posted task (TaskRunner kind 19); requestCode is the code it answers under. */
public class DelayedDialogFragment extends DialogFragment {
    public static int requestCode;

    /** Closes the dialog at once, even after the state was saved. */
    public void dismissNow() {
        dismissAllowingStateLoss();
    }
}
