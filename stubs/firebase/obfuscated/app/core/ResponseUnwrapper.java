/*
 * Stand-in for a Firebase Cloud Messaging internal (messaging is not rebuilt): takes the reply of a
 * messaging request as the task's result.
 */
package obfuscated.app.core;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResponseUnwrapper implements SuccessContinuation<Bundle, Bundle> {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    @Override
    public Task<Bundle> then(Bundle reply) {
        return Tasks.forResult(reply);
    }
}
