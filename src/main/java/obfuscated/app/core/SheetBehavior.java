package obfuscated.app.core;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behaviour with its inset state in sight (as Material's BottomSheetBehavior, whose
 * fields are private): the top and bottom insets and the bottom gesture inset, whether the
 * bottom/left/right padding and the left/right/top margins follow the system window insets;
 * updatePeekHeight works the peek height out again.
 */
public class SheetBehavior extends BottomSheetBehavior {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    public void updatePeekHeight() {
        setPeekHeight(getPeekHeight());
    }
}
