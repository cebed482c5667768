package obfuscated.app.core;

import android.os.Bundle;
import android.os.IInterface;

/** The Play Integrity service's callback, one Bundle per result (ExpressIntegrityCallbackStub). */
public interface IntegrityCallback extends IInterface {
    void onPrepareResult(Bundle result);

    void onTokenResult(Bundle result);

    void onRequestResult(Bundle result);

    void onStatusResult(Bundle result);
}
