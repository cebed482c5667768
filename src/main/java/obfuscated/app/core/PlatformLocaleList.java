package obfuscated.app.core;

import android.os.LocaleList;

/** The platform's locale list, wrapped for AppLocaleList. */
public final class PlatformLocaleList {
    public final LocaleList locales;

    public PlatformLocaleList(LocaleList locales) {
        this.locales = locales;
    }
}
