package obfuscated.app.core;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels with the system's display density. */
public final class UnitConverter {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
