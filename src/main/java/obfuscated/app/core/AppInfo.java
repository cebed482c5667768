/*
 * Captures, at construction, the context, its package name and the app id taken from an AppConfig.
 */
package obfuscated.app.core;

import android.content.Context;

public final class AppInfo {
    public final String appId;
    public final Context context;
    public final String packageName;

    public AppInfo(Context context, AppConfig appConfig) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.appId = appConfig.appId;
    }
}
