package obfuscated.app.core;

import android.text.TextUtils;

import com.dradelix.tracking.main.MainOneActivity;

/**
 * The choice of a two-item list dialog, chosen by kind: 10 sorts the main screen's famous mountains
 * by popularity (first label) or by name (second label) and loads them again.
 */
public final class ChooserClickListener implements TextListener {
    public final Object owner;
    public final String firstLabel;
    public final String secondLabel;
    public final int kind;

    public ChooserClickListener(Object owner, String firstLabel, String secondLabel, int kind) {
        this.owner = owner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.kind = kind;
    }

    @Override
    public void onText(OptionDialog dialog, CharSequence text) {
        switch (kind) {
            case 10: {
                MainOneActivity activity = (MainOneActivity) owner;
                if (TextUtils.equals(text, firstLabel)) activity.listSort = "popular";
                else if (TextUtils.equals(text, secondLabel)) activity.listSort = "word";
                dialog.dismiss();
                activity.loadRegionMountains();
                break;
            }
        }
    }
}
