package obfuscated.app.core;

import java.util.HashMap;

/** Values kept by the app-indexing copies. */
public final class ProfileCache {
    public static final HashMap entries = new HashMap();

    private ProfileCache() {
    }
}
