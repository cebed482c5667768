/*
 * Stand-in for the main screen's full-screen ad callback (what the app calls FullAdListener): it
 * would show a loaded ad over activity, but InterstitialAdLoader never loads one. Ad services are
 * not rebuilt.
 */
package obfuscated.app.core;

import android.app.Activity;

public class FullAdListener {
    public final Activity activity;

    public FullAdListener(Activity activity) {
        this.activity = activity;
    }
}
