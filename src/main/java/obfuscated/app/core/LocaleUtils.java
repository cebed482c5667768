/*
 * Static wrappers over ICU ULocale. The methods that take Object cast the argument to ULocale and
 * throw ClassCastException for any other type.
 */
package obfuscated.app.core;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleUtils {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript(Object localeObj) {
        return ((ULocale) localeObj).getScript();
    }

    public static ULocale addLikelySubtags(Object localeObj) {
        return ULocale.addLikelySubtags((ULocale) localeObj);
    }
}
