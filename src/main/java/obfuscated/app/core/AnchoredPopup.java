package obfuscated.app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * A tooltip shown by an anchor view that follows its scrolling (as the Facebook SDK's ToolTipPopup):
 * the anchor, the scroll listener on its tree, and the popup.
 */
public class AnchoredPopup {
    public final WeakReference<View> anchorRef;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public PopupWindow popupWindow;

    public AnchoredPopup(View anchor) {
        this.anchorRef = new WeakReference<>(anchor);
    }
}
