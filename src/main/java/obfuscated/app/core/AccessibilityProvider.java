package obfuscated.app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Forwards the framework's accessibility queries to AccessibilityHelper.
 */
public class AccessibilityProvider extends AccessibilityNodeProvider {
    public final AccessibilityHelper host;

    public AccessibilityProvider(AccessibilityHelper accessibilityHelper) {
        this.host = accessibilityHelper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        AccessibilityHelper accessibilityHelper = this.host;
        NodeWrapper findVirtualNode = accessibilityHelper.findVirtualNode(i);
        // An unknown virtual id yields null, which the framework takes as no node.
        return findVirtualNode == null ? null : findVirtualNode.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
        this.host.getClass();
        // Text search always returns null, which means no matches.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityHelper accessibilityHelper = this.host;
        NodeWrapper findFocusNode = accessibilityHelper.findFocusNode(i);
        // Null when no node holds focus of the requested type.
        return findFocusNode == null ? null : findFocusNode.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.host.performAction(i, i2, bundle);
    }
}
