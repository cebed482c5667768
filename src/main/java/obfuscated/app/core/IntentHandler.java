package obfuscated.app.core;

import android.content.Intent;

/** Takes the intent of a broadcast it registered for (DispatchReceiver kind 1). */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
