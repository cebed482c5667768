/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): its form POST (sent by RequestSender),
 * whose reply's body (or why it failed) goes to the callback, and the executor that its senders run on.
 */
package obfuscated.app.core;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpPoster {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private HttpPoster() {
    }

    /** The tag names the request for its sender; nothing cancels it here. */
    public static void post(HashMap<String, String> params, String url, Object tag, final FormReplyCallback callback) {
        RequestSender.post(params, url, new HashMap<>(), new TaskListener() {
            @Override
            public void onResultReceived(String body) {
                callback.onResponse(body);
            }

            @Override
            public void onResultFailed(String message) {
                callback.onError(message);
            }
        });
    }
}
