package obfuscated.app.core;

/** Told of the sign-in hub task's result (as a Loader's OnLoadCompleteListener). */
public interface SignInCallback {
}
