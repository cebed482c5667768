package obfuscated.app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that helps lay out others in a constraint layout (as ConstraintHelper); it reads its
 * attributes in init and holds its widget.
 */
public class ConstraintHelperBase extends View {
    public ConstraintParams widget;

    public ConstraintHelperBase(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attributeSet) {
    }

    /** Nothing to check until the helper has a widget. */
    public void validateParams() {
    }

    public void resolveRtl(ConstraintParams params, boolean rtl) {
    }
}
