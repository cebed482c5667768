/*
 * Stand-in for the Naver Maps SDK's snapshot callback (the SDK is not served): handed the picture
 * of the map that NaverMap.r(...) took.
 */
package obfuscated.app.core;

import android.graphics.Bitmap;

public interface SnapshotCallback {
    void onSnapshot(Bitmap snapshot);
}
