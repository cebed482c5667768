/*
 * Stand-in for a Google Mobile Ads SDK type (ads are not rebuilt): the video options of a native ad
 * (ConfigSnapshot, NamedConfig); nothing reads its members.
 */
package obfuscated.app.core;

public final class ConfigSource {
}
