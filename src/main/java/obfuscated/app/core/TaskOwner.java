package obfuscated.app.core;

/**
 * The owner of a TaskHolder's task.
 */
public interface TaskOwner {
}
