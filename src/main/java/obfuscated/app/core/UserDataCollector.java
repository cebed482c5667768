package obfuscated.app.core;

import java.util.HashMap;
import java.util.HashSet;

/** Finds user data typed into a screen's fields (as the Facebook SDK's automatic advanced matching): the inputs seen, and the matches by type. */
public class UserDataCollector {
    public static final HashMap matchRules = new HashMap();
    public final HashSet seenValues = new HashSet();

    /** Keeps the first value found for a type. */
    public static void addMatch(String type, String value, HashMap matches) {
        if (!matches.containsKey(type)) {
            matches.put(type, value);
        }
    }
}
