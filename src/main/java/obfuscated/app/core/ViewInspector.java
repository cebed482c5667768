package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Reads a view tree (as the Facebook SDK's ViewHierarchy). */
public final class ViewInspector {
    private ViewInspector() {
    }

    /** A text field's hint, or the empty string. */
    public static String getHint(View view) {
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        return hint == null ? "" : hint.toString();
    }

    public static ArrayList getChildViews(ViewGroup group) {
        ArrayList children = new ArrayList();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }
}
