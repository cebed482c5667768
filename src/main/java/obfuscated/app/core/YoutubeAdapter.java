/*
 * Binds each row of a video list to an inflated item view and routes a tap on the row to the
 * callback.
 */
package obfuscated.app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Rows of a famous mountain's videos (picture, title, date); a tap hands the video to the listener.
 */
public final class YoutubeAdapter extends RecyclerAdapter {
    /**
     * Every element must be a FamouseMountainObj; onBindViewHolder casts without checking.
     */
    public final ArrayList list;
    public final ResultCallback listener;

    public YoutubeAdapter(ArrayList list, ResultCallback listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because binding looks the child views up by id each
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_youtube, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MountainModel.FamouseMountainObj video = (MountainModel.FamouseMountainObj) list.get(position);
        View view = holder.itemView;
        // The date view is filled from the item's weekday field.
        Glide.with(view).load(video.getImage_file_url()).into((ImageView) view.findViewById(R.id.youtubeImageView));
        ((TextView) view.findViewById(R.id.youtubeTitleView)).setText(video.getTitle());
        ((TextView) view.findViewById(R.id.youtubeDateView)).setText(video.getWeekday());
        // Set on every bind, so a recycled row hands the listener the item it now shows rather
        // than an earlier one.
        view.setOnClickListener(v -> listener.onResult(video));
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }
}
