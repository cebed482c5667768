package obfuscated.app.core;

import android.os.LocaleList;

/** Turns comma-separated language tags ("ko-KR,en") into a locale list. */
public final class LocaleTagConverter {

    public static LocaleList toLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
