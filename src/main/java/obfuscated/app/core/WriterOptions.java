package obfuscated.app.core;

import java.nio.charset.Charset;

/** How a property-list document is written: its charset, dotted key prefixes, data as hex arrays, no trailing style. */
public final class WriterOptions {
    public final Charset charset;
    public final boolean prefixDots;
    public final boolean useHexArray;
    public final boolean ignoreTrailingStyle;

    public WriterOptions(Charset charset, boolean prefixDots, boolean useHexArray, boolean ignoreTrailingStyle) {
        this.charset = charset;
        this.prefixDots = prefixDots;
        this.useHexArray = useHexArray;
        this.ignoreTrailingStyle = ignoreTrailingStyle;
    }
}
