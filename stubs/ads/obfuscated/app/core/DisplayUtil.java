/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * screen size helpers.
 */
package obfuscated.app.core;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
