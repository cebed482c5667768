package obfuscated.app.core;

/** The result of the launcher's ad-id task: the device's advertising id, or null when it is unknown. */
public final class TaskResult {
    public final String message;

    public TaskResult(String message) {
        this.message = message;
    }
}
