package obfuscated.app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks a view to take the window insets again. */
public final class LayoutCompat {

    public static void refresh(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
