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
  
  public ConfigSnapshot(ConfigBuilder paramConfigBuilder)
  {
    enabled = paramConfigBuilder.enabled;
    mode = paramConfigBuilder.mode;
    multiple = paramConfigBuilder.multiple;
    position = paramConfigBuilder.position;
    source = paramConfigBuilder.source;
    custom = paramConfigBuilder.custom;
    interactive = paramConfigBuilder.interactive;
    secondaryMode = paramConfigBuilder.secondaryMode;
    secondaryPosition = paramConfigBuilder.secondaryPosition;
  }
}
