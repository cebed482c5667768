package obfuscated.app.core;

/** Where an app installation's registration stands (as Firebase Installations' RegistrationStatus); stored by ordinal. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
