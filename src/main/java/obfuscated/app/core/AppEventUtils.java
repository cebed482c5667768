package obfuscated.app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** App event helpers of the Facebook SDK: the attribution id from the Facebook app, and the hook run after an event is queued. */
public final class AppEventUtils {
    private AppEventUtils() {
    }

    /** Called after an event is queued; on-device event processing, which it would feed, is not part of these copies. */
    public static void refresh() {
    }

    /** The attribution id that the Facebook app shares, or null when it is not installed. */
    public static String getAttributionId(Context context) {
        Uri uri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"aid"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
