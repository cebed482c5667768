/*
 * Stand-in for the Naver Maps SDK's MapView options (the SDK is not served): which surface the map
 * draws on (TextureView e0, Vulkan f0; both off: a GL surface) and the options handed on to the
 * renderer (g0 to m0), which draws nothing here.
 */
package obfuscated.app.core;

import android.content.Context;
import android.util.AttributeSet;

public final class MapViewOptions {
    public boolean e0;
    public boolean f0;
    public Object g0;
    public Object h0;
    public Object i0;
    public Object j0;
    public Object l0;
    public Object m0;

    /** The options of a MapView from its layout attributes: the defaults, since the app sets none. */
    public static MapViewOptions b(Context context, AttributeSet attrs) {
        return new MapViewOptions();
    }
}
