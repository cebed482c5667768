/*
 * Chooses an image scale factor and a sample-size rounding value from the mode number, deferring
 * to the FIT_CENTER strategy in mode 2 and to the SCALING_SUPPORTED switch in mode 4.
 */
package obfuscated.app.core;

/**
 * Picks scale factor and sample size rounding by mode.
 */
public final class SampleScaler extends TransitionOptions
{
    public final int mode;
    
    public SampleScaler(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final int getSampleSizeRounding(final int sourceWidth, final int sourceHeight, final int targetWidth, final int targetHeight) {
        if (mode == 2) {
            int rounding;
            // When the capped factor is exactly 1 the image is not shrunk and 2 is returned;
            // otherwise FIT_CENTER's own rounding is used.
            if (this.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight) == 1.0f) {
                rounding = 2;
            }
            else {
                rounding = TransitionOptions.FIT_CENTER.getSampleSizeRounding(sourceWidth, sourceHeight, targetWidth, targetHeight);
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
    public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int targetWidth, final int targetHeight) {
        if (mode == 2) {
            return Math.min(1.0f, TransitionOptions.FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
        }
        if (mode == 3) {
            // Takes the larger ratio so both target sides are covered: 100x200 into 50x50 gives
            // max(0.5, 0.25) = 0.5.
            return Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
        }
        if (mode == 4) {
            if (TransitionOptions.SCALING_SUPPORTED) {
                return Math.min((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
            }
            // Integer division, then rounding down to a power of two: 1000x800 into 300x300 gives
            // max(2, 3) = 3, highestOneBit 2, factor 0.5; a source smaller than the target gives
            // ratio 0 and factor 1.
            int ratio = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
            float factor;
            if (ratio == 0) {
                factor = 1.0f;
            }
            else {
                factor = 1.0f / Integer.highestOneBit(ratio);
            }
            return factor;
        }
        return 1.0f;
    }
}
