/*
 * Stand-in for a Firebase Messaging internal (push messaging is not rebuilt; the served library names these otherwise): the
 * token requests in flight, by key, so that one request serves every caller that asks meanwhile.
 */
package obfuscated.app.core;

import java.util.HashMap;
import java.util.Map;

public final class InFlightRequests {
    public final Map cache = new HashMap();
}
