/*
 * Fills the main screen's photo strip on the same card layout as the mountain list. The title slot
 * takes the photo's mountain name and the info slot takes its source title, where the mountain
 * list shows a height.
 */
package obfuscated.app.core;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * The main screen's photo strip: each photo's thumbnail and mountain. A tapped photo goes to
 * listener as its PhotoObj (ClickDispatcher 16).
 */
public final class FamouseMountainPhotoAdapter extends ItemListAdapter {
    public FamouseMountainPhotoAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        super(watcher, items, listener, R.layout.viewholder_mountain_card);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemHolder holder = (ListItemHolder) viewHolder;
        MountainModel.PhotoObj photo = (MountainModel.PhotoObj) items.get(position);
        // TextUtils.isEmpty covers both null and "", so a photo with no thumbnail URL still shows,
        // loaded from its full-size file URL.
        watcher.load(TextUtils.isEmpty(photo.getFile_url_thumb()) ? photo.getFile_url() : photo.getFile_url_thumb()).into(holder.imageView);
        holder.titleView.setText(photo.getMntn_nm());
        holder.infoView.setText(photo.getSource_title());
        // A new dispatcher is made on each bind, so a recycled row reports the photo now bound to
        // it.
        holder.itemView.setOnClickListener(new ClickDispatcher(16, this, photo));
    }
}
