/*
 * Stand-in for Google Mobile Ads' AdRequest (what the app calls AdRequest), built from an
 * AdRequestBuilder. Ad services are not rebuilt; no ad is ever shown.
 */
package obfuscated.app.core;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
