package obfuscated.app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Fills a progress bar from 0 up to its target over the animation's duration.
 */
public final class ProgressAnimation extends Animation {
    public final ProgressBar progressBar;
    public final long target;

    public ProgressAnimation(ProgressBar progressBar, long target) {
        this.progressBar = progressBar;
        this.target = target;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        progressBar.setProgress((int) (target * interpolatedTime));
    }
}
