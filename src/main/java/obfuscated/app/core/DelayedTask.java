package obfuscated.app.core;

import org.greenrobot.eventbus.EventBus;
import android.webkit.WebView;

/**
 * Runnable whose behaviour is chosen by kind. Receiver and target are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object receiver;

    public DelayedTask(WebLoaderBase webLoader, Object target, int kind) {
        this.kind = kind;
        this.receiver = webLoader;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                ((AdSender) receiver).webView.loadUrl((String) target);
                return;
            case 1:
                ((ScheduleLoader) receiver).webView.loadUrl((String) target);
                return;
            case 2:
                ((AffiliatePageLoader) receiver).webView.loadUrl((String) target);
                return;
            // Scrolls the web view 1000 px every 300 ms until the bottom is reached. It then
            // removes both this and the target runnable and navigates to targetUrl.
            case 3:
                AffiliatePageLoader pageLoader = (AffiliatePageLoader) receiver;
                boolean atBottom = false;
                int scrollY = pageLoader.webView.getScrollY();
                WebView webView = pageLoader.webView;
                // getContentHeight is in CSS pixels. Multiplying by density gives view pixels,
                // e.g. 2000 × 2.0 = 4000, comparable with height plus scrollY.
                int contentHeight = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
                if (webView.getHeight() + scrollY >= contentHeight) {
                    atBottom = true;
                }
                if (atBottom) {
                    pageLoader.handler.removeCallbacks(this);
                    pageLoader.handler.removeCallbacks((Runnable) target);
                    webView.evaluateJavascript("(function() { location.href='" + pageLoader.targetUrl + "'; return; })();", null);
                    return;
                }
                webView.scrollBy(0, 1000);
                pageLoader.handler.postDelayed(this, 300L);
                return;
            case 4:
                ((WebPageLoaderC) receiver).webView.loadUrl((String) target);
                return;
            case 5:
                EventBus eventBus = (EventBus) receiver;
                TaskDispatcher3 pendingPosts = (TaskDispatcher3) target;
                PendingPost pollHead = pendingPosts.pollHead();
                if (pollHead == null) {
                    throw new IllegalStateException("No pending post available");
                }
                eventBus.post(pollHead);
                return;
            // Sends the polling request of the TaskDispatcher3's PollingClient again; that
            // dispatcher hears the reply.
            case 24:
                TaskDispatcher3 dispatcher = (TaskDispatcher3) target;
                ((PollingClient) dispatcher.second).poll(dispatcher);
                return;
            default:
                CoroutineIntrinsics.intercepted((ContinuationBase) target).resumeWith(Preconditions.createFailure((Throwable) receiver));
                return;
        }
    }

    /**
     * Kind 24 (TaskDispatcher3's polling) has the dispatcher as target and no receiver.
     */
    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.receiver = null;
    }

    /**
     * Kind 5 posts the head of a fresh TaskDispatcher3 to the EventBus. An empty dispatcher
     * throws.
     */
    public DelayedTask(EventBus eventBus) {
        this.kind = 5;
        this.receiver = eventBus;
        this.target = new TaskDispatcher3(27);
    }

    /**
     * Kind 6 resumes the continuation with a failure wrapping the throwable.
     */
    public DelayedTask(Throwable error, Continuation continuation) {
        this.kind = 6;
        this.target = continuation;
        this.receiver = error;
    }
}
