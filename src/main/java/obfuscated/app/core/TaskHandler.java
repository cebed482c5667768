package obfuscated.app.core;

/** The handler of a TaskDispatcher3 kind 9, which posts on the main thread. */
public interface TaskHandler {
}
