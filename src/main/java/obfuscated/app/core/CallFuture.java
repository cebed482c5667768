package obfuscated.app.core;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** The future of a call's body (as Retrofit's CompletableFuture adapter): cancelling it cancels the call. */
public final class CallFuture extends CompletableFuture<Object> {
    public final Call call;

    public CallFuture(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
