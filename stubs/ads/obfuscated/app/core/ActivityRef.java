/*
 * Stand-in for the main screen's banner host (what the app calls ActivityRef): neither the AdMob
 * banner nor the other network's banner is requested, so the container stays empty and the house ad
 * stays visible. Ad services are not rebuilt.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityRef {
    public final Activity activity;
    public final LinearLayout adContainer;
    public final LinearLayout houseAdLayout;

    public ActivityRef(Activity activity, LinearLayout adContainer, LinearLayout houseAdLayout) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.houseAdLayout = houseAdLayout;
    }

    public void showAdmobBanner() {
        houseAdLayout.setVisibility(View.VISIBLE);
    }

    public void showOtherBanner() {
        houseAdLayout.setVisibility(View.VISIBLE);
    }
}
