package obfuscated.app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** A view's window insets as the sheet's inset listener reads them, on AndroidX's WindowInsetsCompat. */
public final class WindowInsets2 {
    public final WindowInsetsCompat insets;

    public WindowInsets2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** The insets of the types in typeMask (WindowInsetsCompat.Type). */
    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}
