/*
 * Stand-in for Google Mobile Ads' banner view (what the app calls AdBanner): it keeps its size and
 * unit id, and loadAd requests nothing, so the view stays empty. Ad services are not rebuilt.
 */
package obfuscated.app.core;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBanner extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;

    public AdBanner(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
