package obfuscated.app.core;

/**
 * An app installation as it is persisted (as Firebase Installations' PersistedInstallationEntry):
 * its id, status, tokens, the auth token's creation time and lifetime in seconds, and the last error.
 */
public final class InstallationEntry {
    public static final int NONE = 0;
    public final String fid;
    public final RegistrationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationEntry(InstallationEntryBuilder builder) {
        this.fid = builder.fid;
        this.status = builder.status;
        this.authToken = builder.authToken;
        this.refreshToken = builder.refreshToken;
        this.tokenCreationEpochInSecs = builder.tokenCreationEpochInSecs;
        this.expiresInSecs = builder.expiresInSecs;
        this.fisError = builder.fisError;
    }
}
