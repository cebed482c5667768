/*
 * Exposes one shared DefaultProvider instance, also typed as Object under DEFAULT_VALUE.
 */
package obfuscated.app.core;

public interface Defaults {

    DefaultProvider INSTANCE = new DefaultProvider();
    Object DEFAULT_VALUE = INSTANCE;

}
