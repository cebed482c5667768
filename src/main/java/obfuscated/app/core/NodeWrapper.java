package obfuscated.app.core;

import android.view.accessibility.AccessibilityNodeInfo;

/** Holds the framework's node info of one (virtual) view. */
public final class NodeWrapper {
    public final AccessibilityNodeInfo info;

    public NodeWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
