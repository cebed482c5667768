/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * tells its listener that the load failed (no ad is ever loaded here).
 */
package obfuscated.app.core;

public class AdFailureNotifier {
    public AdFailureListener listener;
}
