/*
 * When the popup closes, removes the global layout listener from the anchor view's tree observer,
 * so it stops firing after dismissal. If the observer is null, nothing is removed.
 */
package obfuscated.app.core;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final SpinnerDropdown popup;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(SpinnerDropdown popup, GlobalLayoutCallback layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver vto = popup.anchorView.getViewTreeObserver();
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
