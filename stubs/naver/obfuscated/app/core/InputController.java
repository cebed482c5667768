/*
 * Stand-in for the Naver Maps SDK's pointer (mouse wheel) input state (the SDK is not served).
 */
package obfuscated.app.core;

import com.naver.maps.map.NaverMap;

public final class InputController {
    public final NaverMap a;

    public InputController(NaverMap map) {
        this.a = map;
    }
}
