package obfuscated.app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app-wide locale state of the activity delegates (as AppCompatDelegate): the live delegates,
 * held weakly, the locales stored for the app, and whether they reached the platform.
 */
public abstract class AppLocaleManager {
    public static final ArrayList<WeakReference<AppLocaleManager>> activeDelegates = new ArrayList<>();
    public static AppLocaleList storedAppLocales;
    public static boolean syncedToPlatform;
}
