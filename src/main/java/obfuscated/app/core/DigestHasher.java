package obfuscated.app.core;

import java.security.MessageDigest;

import okio.Buffer;

/**
 * Holds the given MessageDigest and one Buffer that every getSink call returns.
 */
public final class DigestHasher implements Hasher {
    public final MessageDigest digest;
    public final Buffer sink = new Buffer();


    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final Buffer getSink() {
        return this.sink;
    }
}
