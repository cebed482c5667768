package obfuscated.app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a CallFuture from its call (kind 3, as Retrofit's body callback): with the body of a
 * successful reply, or with the HTTP error or the failure.
 */
public final class CallCallback implements Callback<Object> {
    public final int kind;
    public final Object adapter;
    public final CallFuture future;

    public CallCallback(int kind, Object adapter, CallFuture future) {
        this.kind = kind;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
