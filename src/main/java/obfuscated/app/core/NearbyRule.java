package obfuscated.app.core;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A rule that tells user data by its text and the words near its field (as the Facebook SDK's
 * matching rules). The rules come from Facebook's servers, which are not rebuilt, so RULES stays
 * empty.
 */
public class NearbyRule {
    public static final Set RULES = new HashSet();
    public final String type;
    public final String pattern;
    public final List keywords;

    public NearbyRule(String type, String pattern, List keywords) {
        this.type = type;
        this.pattern = pattern;
        this.keywords = keywords;
    }
}
