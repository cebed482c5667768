package obfuscated.app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.member.ChallengeStatusActivity;

/**
 * Pages the challenge list: scrolling down to its last row asks for the next page while fewer rows
 * than the total are loaded.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ChallengeStatusActivity activity;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public PagingScrollListener(ChallengeStatusActivity activity, LinearLayoutManager layoutManager, int kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                && activity.challengeList.size() < activity.totalData) {
            activity.loadPage();
        }
    }
}
