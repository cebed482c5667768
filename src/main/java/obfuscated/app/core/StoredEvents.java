package obfuscated.app.core;

import java.io.Serializable;
import java.util.HashMap;

/** App events kept on disk between runs, by token and app id (as the Facebook SDK's PersistedEvents). */
public class StoredEvents implements Serializable {
    public final HashMap events = new HashMap();
}
