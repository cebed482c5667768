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

    public EventRequest(String graphPath) {
        this.graphPath = graphPath;
    }

    /** A request about the app itself. */
    public static EventRequest forApplication(String appId) {
        return new EventRequest(appId);
    }

    public EventResponse executeAndWait() {
        return new EventResponse(null);
    }
}
