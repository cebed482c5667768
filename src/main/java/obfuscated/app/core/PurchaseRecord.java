package obfuscated.app.core;

/** The last purchase that the purchase reporter saw. */
public final class PurchaseRecord {
}
