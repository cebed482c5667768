package obfuscated.app.core;

import android.view.Menu;
import android.view.Window;

/** A toolbar that holds a window's panel menu (as AppCompat's ToolbarActionBar): the window callback and the menu. */
public abstract class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public abstract Menu getMenu();
}
