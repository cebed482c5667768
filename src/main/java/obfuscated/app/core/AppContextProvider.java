package obfuscated.app.core;

/**
 * The app instance that gives its parts their context.
 */
public class AppContextProvider {
}
