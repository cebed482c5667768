package obfuscated.app.core;

/**
 * Picks scale factor and sample size rounding by mode; n, n2 are source width and height, n3, n4
 * the target width and height.
 */
public final class SampleScaler extends TransitionOptions
{
    public final int mode;
    
    public SampleScaler(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final int getSampleSizeRounding(final int n, final int n2, final int n3, final int n4) {
        final int mode = this.mode;
        // Mode 2 never upscales. At exactly 1.0 it uses rounding 2 instead of following
        // FIT_CENTER.
        if (mode == 2) {
            int rounding;
            if (this.getScaleFactor(n, n2, n3, n4) == 1.0f) {
                rounding = 2;
            }
            else {
                rounding = TransitionOptions.FIT_CENTER.getSampleSizeRounding(n, n2, n3, n4);
            }
            return rounding;
        }
        if (mode == 3) {
            return 2;
        }
        if (mode == 4 && !TransitionOptions.SCALING_SUPPORTED) {
            return 1;
        }
        return 2;
    }
    
    @Override
    public final float getScaleFactor(final int n, int n2, final int n3, final int n4) {
        final int mode = this.mode;
        if (mode == 2) {
            return Math.min(1.0f, TransitionOptions.FIT_CENTER.getScaleFactor(n, n2, n3, n4));
        }
        if (mode == 3) {
            // Takes the larger ratio so both target sides are covered.
            return Math.max((float) n3 / n, (float) n4 / n2);
        }
        if (mode == 4) {
            if (TransitionOptions.SCALING_SUPPORTED) {
                return Math.min((float) n3 / n, (float) n4 / n2);
            }
            // Integer ratio rounded down to a power of two. Example: 1000x800 into 300x300 gives
            // max(2, 3) = 3, highestOneBit 2, factor 0.5.
            n2 = Math.max(n2 / n4, n / n3);
            float n5;
            // A zero ratio means the source is already smaller than the target, so it is left
            // unscaled.
            if (n2 == 0) {
                n5 = 1.0f;
            }
            else {
                n5 = 1.0f / Integer.highestOneBit(n2);
            }
            return n5;
        }
        return 1.0f;
    }
}
