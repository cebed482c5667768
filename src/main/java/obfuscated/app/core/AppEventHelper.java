package obfuscated.app.core;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.internal.SessionInfo;
import com.facebook.appevents.internal.SessionLogger;
import com.facebook.internal.Validate;

/** The Facebook SDK's session and view helpers as its copies call them, on the served SDK. */
public final class AppEventHelper {
    private AppEventHelper() {
    }

    public static void logSessionEnd(String activityName, SessionInfo session, String appId) {
        SessionLogger.logDeactivateApp(activityName, session, appId);
    }

    public static void ensureSdkInitialized() {
        Validate.sdkInitialized();
    }

    public static View getRootView(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }
}
