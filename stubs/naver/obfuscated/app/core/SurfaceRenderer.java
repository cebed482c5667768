/*
 * Stand-in for the Naver Maps SDK's GL surface view (the SDK is not served; a renderer is not
 * rebuilt): the plain view the map would be drawn on; it starts no GL.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.View;

import com.naver.maps.map.MapView;

public final class SurfaceRenderer extends View {
    public SurfaceRenderer(MapView mapView, Context context, MapViewOptions options) {
        super(context);
    }
}
