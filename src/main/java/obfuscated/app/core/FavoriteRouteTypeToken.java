package obfuscated.app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Subclassing keeps ArrayList<Map<String, String>> (the favourite routes) visible to Gson.
 */
class FavoriteRouteTypeToken extends TypeToken<ArrayList<Map<String, String>>> { public FavoriteRouteTypeToken() {}}
