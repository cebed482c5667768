/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement's
 * registration of triggers for an app: its root (under two names), the retry delay, its log.
 */
package obfuscated.app.core;

public class ContextHolder implements ServiceHost2 {
    public final AppContext appContext;
    public final AppContext context;
    public int backoffSeconds = 1;

    public ContextHolder(AppContext appContext) {
        this.appContext = appContext;
        this.context = appContext;
    }

    public EventLogger getLogger() {
        return appContext.eventLogger;
    }
}
