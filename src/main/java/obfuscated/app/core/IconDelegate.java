package obfuscated.app.core;

import android.widget.EditText;
import android.widget.ImageView;

/** The end icon of a text field and the field it acts on (FocusChangeHandler). */
public abstract class IconDelegate {
    public final EditText editText;
    public final ImageView iconView;

    public IconDelegate(EditText editText, ImageView iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }
}
