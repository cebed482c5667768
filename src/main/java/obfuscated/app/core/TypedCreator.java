/*
 * Rebuilds a parcelable from a parcel written in the safe-parcel format. createFromParcel walks
 * the object's fields between its header and end mark, keeping each value in a local slot, then
 * hands the slots to the constructor that the kind picks. newArray switches on the same kind, so
 * both methods agree on the type.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import obfuscated.a.b.c.PublicKeyCredentialDescriptor;

/**
 * Parcelable.Creator of the safe parcelables, picked by kind: 4 Credential, 10 ConsentResult,
 * 23 BooleanParcelable, 24 FlagParcelable, 29 PublicKeyCredentialDescriptor. It reads the
 * numbered fields that their writeToParcel writes.
 */
public class TypedCreator implements Parcelable.Creator {
    /**
     * Set once; it picks both the field layout that is read and the type that is built. Any value
     * other than 4, 10, 23 or 24 reads the layout of, and builds, a PublicKeyCredentialDescriptor.
     */
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's fields stop; the loop below reads headers only
        // while the position is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Slots start at 0, false or null, so a field the parcel lacks reaches the constructor
        // with that default.
        int number = 0;
        boolean flag = false;
        String text = null;
        String text2 = null;
        byte[] bytes = null;
        ClientIdentity identity = null;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Kinds 23 and 24 know only field 1, read as a boolean, and kind 10 reads field 1 as a
            // ClientIdentity. Every other kind reads fields 1 to 3 as an int, a string and bytes.
            // Field 4 is a Transport list for kind 29 and a second string otherwise, so kind 4
            // fills text2.
            if (kind == 23 || kind == 24) {
                if (field == 1) {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
            } else if (kind == 10) {
                if (field == 1) {
                    identity = SafeParcelReader.createParcelable(parcel, header, ClientIdentity.CREATOR);
                    continue;
                } else if (field == 2) {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                } else if (field == 3) {
                    number = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            } else if (field == 1) {
                number = SafeParcelReader.readInt(parcel, header);
                continue;
            } else if (field == 2) {
                text = SafeParcelReader.createString(parcel, header);
                continue;
            } else if (field == 3) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
                continue;
            } else if (field == 4 && kind == 29) {
                list = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                continue;
            } else if (field == 4) {
                text2 = SafeParcelReader.createString(parcel, header);
                continue;
            }
            // Reached for any field the kind does not use, for example field 2 under kind 23; its
            // bytes are skipped so the next header lines up.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Fails if the loop did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 4:
                return new Credential(text, text2, number, bytes);
            case 10:
                return new ConsentResult(identity, text, number);
            case 23:
                return new BooleanParcelable(flag);
            case 24:
                return new FlagParcelable(flag);
            default:
                return new PublicKeyCredentialDescriptor(text, bytes, list);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors the switch in createFromParcel, so each array holds the type that kind builds.
        switch (kind) {
            case 4:
                return new Credential[size];
            case 10:
                return new ConsentResult[size];
            case 23:
                return new BooleanParcelable[size];
            case 24:
                return new FlagParcelable[size];
            default:
                return new PublicKeyCredentialDescriptor[size];
        }
    }
}
