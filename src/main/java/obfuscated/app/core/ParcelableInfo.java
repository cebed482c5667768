/*
 * Adds seven string fields to ShareContent and moves them through a Parcel. The constructor reads
 * the base fields through super, then reads the strings in the same order that writeToParcel
 * writes them. Any change to one of the two methods must therefore be mirrored in the other.
 * CREATOR is the static entry Android uses to rebuild instances from a Parcel.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareContent;

public final class ParcelableInfo extends ShareContent {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelCreator(25);
    public final String category;
    public final String description;
    public final String imageUrl;
    public final String phone;
    public final String subtitle;
    public final String title;
    public final String url;

    public ParcelableInfo(Parcel in) {
        super(in);
        this.title = in.readString();
        this.subtitle = in.readString();
        this.phone = in.readString();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.category = in.readString();
        this.description = in.readString();
    }

    @Override // com.facebook.share.model.ShareContent, android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.facebook.share.model.ShareContent, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.phone);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
        dest.writeString(this.category);
        dest.writeString(this.description);
    }
}
