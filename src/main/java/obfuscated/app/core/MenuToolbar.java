package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/** A toolbar with its menu view in sight (AppCompat's Toolbar keeps its own private). */
public class MenuToolbar extends Toolbar {
    public OverflowMenuView menuView;

    public MenuToolbar(Context context) {
        super(context);
    }
}
