/*
 * Contract for showing something on an Activity with a ShowCallback.
 */
package obfuscated.app.core;

import android.app.Activity;

public interface DialogShower {
	void show(Activity activity, ShowCallback bridge);
}
