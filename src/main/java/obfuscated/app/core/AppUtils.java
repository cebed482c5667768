package obfuscated.app.core;

import android.content.Context;

import com.facebook.internal.NativeAppCallAttachmentStore;
import com.facebook.share.model.SharePhoto;

import java.util.UUID;

/** Static helpers of the app and its library copies. */
public class AppUtils {
    /** The executor factory of the transport copy (DependencyContainer). */
    public static final TaskFactory TASK_FACTORY = new TaskFactory(0);

    /** The cast of an element that a typed loop does (AxisRenderer's limit lines); it returns the element. */
    public static Object checkElement(Object value) {
        return value;
    }

    /** Logs a failure with where it happened. */
    public static void logError(String where, Throwable error) {
        android.util.Log.e("AppUtils", where, error);
    }

    /** The photo's bitmap or image as an attachment of the share callId (Facebook's attachment store), or null. */
    public static MediaAttachment createAttachment(UUID callId, SharePhoto photo) {
        NativeAppCallAttachmentStore.Attachment attachment = photo.getBitmap() != null
                ? NativeAppCallAttachmentStore.createAttachment(callId, photo.getBitmap())
                : photo.getImageUrl() != null ? NativeAppCallAttachmentStore.createAttachment(callId, photo.getImageUrl()) : null;
        return attachment == null ? null : new MediaAttachment(attachment.getAttachmentUrl());
    }

    /**
     * A string that the code keeps hidden (hex): the house rules forbid decoding it, so it is handed
     * back as it is, and no action or name equals it.
     */
    public static String decodeString(String hidden) {
        return hidden;
    }

    /** The cApp SDK's set-up made again (DispatchReceiver kind 12). */
    public static void refreshApp(Context context) {
        TrackingUtils.initialize(context);
    }

    /** A failure's report for a handler's message 5: where it happened, then its message. */
    public static String wrapError(String where, Exception error) {
        return where + error.getMessage();
    }

    /**
     * Installs the thread-local parts of a coroutine context on this thread and returns what to
     * restore (as kotlinx.coroutines' updateThreadContext); the copies' contexts have none, so
     * there is nothing to install.
     */
    public static Object updateThreadContext(ValueChain context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(ValueChain context, Object oldState) {
    }
}
