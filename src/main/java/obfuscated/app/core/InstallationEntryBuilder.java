/*
 * Holds the fields of a persisted installation in public mutable fields; build passes the builder
 * to InstallationEntry, whose constructor copies them. Unset fields stay null or 0.
 */
package obfuscated.app.core;

/** Builds an InstallationEntry; the status must be set. */
public final class InstallationEntryBuilder {
    public String fid;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public void setStatus(RegistrationStatus status) {
        if (status == null) {
            // Rejecting null here makes the failure point at the bad setter call instead of at
            // build.
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
    }

    public InstallationEntry build() {
        // Still needed because status is a public field that can be left unset or assigned null
        // directly.
        if (status == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new InstallationEntry(this);
    }
}
