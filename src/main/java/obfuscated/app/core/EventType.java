package obfuscated.app.core;

/** The kinds of app event requests to the Graph API. */
public enum EventType {
    CUSTOM_APP_EVENTS, MOBILE_INSTALL_EVENT
}
