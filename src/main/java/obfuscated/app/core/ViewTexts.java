package obfuscated.app.core;

import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

/** A view's own text as the Facebook SDK reads it (served). */
public final class ViewTexts {
    private ViewTexts() {
    }

    public static String getText(View view) {
        return ViewHierarchy.getTextOfView(view);
    }
}
