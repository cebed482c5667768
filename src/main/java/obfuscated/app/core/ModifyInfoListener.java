package obfuscated.app.core;

import android.app.Activity;
import android.view.View;

/** A screen's click whose kind picks the action. Kind 15 (the challenge screen's back arrow): finish. */
public final class ModifyInfoListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ModifyInfoListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 15:
                activity.finish();
                return;
        }
    }
}
