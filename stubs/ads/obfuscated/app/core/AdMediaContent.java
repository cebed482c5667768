/*
 * Stand-in for the Google Mobile Ads media content of a native ad (ads are not rebuilt).
 */
package obfuscated.app.core;

public interface AdMediaContent {
}
