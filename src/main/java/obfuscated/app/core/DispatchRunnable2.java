package obfuscated.app.core;

import com.dradelix.tracking.feed.FeedCommentActivity;

/**
 * A screen's reload, run on its UI thread; kind picks the screen: 11 the comment list.
 */
public final class DispatchRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((FeedCommentActivity) target).loadComments();
                break;
        }
    }
}
