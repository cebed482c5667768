/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a Bundle of values. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Bundle;

public final class BundleHolder extends AuthRecord {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        super(new int[] {2}, bundle);
        this.bundle = bundle;
    }
}
