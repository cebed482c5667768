package obfuscated.app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON body of an app events request: the event kind, the app's tracking flag and the advertiser id. */
public final class EventPayloadBuilder {

    public static JSONObject build(EventType type, AppSettings settings, String anonymousId, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("event", type.name());
        if (anonymousId != null) {
            body.put("anon_id", anonymousId);
        }
        body.put("application_tracking_enabled", !limitEventUsage);
        if (settings != null && settings.getAdvertiserId() != null) {
            body.put("advertiser_id", settings.getAdvertiserId());
        }
        return body;
    }
}
