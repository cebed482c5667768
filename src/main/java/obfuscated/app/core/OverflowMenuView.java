package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

/** A toolbar's menu view with its overflow presenter in sight (as AppCompat's ActionMenuView): J. */
public class OverflowMenuView extends ActionMenuView {
    public OverflowPresenter J;

    public OverflowMenuView(Context context) {
        super(context);
    }
}
