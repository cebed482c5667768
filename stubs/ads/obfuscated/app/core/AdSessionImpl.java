/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ad loader of a builder.
 */
package obfuscated.app.core;

public final class AdSessionImpl implements AdSession {
    public final Object builder;
    public AdRequestTask request;

    public AdSessionImpl(Object builder) {
        this.builder = builder;
    }
}
