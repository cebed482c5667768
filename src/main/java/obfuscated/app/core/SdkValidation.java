package obfuscated.app.core;

/** The Facebook SDK copies' check that the SDK was set up (as its Validate.sdkInitialized). */
public final class SdkValidation {
    private SdkValidation() {
    }

    public static void ensureInitialized() {
        if (EventDefaults.applicationContext == null) {
            throw new SdkException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
