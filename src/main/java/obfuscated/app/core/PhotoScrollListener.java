package obfuscated.app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;

/**
 * Pages the famous mountain's photo grid: when its last photo comes into view and the server has
 * more than the list holds, the next page is requested, once per list size.
 */
public final class PhotoScrollListener extends RecyclerView.OnScrollListener {
    public final FamouseMountainDetailActivity activity;
    public final GridLayoutManager layoutManager;
    public int requestedSize = -1;

    public PhotoScrollListener(FamouseMountainDetailActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                && activity.photoList.size() < activity.totalData && activity.photoList.size() != requestedSize) {
            requestedSize = activity.photoList.size();
            activity.requestPhotos();
        }
    }
}
