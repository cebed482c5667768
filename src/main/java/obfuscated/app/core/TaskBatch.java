package obfuscated.app.core;

import java.util.ArrayList;

/** Graph requests sent together, and what runs when all have answered (as the Facebook SDK's GraphRequestBatch). */
public class TaskBatch {
    public final ArrayList entries = new ArrayList();
}
