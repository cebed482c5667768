package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.offline.OfflineTilePyramidRegionDefinition;
import com.naver.maps.map.style.sources.LatLngQuad;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            case 0: {
                return new EnrolledInfoLists[n];
            }
            case 1: {
                return new ExtraUserInfo[n];
            }
            case 2: {
                return new AuthResultRecord[n];
            }
            case 3: {
                return new UserProfile[n];
            }
            case 4: {
                return new TokenHolder[n];
            }
            case 5: {
                return new TokenPair[n];
            }
            case 6: {
                return new CredentialFields[n];
            }
            case 7: {
                return new EnrolledInfo[n];
            }
            case 8: {
                return new CodeHolder[n];
            }
            case 9: {
                return new EnrolledTokenInfo[n];
            }
            case 10: {
                return new StringPair[n];
            }
            case 11: {
                return new FlaggedStringPair[n];
            }
            case 12: {
                return new LinkSettings[n];
            }
            case 13: {
                return new EmptyParcelData[n];
            }
            case 14: {
                return new CredentialRecord[n];
            }
            case 15: {
                return new AccountFields[n];
            }
            case 16: {
                return new ValueCredential[n];
            }
            case 17: {
                return new BundleHolder[n];
            }
            case 18: {
                return new SavedParcelState[n];
            }
            case 19: {
                return new LatLng[n];
            }
            case 20: {
                return new LatLngBounds[n];
            }
            case 21: {
                return new CameraPosition[n];
            }
            case 22: {
                return new MapParcelState[n];
            }
            case 23: {
                return new OfflineTilePyramidRegionDefinition[n];
            }
            case 25: {
                return new ParcelableInfo[n];
            }
            case 26: {
                return new RouteDetailInfo[n];
            }
            default: {
                return new LatLngQuad[n];
            }
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            case 0: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                ArrayList tokenInfos = null;
                ArrayList infos = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            infos = Preconditions2.createTypedList(parcel, header, EnrolledInfo.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            tokenInfos = Preconditions2.createTypedList(parcel, header, EnrolledTokenInfo.CREATOR);
                            continue;
                        }
                        default: {
                            Preconditions2.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new EnrolledInfoLists(infos, tokenInfos);
            }
            case 1: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                Preconditions2.skipUnknownField(header, parcel);
                            }
                            else {
                                flag = Preconditions2.readBoolean(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new ExtraUserInfo(first, second, flag);
            }
            case 2: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                AuthUserImpl user = null;
                ExtraUserInfo extraInfo = null;
                CredentialRecord credential = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            user = (AuthUserImpl) Preconditions2.createParcelable(parcel, header, AuthUserImpl.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            extraInfo = (ExtraUserInfo) Preconditions2.createParcelable(parcel, header, ExtraUserInfo.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            credential = (CredentialRecord) Preconditions2.createParcelable(parcel, header, CredentialRecord.CREATOR);
                            break;
                        }
                        default: {
                            Preconditions2.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new AuthResultRecord(user, extraInfo, credential);
            }
            case 3: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String eighth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            first = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            second = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            third = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            fourth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            fifth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            sixth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            flag = Preconditions2.readBoolean(header, parcel);
                            break;
                        }
                        case '\b': {
                            eighth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        default: {
                            Preconditions2.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new UserProfile(first, second, fifth, fourth, third, sixth, flag, eighth);
            }
            case 4: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        Preconditions2.skipUnknownField(header, parcel);
                    }
                    else {
                        value = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new TokenHolder(value);
            }
            case 5: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            Preconditions2.skipUnknownField(header, parcel);
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new TokenPair(first, second);
            }
            case 6: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        Preconditions2.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        fourth = Preconditions2.createString(header, parcel);
                                    }
                                }
                                else {
                                    flag = Preconditions2.readBoolean(header, parcel);
                                }
                            }
                            else {
                                third = Preconditions2.createString(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new CredentialFields(first, second, third, fourth, flag);
            }
            case 7: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                long timestamp = 0L;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    Preconditions2.skipUnknownField(header, parcel);
                                }
                                else {
                                    third = Preconditions2.createString(header, parcel);
                                }
                            }
                            else {
                                timestamp = Preconditions2.readLong(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new EnrolledInfo(timestamp, first, second, third);
            }
            case 8: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        Preconditions2.skipUnknownField(header, parcel);
                    }
                    else {
                        value = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new CodeHolder(value);
            }
            case 9: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                long timestamp = 0L;
                String first = null;
                String second = null;
                zzagq tokenInfo = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    Preconditions2.skipUnknownField(header, parcel);
                                }
                                else {
                                    tokenInfo = (zzagq) Preconditions2.createParcelable(parcel, header, zzagq.CREATOR);
                                }
                            }
                            else {
                                timestamp = Preconditions2.readLong(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new EnrolledTokenInfo(first, second, timestamp, tokenInfo);
            }
            case 10: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            Preconditions2.skipUnknownField(header, parcel);
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new StringPair(first, second);
            }
            case 11: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    Preconditions2.skipUnknownField(header, parcel);
                                }
                                else {
                                    secondFlag = Preconditions2.readBoolean(header, parcel);
                                }
                            }
                            else {
                                firstFlag = Preconditions2.readBoolean(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new FlaggedStringPair(first, second, firstFlag, secondFlag);
            }
            case 12: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int number = 0;
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String sixth = null;
                String eighth = null;
                String tenth = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            first = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            second = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            third = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            fourth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            firstFlag = Preconditions2.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            sixth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            secondFlag = Preconditions2.readBoolean(header, parcel);
                            break;
                        }
                        case '\b': {
                            eighth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\t': {
                            number = Preconditions2.readInt(header, parcel);
                            break;
                        }
                        case '\n': {
                            tenth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        default: {
                            Preconditions2.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new LinkSettings(first, second, third, fourth, firstFlag, sixth, secondFlag, eighth, number, tenth);
            }
            case 13: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    Preconditions2.skipUnknownField(parcel.readInt(), parcel);
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new EmptyParcelData();
            }
            case 14: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                zzags signInData = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0003': {
                            third = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            signInData = (zzags) Preconditions2.createParcelable(parcel, header, zzags.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            fourth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            fifth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            sixth = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            first = Preconditions2.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            second = Preconditions2.createString(header, parcel);
                            break;
                        }
                        default: {
                            Preconditions2.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new CredentialRecord(first, second, third, signInData, fourth, fifth, sixth);
            }
            case 15: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                boolean flag = false;
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        Preconditions2.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        flag = Preconditions2.readBoolean(header, parcel);
                                    }
                                }
                                else {
                                    fourth = Preconditions2.createString(header, parcel);
                                }
                            }
                            else {
                                third = Preconditions2.createString(header, parcel);
                            }
                        }
                        else {
                            second = Preconditions2.createString(header, parcel);
                        }
                    }
                    else {
                        first = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new AccountFields(first, second, third, fourth, flag);
            }
            case 16: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        Preconditions2.skipUnknownField(header, parcel);
                    }
                    else {
                        value = Preconditions2.createString(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new ValueCredential(value);
            }
            case 17: {
                final int end = Preconditions2.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        Preconditions2.skipUnknownField(header, parcel);
                    }
                    else {
                        bundle = Preconditions2.createBundle(header, parcel);
                    }
                }
                Preconditions2.ensureAtEnd(end, parcel);
                return new BundleHolder(bundle);
            }
            case 18: {
                return new SavedParcelState(parcel);
            }
            case 19: {
                return new LatLng(parcel.readDouble(), parcel.readDouble());
            }
            case 20: {
                return new LatLngBounds((LatLng)parcel.readParcelable(LatLng.class.getClassLoader()), (LatLng)parcel.readParcelable(LatLng.class.getClassLoader()));
            }
            case 21: {
                return new CameraPosition(parcel);
            }
            case 22: {
                return new MapParcelState(parcel);
            }
            case 23: {
                return new OfflineTilePyramidRegionDefinition(parcel);
            }
            case 25: {
                return new ParcelableInfo(parcel);
            }
            case 26: {
                return new RouteDetailInfo(parcel);
            }
            default: {
                return new LatLngQuad((LatLng)parcel.readParcelable(LatLng.class.getClassLoader()), (LatLng)parcel.readParcelable(LatLng.class.getClassLoader()), (LatLng)parcel.readParcelable(LatLng.class.getClassLoader()), (LatLng)parcel.readParcelable(LatLng.class.getClassLoader()));
            }
        }
    }
}
