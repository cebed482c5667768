package obfuscated.app.core;

import android.view.View;

/**
 * A panel whose field takes the focus and whose host list selects a position (DeferredAction kind 1).
 */
public class FocusPanel {
    public View focusView;
    public Host host;

    /** The owner of the panel's list. */
    public static class Host {
        public Selector list;
    }

    /** A list that can select one of its positions. */
    public interface Selector {
        void selectPosition(int position);
    }
}
