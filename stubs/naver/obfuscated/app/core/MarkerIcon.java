/*
 * Stand-in for the Naver Maps SDK's overlay image (the SDK is not served): a marker's icon, given
 * as a drawable resource.
 */
package obfuscated.app.core;

public final class MarkerIcon {
    public final int resourceId;

    public MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
    }
}
