package obfuscated.app.core;

import android.view.ViewGroup;

/** Holds the layout that an ad's view is added to. */
public class ViewContainer {
    public final ViewGroup layout;

    public ViewContainer(ViewGroup layout) {
        this.layout = layout;
    }
}
