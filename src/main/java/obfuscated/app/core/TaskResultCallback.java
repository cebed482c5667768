package obfuscated.app.core;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzb;
import com.google.android.gms.internal.fido.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The FIDO service's answer to a registration request, handed to the caller's task (as the FIDO client's callback). */
public final class TaskResultCallback extends zzb implements zzr {
    public final TaskCompletionSource source;

    public TaskResultCallback(TaskCompletionSource source) {
        super("com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
        this.source = source;
    }

    @Override
    public void zzb(Status status, PendingIntent intent) {
        TaskUtil.setResultOrApiException(status, intent, source);
    }
}
