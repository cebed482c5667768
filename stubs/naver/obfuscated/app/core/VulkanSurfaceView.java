/*
 * Stand-in for the Naver Maps SDK's Vulkan surface view (the SDK is not served; Vulkan is never
 * available here).
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.View;

public final class VulkanSurfaceView extends View {
    public VulkanSurfaceView(Context context) {
        super(context);
    }
}
