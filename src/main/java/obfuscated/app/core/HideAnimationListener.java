/*
 * Runs when a bar animation ends and applies the outcome to the shared ActionBarController. It
 * reads and clears the controller's animator, container and action-mode fields. The mode is fixed
 * at construction.
 */
package obfuscated.app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

// Mode 0 finishes hiding the bar; any other mode only clears the animator and requests a layout.
public final class HideAnimationListener extends AnimationListenerAdapter {

    public final int mode;
    public final ActionBarController toolbarOwner;

    public HideAnimationListener(ActionBarController toolbarOwner, int mode) {
        super(0);
        this.mode = mode;
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    public final void onAnimationFinished() {
        ActionBarController toolbarOwner;

        switch (this.mode) {
            case 0:
                toolbarOwner = this.toolbarOwner;
                // Both translations are reset only when content was animated and a content view
                // exists, which leaves the views at their laid-out positions once hidden.
                if (toolbarOwner.animateContent && toolbarOwner.contentView != null) {
                    toolbarOwner.contentView.setTranslationY(0f);
                    toolbarOwner.container.setTranslationY(0f);
                }
                toolbarOwner.container.setVisibility(View.GONE);
                toolbarOwner.container.setTransitioning(false);
                toolbarOwner.currentAnimator = null;
                // The callback is read first and both action-mode fields are cleared after
                // onDestroy, so a later finish finds no callback and does not destroy the mode
                // twice.
                final ActionModeCallback callback = toolbarOwner.actionModeCallback;
                if (callback != null) {
                    callback.onDestroy(toolbarOwner.actionMode);
                    toolbarOwner.actionMode = null;
                    toolbarOwner.actionModeCallback = null;
                }
                if (toolbarOwner.overlayLayout != null) {
                    // Asks the platform to dispatch window insets to the overlay again now that
                    // the container is gone.
                    ViewCompat.requestApplyInsets(toolbarOwner.overlayLayout);
                    return;
                }
                break;

            default:
                toolbarOwner = this.toolbarOwner;
                toolbarOwner.currentAnimator = null;
                this.toolbarOwner.container.requestLayout();
                break;
        }
    }
}
