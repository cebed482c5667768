package obfuscated.app.core;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class DeferredAction implements Runnable {
    /**
     * Argument is the notification id, position or key code, depending on kind.
     */
    public DeferredAction(final int argument, final int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.url = null;
    }

    /** Kind 25: the ad's landing URL, loaded in the AffiliatePageLoader's web view (MultiHandler type 15). */
    public DeferredAction(Object target, String url, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = 0;
        this.url = url;
    }

    @Override
    public final void run() {
        // Kind 0 cancels a notification, 1 focuses and selects, 2 dispatches, 25 loads the landing
        // page, any other value scrolls; a target of the wrong class throws ClassCastException.
        switch (kind) {
            case 0: cancelNotification(target, argument); break;
            case 1: focusAndSelect(target, argument); break;
            case 2: dispatchToHost(target, argument); break;
            case 25: loadLandingPage(target, url); break;
            default: scrollToPosition(target, argument); break;
        }
    }

    private void cancelNotification(Object target, int notificationId) {
        SystemForegroundService sfs = (SystemForegroundService) target;
        ((NotificationManager) sfs.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    private void focusAndSelect(Object target, int position) {
        final GlobalLayoutCallback self = (GlobalLayoutCallback) target;
        ((FocusPanel) self.owner).focusView.requestFocus();
        ((FocusPanel) self.owner).host.list.selectPosition(position);
    }

    private void dispatchToHost(Object target, int keyCode) {
        ServiceHost sh = (ServiceHost) target;
        sh.dispatch(keyCode);
    }

    /** Runs on the impression sender's thread: the web view loads the page on its own. */
    private void loadLandingPage(Object target, String landingUrl) {
        AffiliatePageLoader controller = (AffiliatePageLoader) target;
        controller.webView.post(new DelayedTask(controller, landingUrl, 2));
    }

    private void scrollToPosition(Object target, int pos) {
        ItemListScreen self = (ItemListScreen) target;
        self.list.scrollToPosition(pos);
    }

    public final int kind;
    public final int argument;
    public final Object target;
    public final String url;
}
