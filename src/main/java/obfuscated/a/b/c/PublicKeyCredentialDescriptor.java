/*
 * Describes a public-key credential for a FIDO2 request with a checked credential type, a raw id
 * and an optional transport list. It supports value equality and a parcel form. The constructor
 * validates the inputs. equals and hashCode agree on comparing by content, and writeToParcel emits
 * the fields in numbered slots for the shared creator.
 */
package obfuscated.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.internal.fido.zzh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import obfuscated.app.core.AbstractParcelable;
import obfuscated.app.core.Strings;
import obfuscated.app.core.TypedCreator;

public final class PublicKeyCredentialDescriptor extends AbstractParcelable {

    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR;

    static {
        Arrays.asList(zzh.zza, zzh.zzb);
        // The creator is a shared TypedCreator selected by an integer code, not a class-specific
        // implementation.
        CREATOR = new TypedCreator(0x1d);
    }

    public final PublicKeyCredentialType type;
    public final byte[] id;
    public final List transports;

    /**
     * type and id must be non-null, and type must name a supported credential type, or
     * construction throws. transports may be null and is stored as given.
     */
    public PublicKeyCredentialDescriptor(String type, byte[] id, ArrayList transports) {

        Preconditions.checkNotNull(type);
        try {
            this.type = PublicKeyCredentialType.fromString(type);
        }
        catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
            // An unsupported type string surfaces as the unchecked IllegalArgumentException, so
            // callers need not handle the checked SDK exception.
            throw new IllegalArgumentException(e);
        }

        Preconditions.checkNotNull(id);
        this.id = id;

        this.transports = transports;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PublicKeyCredentialDescriptor)) {
            return false;
        }

        PublicKeyCredentialDescriptor other = (PublicKeyCredentialDescriptor) o;
        if (!(this.type.equals(other.type))) {
            return false;
        }

        if (!(Arrays.equals(this.id, other.id))) {
            return false;
        }

        List transports = this.transports;
        List otherTransports = other.transports;

        // Two null transport lists count as equal, while a null list never equals a non-null one.
        if (transports == null && otherTransports == null) {
            return true;
        }

        if (transports == null || otherTransports == null) {
            return false;
        }

        // Mutual containment compares the lists as sets, ignoring order and duplicates: [a, a, b]
        // equals [b, a].
        return transports.containsAll(otherTransports) && otherTransports.containsAll(transports);
    }

    @Override
    public int hashCode() {
        // The id is hashed by content, matching Arrays.equals in equals, and the transports as a
        // set, matching their comparison there.
        return Arrays.hashCode(new Object[]{this.type, Integer.valueOf(Arrays.hashCode(this.id)),
                this.transports == null ? null : new HashSet(this.transports)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishObjectHeader, so these calls bracket the
        // field writes numbered 2, 3 and 4. The type slot always receives the fixed string
        // "public-key" rather than a value read from the field.
        int start = Strings.beginObjectHeader(20293, dest);
        this.type.getClass();
        Strings.writeString(dest, 2, "public-key", false);
        Strings.writeByteArray(dest, 3, this.id, false);
        Strings.writeTypedList(dest, 4, this.transports, false);
        Strings.finishObjectHeader(start, dest);
    }
}
