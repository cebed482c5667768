package obfuscated.app.core;

import kotlin.text.StringsKt;

/** Splitting text, handed on to Kotlin's string functions. */
public final class CharSequenceOps {

    /** The parts of the text between the delimiters, lazily. */
    public static Object splitToSequence(CharSequence text, Delimiter delimiter) {
        return StringsKt.splitToSequence(text, delimiter.values, false, 0);
    }
}
