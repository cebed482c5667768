/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the keys of each preference file that a PreferenceRegistry watches.
 */
package obfuscated.app.core;

import java.util.HashMap;

public final class PreferenceFilter {
    public final HashMap keysByFile;

    public PreferenceFilter(HashMap keysByFile) {
        this.keysByFile = keysByFile;
    }
}
