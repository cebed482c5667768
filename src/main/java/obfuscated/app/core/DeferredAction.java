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
    }

    @Override
    public final void run() {
        // Kind 0 cancels a notification, 1 focuses and selects, 2 dispatches, any other value
        // scrolls; a target of the wrong class throws ClassCastException.
        switch (kind) {
            case 0: cancelNotification(target, argument); break;
            case 1: focusAndSelect(target, argument); break;
            case 2: dispatchToHost(target, argument); break;
            default: scrollToPosition(target, argument); break;
        }
    }

    private void cancelNotification(Object obj, int notificationId) {
        SystemForegroundService sfs = (SystemForegroundService) obj;
        ((NotificationManager) sfs.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    private void focusAndSelect(Object obj, int position) {
        final GlobalLayoutCallback self = (GlobalLayoutCallback) obj;
        ((FocusPanel) self.owner).focusView.requestFocus();
        ((FocusPanel) self.owner).host.list.selectPosition(position);
    }

    private void dispatchToHost(Object obj, int keyCode) {
        ServiceHost sh = (ServiceHost) obj;
        sh.dispatch(keyCode);
    }

    private void scrollToPosition(Object obj, int pos) {
        ItemListScreen self = (ItemListScreen) obj;
        self.list.scrollToPosition(pos);
    }

    public final int kind;
    public final int argument;
    public final Object target;
}
