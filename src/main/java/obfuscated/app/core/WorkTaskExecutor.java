package obfuscated.app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/** WorkManager's task executor with its main-thread handler and executor as fields (private in WorkManagerTaskExecutor). */
public class WorkTaskExecutor extends WorkManagerTaskExecutor {
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor = mainThreadHandler::post;

    public WorkTaskExecutor(Executor backgroundExecutor) {
        super(backgroundExecutor);
    }
}
