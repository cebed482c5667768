/*
 * Runs a one-time locale migration on Android 13 and later. If the platform locale manager reports
 * no app locales, the locales saved by LocaleStorage are pushed to it, and a marker component is
 * then enabled so later runs skip the work. The platform's current locales are read through the
 * first live AppLocaleManager delegate. Whatever the API level or outcome, run ends by setting
 * AppLocaleManager.syncedToPlatform.
 */
package obfuscated.app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Task that hands the stored app locales to the platform locale manager on Android 13+.
 */
public final class LocaleMigrationTask implements Runnable {
    public final Context context;

    public LocaleMigrationTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            ComponentName cn = new ComponentName(context,
                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // An enabled AppLocalesMetadataHolderService means the migration has already run.
            if (context.getPackageManager().getComponentEnabledSetting(cn)
                    != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                AppLocaleList appLocales;
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    // Ask the locale manager of the first delegate that still has a context.
                    Object localeManager = null;
                    Iterator iterator = AppLocaleManager.activeDelegates.iterator();
                    while (iterator.hasNext()) {
                        // Delegates are held by weak reference, so an entry whose delegate was
                        // collected, or whose context is null, is skipped rather than ending the
                        // search.
                        AppLocaleManager delegate = (AppLocaleManager) ((WeakReference) iterator.next()).get();
                        if (delegate == null) {
                            continue;
                        }
                        Context delegateContext = ((AppLocaleManagerImpl) delegate).context;
                        if (delegateContext == null) {
                            continue;
                        }
                        localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                        break;
                    }
                    // With no live delegate, the current locales count as empty, which leads to
                    // the stored locales being written below.
                    if (localeManager != null) {
                        LocaleList localeList = LocaleManagerHelper.getApplicationLocales(localeManager);
                        appLocales = new AppLocaleList(new PlatformLocaleList(localeList));
                    } else {
                        appLocales = AppLocaleList.emptyList;
                    }
                } else {
                    appLocales = AppLocaleManager.storedAppLocales;
                    if (appLocales == null) {
                        appLocales = AppLocaleList.emptyList;
                    }
                }

                // The platform has no app locales yet, so hand it the stored ones.
                if (appLocales.isEmpty()) {
                    // The stored string is passed to LocaleList.forLanguageTags, which expects
                    // comma-separated BCP 47 tags such as "ko,en-US".
                    String locales = LocaleStorage.readLocales(context);
                    Object localeManager = context.getSystemService(
                            Context.LOCALE_SERVICE);
                    // If the locale service is unavailable the locales are not set, but the marker
                    // component is still enabled below, so the migration is not retried.
                    if (localeManager != null) {
                        LocaleManagerHelper.setApplicationLocales(localeManager,
                                LocaleList.forLanguageTags(locales));
                    }
                }

                // Enable AppLocalesMetadataHolderService to mark the migration as done.
                context.getPackageManager()
                        .setComponentEnabledSetting(cn,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
            }
        }

        // Set on every path, including devices below Android 13 and runs where the migration was
        // already done.
        AppLocaleManager.syncedToPlatform = true;
    }
}
