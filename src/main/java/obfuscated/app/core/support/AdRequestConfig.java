package obfuscated.app.core.support;

/**
 * Ad request configuration; -1 means a tag is unset.
 */
public final class AdRequestConfig {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
