/*
 * Stand-in for the Naver Maps SDK's key and trackball input state (the SDK is not served): the map,
 * its UiSettings and the pending trackball long press.
 */
package obfuscated.app.core;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;

public final class InputBinding {
    public final Object a;
    public final Object b;
    /** The pending LongPressRunnable, if any. */
    public Object c;

    public InputBinding(NaverMap map, UiSettings settings) {
        this.a = map;
        this.b = settings;
    }
}
