package obfuscated.app.core;

import java.util.HashSet;
import java.util.Set;

/** The task sources that a connection still has to complete, removed under lock (TaskDispatcher3 kind 8). */
public class CompletionTracker {
    public final Object lock = new Object();
    public final Set listeners = new HashSet();
}
