package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

/** A toolbar's menu view with its overflow presenter in sight (AppCompat's ActionMenuView keeps its own private). */
public class OverflowMenuView extends ActionMenuView {
    public OverflowPresenter presenter;

    public OverflowMenuView(Context context) {
        super(context);
    }
}
