/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a
 * task of the measurement root; kind 1 is the registration of trigger URIs once they are available,
 * which here has nothing to register (the triggers' flags are off).
 */
package obfuscated.app.core;

public final class AppContextTask implements Runnable {
    public final AppContext appContext;
    public final int kind;

    public AppContextTask(AppContext appContext, int kind) {
        this.appContext = appContext;
        this.kind = kind;
    }

    @Override
    public void run() {
        appContext.eventLogger.debugLog.log("Trigger URIs available, none to register");
    }
}
