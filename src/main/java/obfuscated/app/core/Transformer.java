package obfuscated.app.core;

/**
 * Maps one resource holder to another under the given load options.
 */
public interface Transformer {
    ResourceHolder transform(ResourceHolder resource, LoadOptions options);

}
