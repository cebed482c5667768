package obfuscated.app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Resumes a waiting coroutine with an HTTP call's outcome (as Retrofit's await): a successful
 * reply's body (kind 1 allows none; kind 0 needs one), else the failure (HttpException for an error
 * reply).
 */
public final class AwaitCallback implements Callback<Object> {
    public final Continuation waiter;
    public final int kind;

    public AwaitCallback(Continuation waiter, int kind) {
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (!response.isSuccessful()) {
            waiter.resumeWith(Preconditions.createFailure(new HttpException(response)));
        } else if (response.body() == null && kind == 0) {
            waiter.resumeWith(Preconditions.createFailure(new NullPointerException("Response from " + call.request().url() + " was null but response body type was declared as non-null")));
        } else {
            waiter.resumeWith(response.body());
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable error) {
        waiter.resumeWith(Preconditions.createFailure(error));
    }
}
