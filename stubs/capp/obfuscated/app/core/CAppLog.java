/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): its error log, written to logcat.
 */
package obfuscated.app.core;

import android.util.Log;

public final class CAppLog {
    public final String tag;

    public CAppLog(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
