package obfuscated.app.core;

import android.graphics.Bitmap;

/** Describes a pooled bitmap by its byte size and config, e.g. "[4096](ARGB_8888)". */
public final class SizeConfigFormatter {

    public static String format(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
