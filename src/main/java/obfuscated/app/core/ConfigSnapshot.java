/*
 * Copies the nine values of a ConfigBuilder into final fields at construction, so later changes to
 * the builder's primitive values do not reach the snapshot, while the source field points to the
 * same object as the builder's.
 */
package obfuscated.app.core;

public final class ConfigSnapshot
{
  public final boolean enabled;
  public final int mode;
  public final boolean multiple;
  public final int position;
  public final ConfigSource source;
  public final boolean custom;
  public final boolean interactive;
  public final int secondaryMode;
  public final int secondaryPosition;
  
  public ConfigSnapshot(ConfigBuilder builder)
  {
    enabled = builder.enabled;
    mode = builder.mode;
    multiple = builder.multiple;
    position = builder.position;
    source = builder.source;
    custom = builder.custom;
    interactive = builder.interactive;
    secondaryMode = builder.secondaryMode;
    secondaryPosition = builder.secondaryPosition;
  }
}
