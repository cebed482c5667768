/*
 * Stand-in for the Naver Maps SDK's Vulkan renderer base (the SDK is not served): Vulkan is never
 * supported here.
 */
package com.naver.maps.map.renderer.vulkan;

import com.naver.maps.map.renderer.MapRenderer;

public abstract class VulkanMapRenderer extends MapRenderer {
    /** Whether Vulkan is supported. */
    public boolean h() {
        return false;
    }
}
