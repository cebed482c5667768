/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ad listener that an ad loader builder is given.
 */
package obfuscated.app.core;

public interface AdContext {
}
