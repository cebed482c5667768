package obfuscated.app.core;

import android.os.Bundle;

/**
 * The bus event of flags, posted on greenrobot's EventBus from one screen to the others: a Bundle
 * of "Y" flags such as login_done, login_out, feed_refrash, follw_route_click, agree_1, agree_2.
 */
public class BundleEvent {
    public final Bundle bundle;

    public BundleEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
