package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

/** A tapped popup image, chosen by kind: 0 closes the popup (first) and opens its link (third) from the activity (second). */
public final class IntroImageClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public IntroImageClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((Dialog) first).dismiss();
                if (!TextUtils.isEmpty((String) third)) CommonUtils.handleUriScheme((Activity) second, (String) third);
                break;
        }
    }
}
