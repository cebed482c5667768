package obfuscated.app.core;

/**
 * An action to run later.
 */
public abstract class Action {
    public abstract void execute();
}
