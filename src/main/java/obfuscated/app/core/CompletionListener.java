package obfuscated.app.core;

import android.os.Bundle;

import com.facebook.FacebookException;

/** Told when a Facebook web dialog completes (as its WebDialog.OnCompleteListener): its values, or the error. */
public interface CompletionListener {
    void deliverResult(Bundle values, FacebookException error);
}
