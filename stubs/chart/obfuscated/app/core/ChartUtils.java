/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): size helpers.
 */
package obfuscated.app.core;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ChartUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The height in pixels of the text drawn with the paint. */
    public static int textHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
