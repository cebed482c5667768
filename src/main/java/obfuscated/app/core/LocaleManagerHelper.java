package obfuscated.app.core;

import android.app.LocaleManager;
import android.os.LocaleList;

/** Reads and sets the app's locales on the platform locale manager (Android 13+). */
public final class LocaleManagerHelper {

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
