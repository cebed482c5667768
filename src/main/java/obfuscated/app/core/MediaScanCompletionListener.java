package obfuscated.app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Hears that the media scanner has added a new photo (a camera shot of the famous mountain screen,
 * kind 0, or of the profile, kind 1) to the device's media store, where the gallery picker finds it.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object owner;
    public final int kind;

    public MediaScanCompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("MediaScan", "scanned " + path + " -> " + uri);
    }
}
