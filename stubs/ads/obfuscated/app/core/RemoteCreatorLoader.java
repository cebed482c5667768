/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the loader of remote creators from the ads dynamite module. No such module is installed here, so every load fails.
 */
package obfuscated.app.core;

import android.content.Context;

public final class RemoteCreatorLoader {
    public static Object loadRemoteCreator(Context context, String className, TaskFactory factory) throws RemoteCallException {
        throw new RemoteCallException("No ads module to load " + className + " from");
    }
}
