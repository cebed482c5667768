package obfuscated.app.core;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/** Other members' trails on the main screen, shown as MyFeedAdapter shows them; taps are ClickDispatcher 15. */
public final class MemberFeedAdapter extends MyFeedAdapter {
    public MemberFeedAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        super(watcher, items, listener);
        action = 15;
    }
}
