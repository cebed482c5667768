package obfuscated.app.core;

/** Who may see what the app posts for the user (as DefaultAudience). */
public enum AuthOption {
    NONE, ONLY_ME, FRIENDS, EVERYONE
}
