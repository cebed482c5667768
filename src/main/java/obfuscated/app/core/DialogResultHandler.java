package obfuscated.app.core;

import android.os.Bundle;

/** Handles the outcome of a Facebook dialog for its request. */
public interface DialogResultHandler {
    void onDialogComplete(DialogRequest request, Bundle values, SdkException error);
}
