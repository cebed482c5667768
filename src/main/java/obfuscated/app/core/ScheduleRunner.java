package obfuscated.app.core;

/** Runs its scheduled work when a broadcast says it is due (DispatchReceiver kind 0). */
public interface ScheduleRunner {
    void runScheduled();
}
