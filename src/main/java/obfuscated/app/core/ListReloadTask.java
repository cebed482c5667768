package obfuscated.app.core;

import com.dradelix.tracking.content.RouteInfoListActivity;
import com.dradelix.tracking.feed.FeedCommentActivity;

/**
 * Reloads a screen's list on the main thread: kind 10 the nearby routes of the tab shown, 11 the
 * comment list.
 */
public final class ListReloadTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ListReloadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                RouteInfoListActivity activity = (RouteInfoListActivity) owner;
                if ("bike".equals(activity.routeType)) {
                    activity.loadBikeRoutes();
                } else {
                    activity.loadRoutes();
                }
                break;
            case 11:
                ((FeedCommentActivity) owner).loadComments();
                break;
        }
    }
}
