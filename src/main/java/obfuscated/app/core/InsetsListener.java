package obfuscated.app.core;

import android.view.View;

/** Applies window insets to a view and returns those left for its children (as AndroidX's OnApplyWindowInsetsListener). */
public interface InsetsListener {
    WindowInsets2 applyWindowInsets(View view, WindowInsets2 insets);
}
