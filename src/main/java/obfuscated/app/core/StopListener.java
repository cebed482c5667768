package obfuscated.app.core;

/** Told that a started job failed, with why (TaskDispatcher3's trigger registration). */
public interface StopListener {
    void onFailure(Throwable error);
}
