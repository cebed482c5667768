package obfuscated.app.core;

import android.view.Menu;

/** A menu whose change notices can be held back while it is rebuilt (as AppCompat's MenuBuilder). */
public interface PanelMenu extends Menu {
    void suspendChangeDispatch();

    void resumeChangeDispatch();
}
