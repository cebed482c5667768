package obfuscated.app.core;

/** An unknown start mode of a coroutine (as Kotlin's NoWhenBranchMatchedException). */
public class StartModeException extends RuntimeException {
}
