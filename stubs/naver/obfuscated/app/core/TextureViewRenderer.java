/*
 * Stand-in for the Naver Maps SDK's TextureView renderer (the SDK is not served; a renderer is not
 * rebuilt): draws nothing.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.TextureView;

import com.naver.maps.map.MapView;
import com.naver.maps.map.renderer.MapRenderer;

public final class TextureViewRenderer extends MapRenderer {
    public TextureViewRenderer(MapView mapView, Context context, TextureView view, Object l0, Object m0,
            Object g0, Object h0) {
    }
}
