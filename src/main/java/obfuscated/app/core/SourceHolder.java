/*
 * Holds one AppContextProvider, fixed at construction.
 */
package obfuscated.app.core;

public final class SourceHolder {
    public final AppContextProvider source;

    public SourceHolder(AppContextProvider source) {
        this.source = source;
    }
}
