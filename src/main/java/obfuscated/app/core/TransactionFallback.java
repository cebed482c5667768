package obfuscated.app.core;

/** What a custom tabs call answers when the service does not know it (an AIDL proxy's default). */
public final class TransactionFallback {
    public static int value;

    private TransactionFallback() {
    }
}
