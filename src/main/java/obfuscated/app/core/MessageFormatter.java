package obfuscated.app.core;

/**
 * Formats a check's message (as Guava's Strings.lenientFormat): each "%s" takes the next argument;
 * arguments left over are added in square brackets.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String lenientFormat(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            out.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        out.append(template.substring(start));
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }
}
