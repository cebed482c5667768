/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the service registry and its util helpers.
 */
package obfuscated.app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final Utils utils = new Utils();

    /** Util helpers. */
    public static final class Utils {
        /** The name of an ads preference file: the name as given. */
        public String resolvePreferencesName(android.content.Context context, String filename) {
            return filename;
        }

        /** Reads {"file": ["key", ...], ...} into a map of file name to key list; bad JSON gives an empty map. */
        public HashMap parseKeyMap(String json) {
            HashMap map = new HashMap();
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                    String name = names.next();
                    ArrayList keys = new ArrayList();
                    JSONArray array = object.optJSONArray(name);
                    for (int i = 0; array != null && i < array.length(); i++) {
                        keys.add(array.optString(i));
                    }
                    map.put(name, keys);
                }
            } catch (JSONException e) {
                map.clear();
            }
            return map;
        }
    }
}
