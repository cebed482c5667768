package obfuscated.app.core;

import android.view.View;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

/** Puts the Facebook SDK's suggested-event click listener on a view (served). */
public final class ClickListenerInstaller {
    private ClickListenerInstaller() {
    }

    public static void install(View view, View rootView, String activityName) {
        ViewOnClickListener.attachListener$facebook_core_release(view, rootView, activityName);
    }
}
