/*
 * Stand-in for a Firebase Messaging internal (push messaging is not rebuilt; the served library names these otherwise): the
 * service that handles the intents it is sent one by one and stops once the last is done.
 */
package obfuscated.app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IntentTaskService extends Service {
    public static int FLAG;
    private int runningTasks;
    private int lastStartId;

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        runningTasks++;
        return START_NOT_STICKY;
    }

    /** The intent's work is done; the service stops when nothing else runs. */
    public synchronized void handle(Intent intent) {
        if (--runningTasks <= 0) {
            stopSelfResult(lastStartId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
