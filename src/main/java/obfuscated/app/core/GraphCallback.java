package obfuscated.app.core;

/** Told of a Graph request's response (as the Facebook SDK's GraphRequest.Callback); the app's ResponseCallback is another thing. */
public interface GraphCallback {
    void onResult(EventResponse response);
}
