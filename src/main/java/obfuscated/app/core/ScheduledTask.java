package obfuscated.app.core;

/** An OkHttp task whose run returns the delay to its next run (WindowUpdateTask). */
public abstract class ScheduledTask extends QueueTask {

    public ScheduledTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long getNextDelay();

    @Override
    public final long runTask() {
        return getNextDelay();
    }
}
