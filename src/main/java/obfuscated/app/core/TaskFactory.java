package obfuscated.app.core;

/** A factory picked by kind, with an optional argument. */
public class TaskFactory {
    public final int kind;
    public final Object arg;

    public TaskFactory(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
