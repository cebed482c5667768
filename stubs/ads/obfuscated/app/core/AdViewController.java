/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the web view of a search ad: its listener, click signals and context, the URL prefix of its own
 * pages, and its height. No ad is loaded, so the view stays empty.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdViewController {
    public AdListener adListener;
    public ClickSignals clickSignals;
    public final Context context;
    public final View view;
    public final String baseUrl;

    public AdViewController(Context context, View view, String baseUrl) {
        this.context = context;
        this.view = view;
        this.baseUrl = baseUrl;
    }

    /** The URL prefix of the ad's own pages. */
    public String zzq() {
        return baseUrl;
    }

    public void resizeTo(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
