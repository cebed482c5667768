package obfuscated.app.core;

/** Why the queued app events are sent (as the Facebook SDK's FlushReason). */
public enum FlushTrigger {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
