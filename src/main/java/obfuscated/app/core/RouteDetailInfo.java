/*
 * Adds an origin media, a destination photo, a list of waypoint strings and a note to
 * ShareContent, and moves them through a Parcel. The constructor reads the fields in the same
 * order that writeToParcel writes them: base fields, origin, destination, waypoints, note. The two
 * methods must change together.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.SharePhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteDetailInfo extends ShareContent {
    public static final Parcelable.Creator<RouteDetailInfo> CREATOR = new ParcelCreator(26);
    public final SharePhoto destination;
    public final ShareMedia origin;
    public final String note;
    public final List waypoints;

    public RouteDetailInfo(Parcel in) {
        super(in);
        this.origin = (ShareMedia) in.readParcelable(ShareMedia.class.getClassLoader());
        this.destination = (SharePhoto) in.readParcelable(SharePhoto.class.getClassLoader());
        // Waypoints read into an empty list are stored as null. A non-empty list is wrapped so it
        // cannot be modified.
        ArrayList tmpWaypoints = new ArrayList();
        in.readStringList(tmpWaypoints);
        this.waypoints = tmpWaypoints.isEmpty() ? null : Collections.unmodifiableList(tmpWaypoints);
        this.note = in.readString();
    }

    @Override // com.facebook.share.model.ShareContent, android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.facebook.share.model.ShareContent, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.origin, 0);
        dest.writeParcelable(this.destination, 0);
        dest.writeStringList(this.waypoints);
        dest.writeString(this.note);
    }
}
