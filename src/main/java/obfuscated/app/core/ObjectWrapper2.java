package obfuscated.app.core;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An object handed across a binder (Play services' IObjectWrapper).
 */
public interface ObjectWrapper2 extends IObjectWrapper {
}
