/*
 * Looks up the views of one gallery item once, when the holder is created, so binding can reuse
 * the references. The item view must be a ViewGroup.
 */
package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout albumNameLayout;
    public final ImageView image;
    public final ConstraintLayout msgLayout;
    public final AppCompatCheckBox checkBox;
    public final ViewGroup root;
    public final TextView durationView;

    public GalleryItemViewHolder(View view) {
        super(view);
        // Throws ClassCastException when the inflated item view is not a ViewGroup.
        this.root = (ViewGroup) view;
        this.albumNameLayout = view.findViewById(R.id.gallery_albumNameLayout);
        // findViewById gives null for an id that is absent from this item's layout, so any of
        // these fields can be null.
        this.msgLayout = this.root.findViewById(R.id.transcoder_msgLayout);
        this.image = this.root.findViewById(R.id.gallery_image);
        this.checkBox = this.root.findViewById(R.id.gallery_check);
        this.durationView = this.root.findViewById(R.id.duration);
    }
}
