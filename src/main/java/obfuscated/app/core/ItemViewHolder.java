package obfuscated.app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

/**
 * A trail card of the feed list (FeedAdapter): its photo or map image, author, date, distance,
 * time, name, comment count and weather icon; the two click areas are the image and the text.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoView;
    public final TextView nickNameView;
    public final TextView dateView;
    public final TextView distanceView;
    public final TextView timeView;
    public final TextView trailNameView;
    public final TextView commentCountView;
    public final ImageView weatherIconView;
    public final View primaryClickView;
    public final View secondaryClickView;

    public ItemViewHolder(View view) {
        super(view);
        photoView = view.findViewById(R.id.photoView);
        nickNameView = view.findViewById(R.id.nickNameView);
        dateView = view.findViewById(R.id.dateView);
        distanceView = view.findViewById(R.id.distanceView);
        timeView = view.findViewById(R.id.timeView);
        trailNameView = view.findViewById(R.id.trailNameView);
        commentCountView = view.findViewById(R.id.commentCountView);
        weatherIconView = view.findViewById(R.id.weatherIconView);
        primaryClickView = view.findViewById(R.id.primaryClickView);
        secondaryClickView = view.findViewById(R.id.secondaryClickView);
    }
}
