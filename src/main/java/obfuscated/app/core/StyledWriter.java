/*
 * Holds the output writer and the formatting flags that value nodes read as they write themselves;
 * write hands this writer to the node, and finish is called once at the end.
 */
package obfuscated.app.core;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;

/** Writes a property-list document's values to out with the given options; finish ends the document. */
public final class StyledWriter {
    public final Writer out;
    public final Charset charset;
    public final boolean prefixDots;
    public final boolean useHexArray;
    public final boolean ignoreTrailingStyle;

    public StyledWriter(Writer out, Charset charset, boolean prefixDots, boolean useHexArray, boolean ignoreTrailingStyle) {
        this.out = out;
        this.charset = charset;
        this.prefixDots = prefixDots;
        this.useHexArray = useHexArray;
        this.ignoreTrailingStyle = ignoreTrailingStyle;
    }

    public void write(ValueNode node) throws IOException {
        node.writeTo(this);
    }

    public void finish() throws IOException {
        // The closing newline is written only when ignoreTrailingStyle is false; with it true the
        // output ends right after the last value.
        if (!ignoreTrailingStyle) {
            out.write('\n');
        }
    }
}
