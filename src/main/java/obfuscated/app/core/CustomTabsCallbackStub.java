package obfuscated.app.core;

import android.os.Binder;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsCallback;

/** The binder that a custom tabs session calls back through, handing on to the app's callback (as CustomTabsClient's callback stub). */
public class CustomTabsCallbackStub extends Binder implements CallbackInterface {
    public final CustomTabsCallback callback;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
