/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt): the base of the ad overlay
 * activity's delegate; onCreate shows no overlay.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.os.Bundle;

public class AbstractOverlayHelper {
    public final Activity activity;
    public int resultCode;

    public AbstractOverlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
