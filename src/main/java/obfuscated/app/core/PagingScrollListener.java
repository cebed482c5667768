package obfuscated.app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.member.ChallengeStatusActivity;

/**
 * Loads the next page of a list once its last item is shown, scrolled down to it or laid out on
 * a screen that the pages so far do not fill (dy 0), while fewer than its total are shown: kind 0
 * the famous mountain's photos (when no page is on its way), 1 the challenge list.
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
        if (dy < 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
            return;
        }
        if (kind == 0) {
            FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) owner;
            if (activity.photoList.size() < activity.totalData && activity.loadingLayout.getVisibility() != View.VISIBLE) {
                activity.requestPhotos();
            }
        } else {
            ChallengeStatusActivity activity = (ChallengeStatusActivity) owner;
            if (activity.challengeList.size() < activity.totalData) {
                activity.loadPage();
            }
        }
    }
}
