package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/** A toolbar with its menu view in sight (as AppCompat's Toolbar, whose field is private): a. */
public class MenuToolbar extends Toolbar {
    public OverflowMenuView a;

    public MenuToolbar(Context context) {
        super(context);
    }
}
