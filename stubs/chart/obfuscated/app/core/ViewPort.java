/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the chart's view port,
 * the rectangle that the data is drawn in.
 */
package obfuscated.app.core;

import android.graphics.RectF;

public final class ViewPort {
    public final RectF contentRect = new RectF();
}
