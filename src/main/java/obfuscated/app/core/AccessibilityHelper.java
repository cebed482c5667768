package obfuscated.app.core;

import android.os.Bundle;

/**
 * Answers the accessibility queries about a view's virtual children (AccessibilityProvider hands
 * them on); a view with none answers null and false.
 */
public class AccessibilityHelper {

    public NodeWrapper findVirtualNode(int virtualViewId) {
        return null;
    }

    public NodeWrapper findFocusNode(int focusType) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
