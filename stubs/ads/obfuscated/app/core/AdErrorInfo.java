/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a value type that the ad loader builder takes; it holds nothing.
 */
package obfuscated.app.core;

public class AdErrorInfo {
}
