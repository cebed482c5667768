package obfuscated.app.core;

import android.view.View;
import android.widget.PopupWindow;

/** The overflow menu's popup (as appcompat's MenuPopupHelper): shown next to its view. */
public class OverflowMenuPopup {
    public View popupView;
    public PopupWindow window;

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /** Shows the popup below its view, moved by x and y. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        if (window == null) {
            window = new PopupWindow(popupView.getContext());
        }
        window.showAsDropDown(popupView, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
