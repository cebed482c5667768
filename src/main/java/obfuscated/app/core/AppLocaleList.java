package obfuscated.app.core;

import android.os.LocaleList;

/** The app's chosen locales (as LocaleListCompat); empty means "follow the system". */
public final class AppLocaleList {
    public static final AppLocaleList emptyList = new AppLocaleList(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList impl;

    public AppLocaleList(PlatformLocaleList impl) {
        this.impl = impl;
    }

    public boolean isEmpty() {
        return impl.locales == null || impl.locales.isEmpty();
    }
}
