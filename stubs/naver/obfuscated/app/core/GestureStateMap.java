/*
 * Stand-in for the Naver Maps SDK's gesture-state table (the SDK is not served). The map's gesture
 * handler keeps its state as a number (g.h, 1-based; BundleUtils.toIndex gives the index here); MapView
 * switches on this table's value: cases 1 to 11 are states with no gesture moving the camera, 12
 * and 13 a pan, pinch or rotate and a tilt under way, which an added or lifted finger stops.
 */
package obfuscated.app.core;

public final class GestureStateMap {
    public static final int[] a = new int[22];

    static {
        a[1] = 1;   // 2: a finger is down
        a[3] = 2;   // 4: lifted
        a[9] = 4;   // 10: a gesture was stopped
        a[16] = 5;  // 17: a two-finger tap zoomed out
        a[21] = 6;  // 22: a double-tap drag ended
        a[10] = 12; // 11: pan, pinch or rotate accepted
        a[11] = 12; // 12: pan, pinch or rotate moving
        a[13] = 13; // 14: tilt started
        a[14] = 13; // 15: tilting
    }
}
