/*
 * Wraps a lazily built OkHttp call. raw creates it from the template and args on first use, start
 * allows a single execution, and parse maps the raw reply for both execute and enqueue. rawCall
 * and executed are guarded by this object's lock, while canceled is volatile so a cancel can land
 * before the call exists. A clone shares the template, args, factory and converter but starts
 * unexecuted.
 */
package obfuscated.app.core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * A Retrofit call on an OkHttp call (as Retrofit's OkHttpCall): the request is made from the
 * arguments when first needed; a 2xx reply's body goes through the converter (204 and 205 have
 * none), any other reply is an error response.
 */
public final class PendingCall implements Call<Object> {
    public final RequestTemplate requestTemplate;
    public final Object[] args;
    public final okhttp3.Call.Factory callSource;
    public final Converter<ResponseBody, ?> converter;
    private okhttp3.Call rawCall;
    private boolean executed;
    private volatile boolean canceled;

    public PendingCall(RequestTemplate requestTemplate, Object[] args, okhttp3.Call.Factory callSource, Converter<ResponseBody, ?> converter) {
        this.requestTemplate = requestTemplate;
        this.args = args;
        this.callSource = callSource;
        this.converter = converter;
    }

    private synchronized okhttp3.Call raw() {
        if (rawCall == null) {
            rawCall = callSource.newCall(requestTemplate.create(args));
            // A cancel that came before the call was built is applied to it here.
            if (canceled) {
                rawCall.cancel();
            }
        }
        return rawCall;
    }

    private synchronized okhttp3.Call start() {
        // Each instance runs only once; clone gives a fresh call for a retry.
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        return raw();
    }

    public Response<Object> parse(okhttp3.Response raw) throws IOException {
        ResponseBody body = raw.body();
        int code = raw.code();
        // An error body is read fully into a new body and the original is closed, so the error
        // response can be read after the connection is released.
        if (code < 200 || code >= 300) {
            try {
                return Response.error(ResponseBody.create(body.contentType(), body.bytes()), raw);
            } finally {
                body.close();
            }
        }
        // For 204 and 205 the converter is skipped and the success body is null.
        if (code == 204 || code == 205) {
            body.close();
            return Response.success(null, raw);
        }
        return Response.success(converter.convert(body), raw);
    }

    @Override
    public Response<Object> execute() throws IOException {
        return parse(start().execute());
    }

    @Override
    public void enqueue(final Callback<Object> callback) {
        start().enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<Object> response;
                // A converter exception is reported through onFailure instead of escaping on
                // OkHttp's callback thread.
                try {
                    response = parse(raw);
                } catch (Throwable e) {
                    callback.onFailure(PendingCall.this, e);
                    return;
                }
                callback.onResponse(PendingCall.this, response);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(PendingCall.this, e);
            }
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        // Set before taking the lock, so a raw() running at the same time sees it when it builds
        // the call.
        canceled = true;
        synchronized (this) {
            if (rawCall != null) {
                rawCall.cancel();
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public PendingCall clone() {
        return new PendingCall(requestTemplate, args, callSource, converter);
    }

    @Override
    public Request request() {
        // Builds the raw call if needed, without marking this call executed.
        return raw().request();
    }

    @Override
    public Timeout timeout() {
        return raw().timeout();
    }
}
