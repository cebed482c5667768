package obfuscated.app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;

/**
 * Loads the next page of a list once it is scrolled down to its last item: kind 0 the famous
 * mountain's photos, while fewer than totalData are shown and no page is on its way.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public PagingScrollListener(Object owner, LinearLayoutManager layoutManager, int kind) {
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
            return;
        }
        if (kind == 0) {
            FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) owner;
            if (activity.photoList.size() < activity.totalData && activity.loadingLayout.getVisibility() != View.VISIBLE) {
                activity.requestPhotos();
            }
        }
    }
}
