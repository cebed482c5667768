package obfuscated.app.core;

import android.widget.EditText;
import android.widget.ImageView;

/** The dropdown end icon of a text field with a popup menu: checked while the popup is open. */
public class DropdownIconDelegate extends IconDelegate {
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;

    public DropdownIconDelegate(EditText editText, ImageView iconView) {
        super(editText, iconView);
    }

    public void refreshIcon() {
        iconView.refreshDrawableState();
    }

    public void setIconChecked(boolean checked) {
        iconView.setActivated(checked);
    }
}
