package obfuscated.app.core;

import android.util.Log;

/** Logs the answer to an app-indexing upload. */
public final class IndexingResponseHandler implements GraphCallback {
    @Override
    public void onResult(EventResponse response) {
        Log.d("ViewIndexer", "App index sent to Facebook: " + response.jsonObject);
    }
}
