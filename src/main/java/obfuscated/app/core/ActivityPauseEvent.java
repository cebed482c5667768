package obfuscated.app.core;

/** An activity's pause as the Facebook SDK's session tracker records it: when, and which activity. */
public final class ActivityPauseEvent {
    public final long eventTime;
    public final Object activityName;

    public ActivityPauseEvent(long eventTime, Object activityName) {
        this.eventTime = eventTime;
        this.activityName = activityName;
    }
}
