/*
 * Base for SafeParcelable types whose describeContents always returns 0, so no special contents
 * are flagged.
 */
package obfuscated.app.core;

public abstract class AbstractParcelable implements com.google.android.gms.common.internal.safeparcel.SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
