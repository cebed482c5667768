package obfuscated.app.core;

import java.security.MessageDigest;

/**
 * Holds the given MessageDigest and one SinkBuffer that every getSink call returns.
 */
public final class DigestHasher implements obfuscated.app.core.Hasher {
    public final MessageDigest digest;
    public final SinkBuffer sink = new SinkBuffer();


    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final SinkBuffer getSink() {
        return this.sink;
    }
}
