package obfuscated.app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has added a file; kind picks the owner: 0 (a photo picked on the
 * famous mountain detail) and 1 (the profile's camera picture, which is uploaded without waiting
 * for the scan) only log it.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object owner;
    public final int kind;

    public MediaScanCompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "scanned " + path + " as " + uri);
    }
}
