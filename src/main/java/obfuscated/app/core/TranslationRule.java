package obfuscated.app.core;

/** Whether a drawable's elevation overlay is drawn (as Material's ElevationOverlayProvider). */
public final class TranslationRule {
    public boolean enabled;
}
