/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the sender of the SDK's start
 * report, with the context, the SDK's store and the handler that gets the reply's values (message 0).
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CAppReporter {
    public final Context context;
    public final PreferenceStore store;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        DebugFlags.log("report message " + msg.what + ": " + msg.obj);
        return true;
    });

    public CAppReporter(Context context) {
        this.context = context;
        this.store = new PreferenceStore(context);
    }
}
