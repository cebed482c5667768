package obfuscated.app.core;

import android.view.View;
import android.view.animation.Animation;

/** Clears a finished slide from its view, so the view's own visibility and place hold again. */
public final class ClearAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public ClearAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
