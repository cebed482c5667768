/*
 * Gson type token capturing ArrayList<Map> for generic deserialization.
 */
package obfuscated.app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

class MapListTypeToken extends TypeToken<ArrayList<Map>> { public MapListTypeToken() {}}
