package obfuscated.app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the outcome of a call: a response, or the error that stopped it. It is Retrofit's
 * Callback, so a call's enqueue takes it.
 */
public interface HttpCallback extends Callback {

    void onResponse(final Call call, final Response response);

    void onFailure(final Call call, final Throwable error);
}
