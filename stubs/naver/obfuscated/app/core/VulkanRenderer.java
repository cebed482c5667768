/*
 * Stand-in for the Naver Maps SDK's Vulkan renderer (the SDK is not served; a renderer is not
 * rebuilt): never supported here, so MapView falls back to another surface.
 */
package obfuscated.app.core;

import android.content.Context;

import com.naver.maps.map.MapView;
import com.naver.maps.map.renderer.vulkan.VulkanMapRenderer;

public final class VulkanRenderer extends VulkanMapRenderer {
    public VulkanRenderer(MapView mapView, Context context, VulkanSurfaceView view, Object l0, Object m0,
            Object i0) {
    }
}
