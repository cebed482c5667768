package obfuscated.app.core;

/** A request waiting in a RequestDispatcher's queue. */
public class QueuedRequest {
}
