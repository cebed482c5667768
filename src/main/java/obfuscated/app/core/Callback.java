package obfuscated.app.core;

import android.os.Bundle;

/**
 * Receives the results that arrive at a RemoteStub.
 */
public interface Callback {
    void onResult(int resultCode, Bundle resultData);
}
