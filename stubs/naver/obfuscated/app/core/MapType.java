/*
 * Stand-in for the Naver Maps SDK's map types (the SDK is not served; no tiles are drawn): the
 * kind of map a NaverMap shows.
 */
package obfuscated.app.core;

public enum MapType {
    Basic, Satellite, Terrain
}
