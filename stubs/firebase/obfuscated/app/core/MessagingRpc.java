/*
 * Stand-in for a Firebase Cloud Messaging internal (messaging is not rebuilt): the call that sends
 * a request to Play services' messaging service. There is no such service here, so each request
 * fails as it does on a device without Play services.
 */
package obfuscated.app.core;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class MessagingRpc {
    public Task sendRequest(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
