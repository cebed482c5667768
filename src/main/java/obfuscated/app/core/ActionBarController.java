package obfuscated.app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;

/** The state of an action bar that its show and hide animations change (HideAnimationListener). */
public final class ActionBarController {
    public final ActionBarContainer container;
    public View contentView;
    public View overlayLayout;
    public boolean animateContent = true;
    public Object currentAnimator;
    public ActionModeCallback actionModeCallback;
    public Object actionMode;

    public ActionBarController(ActionBarContainer container) {
        this.container = container;
    }
}
