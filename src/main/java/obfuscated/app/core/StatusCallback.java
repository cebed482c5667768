package obfuscated.app.core;

import com.google.android.gms.common.api.Status;

/**
 * Passes each received Status to pendingResult as its result.
 */
public final class StatusCallback extends StatusListener {
    public final StatusResultHolder pendingResult;

    public StatusCallback(StatusResultHolder pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onResult(Status status) {
        this.pendingResult.setResult(status);
    }
}
