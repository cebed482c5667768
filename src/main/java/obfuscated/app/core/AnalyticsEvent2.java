package obfuscated.app.core;

import android.os.Bundle;

/**
 * The app's one bus event, posted on greenrobot's EventBus from one screen to the others: a Bundle
 * of "Y" flags such as login_done, login_out, feed_refrash, follw_route_click, agree_1, agree_2.
 */
public class AnalyticsEvent2 {
    public final Bundle bundle;

    public AnalyticsEvent2(Bundle bundle) {
        this.bundle = bundle;
    }
}
