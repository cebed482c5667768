package obfuscated.app.core;

import android.content.DialogInterface;

/**
 * A dialog button action that runs launch() when clicked, then dismisses the dialog (as Play
 * services' dialog redirect).
 */
public abstract class PendingAction implements DialogInterface.OnClickListener {

    public abstract void launch();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            launch();
        } finally {
            dialog.dismiss();
        }
    }
}
