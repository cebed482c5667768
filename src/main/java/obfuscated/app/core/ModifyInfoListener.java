package obfuscated.app.core;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen's toolbar, the kind naming the screen: 10 the famous mountain detail,
 * 11 the blog list, 12 the nearby routes, each closing it.
 */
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
            case 10:
            case 11:
            case 12:
                activity.finish();
                break;
        }
    }
}
