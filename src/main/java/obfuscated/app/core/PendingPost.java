package obfuscated.app.core;

/** An event waiting in the EventBus copy's queue (TaskDispatcher3's pending posts), linked to the next one. */
public final class PendingPost {
    public PendingPost next;
}
