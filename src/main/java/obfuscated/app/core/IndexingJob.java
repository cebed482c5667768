package obfuscated.app.core;

import java.util.Timer;

/** Sends the screen's view tree for app indexing every second while it changes (as the Facebook SDK's ViewIndexer). */
public class IndexingJob {
    public static int ERROR_CODE;
    public Timer timer;
    public String lastTreeHash;
}
