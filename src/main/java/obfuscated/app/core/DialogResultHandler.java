package obfuscated.app.core;

import android.os.Bundle;

import com.facebook.FacebookException;

/** Handles the outcome of a Facebook dialog for its request. */
public interface DialogResultHandler {
    void onDialogComplete(DialogRequest request, Bundle values, FacebookException error);
}
