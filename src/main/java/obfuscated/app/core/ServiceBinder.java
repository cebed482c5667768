/*
 * Binder subclass that adds nothing and keeps every default Binder behaviour.
 */
package obfuscated.app.core;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}
