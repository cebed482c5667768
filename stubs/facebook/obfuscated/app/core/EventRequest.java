/*
 * Stand-in for a Facebook SDK internal that talks to the Graph API (Facebook's servers are not
 * rebuilt; the served SDK names these otherwise): a Graph request.
 * Without a network it answers with an empty response (no JSON), as a request that failed.
 */
package obfuscated.app.core;

import android.os.Bundle;

import org.json.JSONObject;

public final class EventRequest {
    public final String graphPath;
    public JSONObject jsonBody;
    public Bundle parameters;
    public String payload;
    public boolean forceApplicationRequest;
    public GraphCallback callback;

    public EventRequest(String graphPath) {
        this.graphPath = graphPath;
    }

    /** A request about the app itself. */
    public static EventRequest forApplication(String appId) {
        return new EventRequest(appId);
    }

    /** A request with a JSON body, sent with the token (if any) and told to the callback. */
    public static EventRequest newRequest(Object token, String graphPath, JSONObject json, GraphCallback callback) {
        EventRequest request = new EventRequest(graphPath);
        request.jsonBody = json;
        request.callback = callback;
        return request;
    }

    public void setCallback(GraphCallback callback) {
        this.callback = callback;
    }

    public EventResponse executeAndWait() {
        EventResponse response = new EventResponse(null);
        if (callback != null) {
            callback.onResult(response);
        }
        return response;
    }
}
