package obfuscated.app.core;

import android.os.IInterface;

/** The callback binder of a custom tabs session (as androidx.browser's ICustomTabsCallback). */
public interface CallbackInterface extends IInterface {
}
