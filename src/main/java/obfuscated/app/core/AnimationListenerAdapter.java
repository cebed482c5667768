package obfuscated.app.core;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/** A view animation listener that reports only the end of the animation, as onAnimationFinished. */
public class AnimationListenerAdapter implements ViewPropertyAnimatorListener {
    public final int kind;

    public AnimationListenerAdapter(int kind) {
        this.kind = kind;
    }

    public void onAnimationFinished() {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
