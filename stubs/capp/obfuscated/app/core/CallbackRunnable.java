/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a step run on the screen's thread;
 * kind 25 shows the loaded ad web view in the banner host of the callback (ActionCallback's
 * ActivityRef) in place of the house ad.
 */
package obfuscated.app.core;

import android.view.View;
import android.webkit.WebView;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;
    public final int argument;

    public CallbackRunnable(Object target, Object value, int kind, int argument) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ActivityRef host = (ActivityRef) ((ActionCallback) target).target;
            host.adContainer.removeAllViews();
            host.adContainer.addView((WebView) value);
            host.houseAdLayout.setVisibility(View.GONE);
        }
    }
}
