/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ad loader that an ad loader builder makes.
 */
package obfuscated.app.core;

public interface AdSession {
}
