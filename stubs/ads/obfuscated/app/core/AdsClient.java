/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ads client's helpers.
 */
package obfuscated.app.core;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final DisplayUtil displayUtil = new DisplayUtil();
}
