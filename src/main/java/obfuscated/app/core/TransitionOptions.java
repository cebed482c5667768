package obfuscated.app.core;

import android.os.Build;

/**
 * How a source image is scaled down to a target size: the scale factor and how the sample size
 * is rounded (1 memory, 2 quality).
 */
public abstract class TransitionOptions {
    public static final TransitionOptions FIT_CENTER = new SampleScaler(4);
    public static final boolean SCALING_SUPPORTED = Build.VERSION.SDK_INT >= 19;

    public abstract int getSampleSizeRounding(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);
}
