/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * retry of a failed trigger registration after a delay, on the main thread.
 */
package obfuscated.app.core;

import android.os.Handler;
import android.os.Looper;

public final class RetryTask implements Runnable {
    public final ContextHolder holder;
    public final AppContext appContext;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(ContextHolder holder, AppContext appContext, int kind) {
        this.holder = holder;
        this.appContext = appContext;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        holder.scheduleRegistration();
    }
}
