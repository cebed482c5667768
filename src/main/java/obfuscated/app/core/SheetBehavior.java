package obfuscated.app.core;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behaviour with its inset state in sight (as Material's BottomSheetBehavior, whose
 * fields are private): the top inset w, the bottom inset v and gesture inset m, whether the
 * bottom/left/right padding (o, p, q) and left/right/top margins (s, t, u) follow the insets; J
 * works the peek height out again.
 */
public class SheetBehavior extends BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void J() {
        setPeekHeight(getPeekHeight());
    }
}
