/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the headers of the SDK's requests,
 * which name the app and the device.
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static HashMap<String, String> from(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", context.getPackageName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
        return headers;
    }
}
