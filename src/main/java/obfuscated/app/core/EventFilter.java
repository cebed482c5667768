package obfuscated.app.core;

import java.util.HashSet;
import java.util.Set;

/** The app event names that may not be sent, when filtering is on (as EventDeactivationManager). */
public final class EventFilter {
    public static boolean enabled;
    public static final Set blockedEventNames = new HashSet();
}
