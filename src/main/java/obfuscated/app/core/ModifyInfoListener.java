package obfuscated.app.core;

import android.app.Activity;
import android.view.View;

/**
 * The click listener of the screens' toolbar buttons; kind picks the job: 13 (comment list) and 14
 * (trail detail) close the screen.
 */
public final class ModifyInfoListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ModifyInfoListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 13:
            case 14:
                ((Activity) target).finish();
                break;
        }
    }
}
