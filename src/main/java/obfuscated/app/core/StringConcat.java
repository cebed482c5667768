package obfuscated.app.core;

/** Joins two strings through a builder (a line with its indent). */
public final class StringConcat {

    public static Object concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
