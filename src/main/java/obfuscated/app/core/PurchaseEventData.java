package obfuscated.app.core;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

/** A purchase to log as an app event: its amount, currency and parameters. */
public final class PurchaseEventData {
    public final Object amount;
    public final Object currency;
    public final Object params;
    public final int flags;
    public final int mask;

    public PurchaseEventData(BigDecimal amount, Currency currency, Bundle params, int flags, int mask) {
        this.amount = amount;
        this.currency = currency;
        this.params = params;
        this.flags = flags;
        this.mask = mask;
    }
}
