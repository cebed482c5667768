/*
 * Accessibility node provider that forwards each query about a virtual view to an
 * AccessibilityHelper. Node lookups go through the helper's findVirtualNode or findFocusNode and
 * unwrap the info held in the returned NodeWrapper, giving null when the helper finds nothing.
 * Actions are passed through to the helper unchanged.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProvider extends AccessibilityNodeProvider {
    public final AccessibilityHelper host;

    public AccessibilityProvider(AccessibilityHelper accessibilityHelper) {
        this.host = accessibilityHelper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityHelper accessibilityHelper = this.host;
        NodeWrapper findVirtualNode = accessibilityHelper.findVirtualNode(virtualViewId);
        return findVirtualNode == null ? null : findVirtualNode.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Text search returns null for every text and view id.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityHelper accessibilityHelper = this.host;
        NodeWrapper findFocusNode = accessibilityHelper.findFocusNode(focus);
        return findFocusNode == null ? null : findFocusNode.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performAction(virtualViewId, action, arguments);
    }
}
