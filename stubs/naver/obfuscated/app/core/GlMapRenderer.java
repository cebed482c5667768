/*
 * Stand-in for the Naver Maps SDK's GL renderer (the SDK is not served; a renderer is not rebuilt):
 * draws nothing.
 */
package obfuscated.app.core;

import android.content.Context;

import com.naver.maps.map.MapView;
import com.naver.maps.map.renderer.MapRenderer;

public final class GlMapRenderer extends MapRenderer {
    public GlMapRenderer(MapView mapView, Context context, SurfaceRenderer surface, Object l0, Object m0,
            Object g0, Object i0, Object j0, SurfaceRenderer view) {
    }
}
