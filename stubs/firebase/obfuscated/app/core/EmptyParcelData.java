/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a parcel with no fields. ParcelCreator reads nothing for it, so nothing is
 * written.
 */
package obfuscated.app.core;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmptyParcelData extends AbstractSafeParcelable {

    public EmptyParcelData() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }
}
