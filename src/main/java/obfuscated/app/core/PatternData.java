package obfuscated.app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Serial form of a SerializablePattern: the pattern text and its flags.
 */
public final class PatternData implements Serializable {
    public final String pattern;
    public final int flags;

    public PatternData(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private Object readResolve() {
        return new SerializablePattern(Pattern.compile(this.pattern, this.flags));
    }
}
