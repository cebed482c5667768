/*
 * The constructor copies each frame's duration once, in reverse frame order when reversed is true.
 * getInterpolation then walks that table to turn the animation's fraction into a frame position.
 */
package obfuscated.app.core;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Maps the time of a frame animation to its frame index, so that each frame keeps its own
 * duration (FrameAnimator).
 */
public final class FrameInterpolator implements TimeInterpolator {
    public final int[] frameTimes;
    public final int frames;
    public final int totalDuration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        frames = drawable.getNumberOfFrames();
        frameTimes = new int[frames];
        int total = 0;
        for (int i = 0; i < frames; i++) {
            int duration = drawable.getDuration(reversed ? frames - i - 1 : i);
            frameTimes[i] = duration;
            total += duration;
        }
        totalDuration = total;
    }

    @Override
    public float getInterpolation(float input) {
        // Rounds to the nearest millisecond of the whole run.
        int elapsed = (int) (input * totalDuration + 0.5f);
        int i = 0;
        // Durations 100 and 300 (total 400) at input 0.5 give elapsed 200. Frame 0 uses up 100,
        // then the loop stops at i=1 with 100 left.
        while (i < frames && elapsed >= frameTimes[i]) {
            elapsed -= frameTimes[i];
            i++;
        }
        // The example gives 1/2 + 100/400 = 0.75. At input 1 every frame is used up, i equals
        // frames, and the result is exactly 1.
        float inFrame = i < frames ? elapsed / (float) totalDuration : 0f;
        return i / (float) frames + inFrame;
    }
}
