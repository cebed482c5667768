package obfuscated.app.core;

/** Base of a behavior (AbstractHolder); it holds nothing. */
public abstract class BaseBehavior {
}
