package obfuscated.app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

/** A worker with the future of its result in sight (as WorkManager's Worker, whose field is not public): future. */
public abstract class FutureWorker extends Worker {
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

    public FutureWorker(Context context, WorkerParameters params) {
        super(context, params);
    }
}
