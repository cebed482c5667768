package obfuscated.app.core;

/** The animated state of a progress indicator: how far it has grown in (0 to 1). */
public final class ProgressSpec {
    public float growFraction = 1f;
}
