package obfuscated.app.core;

import okio.Buffer;

/** A hasher that takes its input through a buffer (DigestHasher). */
public interface Hasher {
    Buffer getSink();
}
