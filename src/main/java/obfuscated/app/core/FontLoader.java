/*
 * Loads a Typeface for a named font from an AssetManager.
 */
package obfuscated.app.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public interface FontLoader
{
    Typeface load(AssetManager manager, String font);
}
