/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt): the native ad options builder
 * whose values ConfigSnapshot takes.
 */
package obfuscated.app.core;

public final class ConfigBuilder {
    public boolean enabled;
    public int mode = -1;
    public boolean multiple;
    public int position = 1;
    public ConfigSource source;
    public boolean custom;
    public boolean interactive;
    public int secondaryMode;
    public int secondaryPosition = 1;
}
