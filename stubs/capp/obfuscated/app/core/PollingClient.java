/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a request that is sent again every
 * intervalSeconds; the listener of each reply (TaskDispatcher3) schedules the next send on handler,
 * and a failure goes to callback.
 */
package obfuscated.app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class PollingClient {
    public final String url;
    public final HashMap<String, String> params;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int intervalSeconds;
    public final ReportCallback callback;

    public PollingClient(String url, HashMap<String, String> params, int intervalSeconds, ReportCallback callback) {
        this.url = url;
        this.params = params;
        this.intervalSeconds = intervalSeconds;
        this.callback = callback;
    }

    public void poll(TaskListener listener) {
        RequestSender.post(params, url, new HashMap<>(), listener);
    }
}
