package obfuscated.app.core;

/** Queries the media store for the thumbnail of a content URI (CacheSource). */
public interface ClientProvider {
}
