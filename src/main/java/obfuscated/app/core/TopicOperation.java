package obfuscated.app.core;

import java.util.regex.Pattern;

/**
 * A pending topic operation ("S" subscribe or "U" unsubscribe, and the topic), stored as
 * "operation!topic".
 */
public final class TopicOperation {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        this.serialized = operation + "!" + topic;
    }
}
