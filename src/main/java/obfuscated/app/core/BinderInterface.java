package obfuscated.app.core;

import android.os.IInterface;

/** A binder interface to a bound service (the custom tabs service of BinderWrapper). */
public interface BinderInterface extends IInterface {
}
