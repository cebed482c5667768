package obfuscated.app.core;

import android.content.Context;

/** The app-events logger that DispatchReceiver kind 7 logs the "bf_" events with. */
public final class AnalyticsHolder {
    public final Object logger;

    public AnalyticsHolder(Context context) {
        this.logger = new AnalyticsLogger(context, null);
    }
}
