package obfuscated.app.core;

/** The app's settings for the login button's tooltip: whether they were found, and the tooltip's content. */
public final class LoginPayload {
    public final boolean valid;
    public final Object data;

    public LoginPayload(boolean valid, Object data) {
        this.valid = valid;
        this.data = data;
    }
}
