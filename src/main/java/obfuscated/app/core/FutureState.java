package obfuscated.app.core;

/** The link of a job to its parent (none when it has no parent). */
public class FutureState {
}
