/*
 * Stand-in for the Naver Maps SDK's pan/scale/rotate listener role (the SDK is not served): the
 * map's gesture handler (com.naver.maps.map.g) takes it; MapView casts it back.
 */
package obfuscated.app.core;

public interface GestureListener {
}
