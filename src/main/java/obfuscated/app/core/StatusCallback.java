/*
 * Receives a Status through the Play services callback stub and sets it as the result of the held
 * pending result holder.
 */
package obfuscated.app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class StatusCallback extends IStatusCallback.Stub {
    public final BaseImplementation.ResultHolder pendingResult;

    public StatusCallback(BaseImplementation.ResultHolder pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onResult(Status status) {
        // No check is made on the status, so failures are delivered the same way.
        this.pendingResult.setResult(status);
    }
}
