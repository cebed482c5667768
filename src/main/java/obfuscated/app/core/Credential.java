/*
 * Parcelable value that holds a version code, a name, a ProtocolVersion parsed from a string, and
 * a byte array. Equality and the hash use the data, the type and the name, but not versionCode.
 * writeToParcel stores the four values as numbered fields 1 to 4 inside one object header.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;

import java.util.Arrays;

public final class Credential extends AbstractParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new TypedCreator(4);
    public final int versionCode;
    public final String name;
    public final ProtocolVersion type;
    public final byte[] data;

    public Credential(String typeName, String name, int versionCode, byte[] data) {
        this.versionCode = versionCode;
        this.name = name;
        try {
            // An unknown protocol string fails construction with IllegalArgumentException, which
            // wraps the UnsupportedProtocolException.
            this.type = ProtocolVersion.fromString(typeName);
            this.data = data;
        } catch (ProtocolVersion.UnsupportedProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credential)) {
            return false;
        }
        Credential credential = (Credential) obj;
        if (!Arrays.equals(this.data, credential.data) || this.type != credential.type) {
            return false;
        }
        String name = this.name;
        if (name == null) {
            if (credential.name != null) {
                return false;
            }
        } else if (!name.equals(credential.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // versionCode is left out of the hash, matching equals.
        int hashCode = this.type.hashCode() + ((Arrays.hashCode(this.data) + 31) * 31);
        String name = this.name;
        return (31 * hashCode) + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = Strings.beginObjectHeader(20293, parcel);
        Strings.writeInt(parcel, 1, this.versionCode);
        // The type is written through its toString form.
        Strings.writeString(parcel, 2, this.type.toString(), false);
        Strings.writeByteArray(parcel, 3, this.data, false);
        Strings.writeString(parcel, 4, this.name, false);
        Strings.finishObjectHeader(header, parcel);
    }
}
