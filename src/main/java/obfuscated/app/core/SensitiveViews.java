package obfuscated.app.core;

import android.view.View;

import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;

/** Whether a view holds the user's private data (the Facebook SDK's check, served). */
public final class SensitiveViews {
    private SensitiveViews() {
    }

    public static boolean isSensitive(View view) {
        return SensitiveUserDataUtils.isSensitiveUserData(view);
    }
}
