package obfuscated.app.core;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The locale delegate of one activity; it joins the live delegates when made. */
public class AppLocaleManagerImpl extends AppLocaleManager {
    public final Context context;

    public AppLocaleManagerImpl(Context context) {
        this.context = context;
        synchronized (activeDelegates) {
            activeDelegates.add(new WeakReference<>(this));
        }
    }
}
