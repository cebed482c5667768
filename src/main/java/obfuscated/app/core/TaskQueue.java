package obfuscated.app.core;

import java.util.ArrayList;
import java.util.List;

/** The task sources waiting on a call, removed under lock when their task completes (TaskDispatcher3). */
public class TaskQueue {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
}
