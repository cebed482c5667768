package obfuscated.app.core;

import android.view.View;

/**
 * A spinner's drop-down popup, shown under its anchor view.
 */
public class SpinnerDropdown {
    public View anchorView;
}
