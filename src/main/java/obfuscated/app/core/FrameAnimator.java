/*
 * Plays an AnimationDrawable's frames through an ObjectAnimator that steps the drawable's current
 * index from the first frame to the last, or from the last to the first when reversed. The timing
 * comes from a FrameInterpolator built from the same drawable, and start, stop and reverse go
 * straight to that one animator.
 */
package obfuscated.app.core;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimator extends CoroutineDispatch {
    public final ObjectAnimator animator;
    public final boolean hasReversibleFlag;

    public FrameAnimator(final AnimationDrawable animationDrawable, final boolean reversed, final boolean hasReversibleFlag) {
        super(0);
        final int numberOfFrames = animationDrawable.getNumberOfFrames();
        int toFrame = 0;
        int fromFrame;
        // With five frames, reversed runs index 4 down to 0 and forward runs 0 up to 4.
        if (reversed) {
            fromFrame = numberOfFrames - 1;
        }
        else {
            fromFrame = 0;
        }
        if (!reversed) {
            toFrame = numberOfFrames - 1;
        }
        final FrameInterpolator interpolator = new FrameInterpolator(animationDrawable, reversed);
        final ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", new int[] { fromFrame, toFrame });
        // Starting this animator cancels any other ObjectAnimator running on the same drawable and
        // property.
        ofInt.setAutoCancel(true);
        ofInt.setDuration(interpolator.totalDuration);
        ofInt.setInterpolator(interpolator);
        this.hasReversibleFlag = hasReversibleFlag;
        this.animator = ofInt;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }

    @Override
    public final boolean canReverse() {
        return this.hasReversibleFlag;
    }
}
