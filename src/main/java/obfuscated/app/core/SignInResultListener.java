package obfuscated.app.core;

/** Takes the sign-in hub task's result on the thread that delivers it. */
public interface SignInResultListener extends SignInCallback {
    void deliverOnMain(Object result);

    void deliverOnWorker(Object result);
}
