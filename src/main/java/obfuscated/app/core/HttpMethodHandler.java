package obfuscated.app.core;

import okhttp3.Call;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A service method over HTTP (as Retrofit's HttpServiceMethod): invoking it makes a call of the
 * request for its arguments, whose body converter reads the reply, and onResolve adapts that call
 * for the caller.
 */
public abstract class HttpMethodHandler {
    public final RequestTemplate requestTemplate;
    public final Call.Factory callSource;
    public final Converter<ResponseBody, ?> converter;

    protected HttpMethodHandler(RequestTemplate requestTemplate, Call.Factory callSource, Converter<ResponseBody, ?> converter) {
        this.requestTemplate = requestTemplate;
        this.callSource = callSource;
        this.converter = converter;
    }

    public final Object invoke(Object[] args) {
        return onResolve(new PendingCall(requestTemplate, args, callSource, converter), args);
    }

    public abstract Object onResolve(PendingCall call, Object[] args);
}
