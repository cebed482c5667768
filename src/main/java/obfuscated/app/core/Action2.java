package obfuscated.app.core;

/**
 * An action to run later.
 */
public abstract class Action2 {
    public abstract void execute();
}
