/*
 * Stand-in for the Naver Maps SDK's overlay image (the SDK is not served): a marker's icon, given
 * as a drawable resource, or as a bitmap (resource 0), such as a view drawn into one.
 */
package obfuscated.app.core;

import android.graphics.Bitmap;

public final class MarkerIcon {
    public final int resourceId;
    public final Bitmap bitmap;

    public MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public MarkerIcon(Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
