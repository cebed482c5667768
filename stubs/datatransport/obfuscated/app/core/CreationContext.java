/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): what a transport
 * backend is made with, the application context and a clock.
 */
package obfuscated.app.core;

import android.content.Context;

public final class CreationContext {
    public final Context applicationContext;
    public final Clock clock;

    public CreationContext(Context applicationContext, Clock clock) {
        this.applicationContext = applicationContext;
        this.clock = clock;
    }
}
