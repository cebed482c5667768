package obfuscated.app.core;

/**
 * Receives the outcome of a call: a response, or the error that stopped it.
 */
public interface HttpCallback {

    void onResponse(final Call2 call, final Response response);

    void onFailure(final Call2 call, final Throwable error);
}
