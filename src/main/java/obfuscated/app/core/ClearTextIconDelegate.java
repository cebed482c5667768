package obfuscated.app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** The clear-text end icon: shown while the field has focus and text. */
public class ClearTextIconDelegate extends IconDelegate {

    public ClearTextIconDelegate(EditText editText, ImageView iconView) {
        super(editText, iconView);
    }

    public boolean shouldBeVisible() {
        return editText.hasFocus() && editText.getText().length() > 0;
    }

    public void animateIcon(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
