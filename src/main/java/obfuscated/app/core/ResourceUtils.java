package obfuscated.app.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradelix.tracking.model.MemberModel;

/** Small helpers: string joins, layout inflation, preference writes, the map's location source, a reply's message to a screen. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Lets go of the map's location source when tracking stops. The app sets no source (the map's
     * LocationTracker.f stays null), so there is nothing to let go of.
     */
    public static void releaseLocationSource(Object locationSource) {
    }

    /** Gives back a resource that a task held: releases a Releasable, closes a Closeable. */
    public static void release(Object resource) {
        if (resource instanceof Releasable) {
            ((Releasable) resource).release();
        } else if (resource instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) resource).close();
            } catch (java.io.IOException ignored) {
                // Nothing more can be done with it.
            }
        }
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** Inflates layout with the inflater of parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Stores value (defaultValue when it is null) under key and applies the edit. */
    public static void putStringPref(String value, String defaultValue, SharedPreferences.Editor editor, String key) {
        editor.putString(key, value != null ? value : defaultValue).apply();
    }

    /** The cast of an element that a typed loop does (CertificatePinner's pins); it returns the element. */
    public static Object checkCast(Object value) {
        return value;
    }

    /** Posts what to handler with the reply's resMsg (null when there is no reply). */
    public static void sendResultMessage(MemberModel model, Handler handler, int what) {
        handler.sendMessage(handler.obtainMessage(what, model == null ? null : model.getResMsg()));
    }
}
