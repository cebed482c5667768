package obfuscated.app.core;

/** An installed Facebook app that can log the user in (its package). */
public final class NativeAuthTarget {
    public final String packageName;

    public NativeAuthTarget(String packageName) {
        this.packageName = packageName;
    }
}
