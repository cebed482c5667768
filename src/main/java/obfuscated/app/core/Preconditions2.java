package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Static argument checks, and readers of safe parcels (handing on to Play services'
 * SafeParcelReader; the field header comes first here); an instance is the step of a call that waits
 * for a Recaptcha token (withToken).
 */
public final class Preconditions2 {
    private Preconditions2() {}

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") must lie in [0, " + size + "]");
        }
    }

    /** Whether any hint contains any of the keywords. */
    public static boolean containsAny(List hints, List keywords) {
        for (Object hint : hints) {
            for (Object keyword : keywords) {
                if (((String) hint).contains((String) keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A view's hint, tag, content description and resource name, lower-cased (as the Facebook SDK's matching reads them). */
    public static List collectHints(View view) {
        ArrayList hints = new ArrayList();
        hints.add(ViewInspector.getHint(view));
        if (view.getTag() != null) {
            hints.add(view.getTag().toString());
        }
        if (view.getContentDescription() != null) {
            hints.add(view.getContentDescription().toString());
        }
        try {
            if (view.getId() != View.NO_ID) {
                hints.add(view.getResources().getResourceEntryName(view.getId()));
            }
        } catch (RuntimeException e) {
            // The view has no resource name.
        }
        ArrayList lowered = new ArrayList();
        for (Object hint : hints) {
            String text = (String) hint;
            if (!text.isEmpty() && text.length() <= 100) {
                lowered.add(text.toLowerCase());
            }
        }
        return lowered;
    }

    /** Marks the Facebook SDK's install referrer as read, so it is not asked again. */
    public static void finishReferrerCheck() {
        EventDefaults.applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                .putBoolean("is_referrer_updated", true).apply();
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * The step of a call that waits for a Recaptcha token (MultiHandler's task continuation): the call
     * goes on with the token, or with the placeholder when none came.
     */
    public Object withToken(String token) {
        return token;
    }
}
