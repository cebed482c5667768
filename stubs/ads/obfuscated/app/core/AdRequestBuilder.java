/*
 * Stand-in for Google Mobile Ads' AdRequest.Builder (what the app calls AdRequestBuilder): nothing to
 * set. Ad services are not rebuilt; no ad is ever shown.
 */
package obfuscated.app.core;

public class AdRequestBuilder {
}
