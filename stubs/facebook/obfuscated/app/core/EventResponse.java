/*
 * Stand-in for a Facebook SDK internal that talks to the Graph API (Facebook's servers are not
 * rebuilt; the served SDK names these otherwise): the answer to a Graph
 * request, with its JSON body (null when there is none).
 */
package obfuscated.app.core;

import org.json.JSONObject;

public final class EventResponse {
    public final JSONObject jsonObject;
    /** Why the request failed, or null. */
    public final Object error;

    public EventResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        this.error = jsonObject == null ? "no response" : null;
    }
}
