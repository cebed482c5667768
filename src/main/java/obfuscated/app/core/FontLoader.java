package obfuscated.app.core;

import android.content.res.AssetManager;

public interface FontLoader
{
    /**
     * Loads the named font using the given asset manager.
     */
    Typeface2 load(AssetManager manager, String font);
}
