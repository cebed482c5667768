/*
 * Sends focus changes of a text field to one of two icon delegates, chosen by kind. Kind 0 treats
 * the target as a clear-text delegate; any other kind treats it as a dropdown delegate.
 */
package obfuscated.app.core;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final IconDelegate target;
    public final int kind;

    public FocusChangeHandler(IconDelegate iconDelegate, int kind) {
        // kind must match the delegate's real class, or the cast in onFocusChange throws
        // ClassCastException.
        this.kind = kind;
        this.target = iconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        IconDelegate iconDelegate = this.target;
        switch (this.kind) {
            case 0:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) iconDelegate;
                // The icon animates toward whatever visibility the delegate computes right now;
                // hasFocus is not read on this path.
                clearTextDelegate.animateIcon(clearTextDelegate.shouldBeVisible());
                break;
            default:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) iconDelegate;
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIcon();
                // Losing focus also unchecks the dropdown icon and clears the popup-dirty flag.
                // Gaining focus only stores the flag and refreshes the icon.
                if (!hasFocus) {
                    dropdownDelegate.setIconChecked(false);
                    dropdownDelegate.dropdownPopupDirty = false;
                    break;
                }
                break;
        }
    }
}
