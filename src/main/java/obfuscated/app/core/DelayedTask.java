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

    public DelayedTask(WebLoaderBase webLoader, Object obj, int i) {
        this.kind = i;
        this.receiver = webLoader;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ((AdSender) obj2).webView.loadUrl((String) obj);
                return;
            case 1:
                ((ScheduleLoader) obj2).webView.loadUrl((String) obj);
                return;
            case 2:
                ((AffiliatePageLoader) obj2).webView.loadUrl((String) obj);
                return;
            // Scrolls the web view 1000 px every 300 ms until the bottom is reached. It then
            // removes both this and the target runnable and navigates to targetUrl.
            case 3:
                AffiliatePageLoader mapController = (AffiliatePageLoader) obj2;
                boolean z = false;
                int scrollY = mapController.webView.getScrollY();
                WebView webView = mapController.webView;
                // getContentHeight is in CSS pixels. Multiplying by density gives view pixels,
                // e.g. 2000 × 2.0 = 4000, comparable with height plus scrollY.
                int contentHeight = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
                if (webView.getHeight() + scrollY >= contentHeight) {
                    z = true;
                }
                if (z) {
                    mapController.handler.removeCallbacks(this);
                    mapController.handler.removeCallbacks((Runnable) obj);
                    webView.evaluateJavascript("(function() { location.href='" + ((String) mapController.targetUrl) + "'; return; })();", null);
                    return;
                }
                webView.scrollBy(0, 1000);
                mapController.handler.postDelayed(this, 300L);
                return;
            case 4:
                ((WebPageLoaderC) obj2).webView.loadUrl((String) obj);
                return;
            case 5:
                EventBus eventBus = (EventBus) obj2;
                TaskDispatcher3 taskDispatcher3 = (TaskDispatcher3) obj;
                PendingPost pollHead = taskDispatcher3.pollHead();
                if (pollHead == null) {
                    throw new IllegalStateException("No pending post available");
                }
                eventBus.post(pollHead);
                return;
            // Sends the polling request of the TaskDispatcher3's PollingClient again; that
            // dispatcher hears the reply.
            case 24:
                TaskDispatcher3 poll = (TaskDispatcher3) obj;
                ((PollingClient) poll.second).poll(poll);
                return;
            default:
                CoroutineIntrinsics.intercepted((ContinuationBase) obj).resumeWith(Preconditions.createFailure((Throwable) obj2));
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
    public DelayedTask(Throwable th, Continuation continuation2) {
        this.kind = 6;
        this.target = continuation2;
        this.receiver = th;
    }
}
