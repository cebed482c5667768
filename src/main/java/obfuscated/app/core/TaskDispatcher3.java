/*
 * Bundles many unrelated callbacks and helpers into one class whose behavior is picked by the kind
 * code a constructor stores, with two untyped slots, first and second, holding whatever that kind
 * needs. Depending on kind, an instance acts as one of several things: a cross-process file lock
 * over a channel and its lock; a FIFO of PendingPost items with head in first and tail in second;
 * an error-correction encoder over a Galois field that caches generator polynomials in second; or
 * a JSON store for an installation record. Other kinds are listeners that pass task, insets, map,
 * network and UI events on to the service, sheet or screen object held in second. Each method
 * casts first and second to the types its kind expects, so calling a method on an instance built
 * for another kind can throw a ClassCastException or act on the wrong objects.
 */
package obfuscated.app.core;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dradelix.tracking.IntroActivity;
import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.tab.ActivityNaverFragment;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The switches in this class test kinds 2, 8, 15, 16, 18, 19 and 24. Constructors fix kinds 4, 5,
 * 9 and 13, and acquireFileLock creates kind 11; any other code comes from the generic
 * constructors.
 */
public final class TaskDispatcher3 implements PairCallback, TaskListener, OverlayListener, OnCompleteListener, OnSuccessListener, ResultListener, StopListener, InsetsListener, PhotoDeleter, Resettable, EventSink, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once by a constructor. Every switch in the class reads it, and any kind a switch does
     * not name takes that switch's default branch.
     */
    public final int kind;
    /**
     * Mutable and untyped. The queue methods and getInstallationFile reassign it after
     * construction, so it is not always the value passed to the constructor.
     */
    public Object first;
    /**
     * Mutable and untyped like first. The queue uses it as the tail pointer, and most listener
     * kinds keep their target screen or service here.
     */
    public Object second;

    /**
     * Blocks in FileChannel.lock() until this process holds an exclusive lock on the file, then
     * returns a kind 11 instance with the channel in first and the lock in second; releaseLock
     * undoes this. If anything fails, or this JVM already holds an overlapping lock, it logs,
     * undoes whatever part was acquired and returns null. Callers must therefore treat null as
     * running without the lock.
     */
    public static TaskDispatcher3 acquireFileLock(Context context) {
        FileLock fileLock = null;
        FileChannel fileChannel = null;
        try {
            // The file's contents are never read or written. It only serves as the shared target
            // that processes lock on.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileLock = fileChannel.lock();
            return new TaskDispatcher3(11, fileChannel, fileLock);
        } catch (IOException|Error|OverlappingFileLockException exception) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exception);
            // Cleanup runs in the reverse order of acquisition, lock first and then channel. Each
            // step is guarded because the failure may have come before that step was reached.
            if (fileLock != null)
                try {
                    fileLock.release();
                } catch (IOException ignored) {}
            if (fileChannel != null)
                try {
                    fileChannel.close();
                } catch (IOException ignored) {}
            return null;
        }
    }

    /**
     * Used by onComplete for kinds other than 8. It removes the TaskCompletionSource in second
     * from the listener collection of the TaskQueue in first, while holding that queue's lock
     * object.
     */
    private final void removeCompletionListener() {
        TaskQueue taskQueue = (TaskQueue)this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
        synchronized (taskQueue.lock) {
            taskQueue.listeners.remove(taskCompletionSource);
            return;
        }
    }

    /**
     * Wraps the completion source in a TaskResultCallback, so whatever the service reports through
     * that callback completes the caller's task. It then sends that callback and the
     * PublicKeyCredentialCreationOptions held in second to the bound service's zzc method. A
     * RemoteException is not caught here and reaches the caller.
     */
    @Override
    public final void accept(Object client, Object completion) throws android.os.RemoteException {
        PublicKeyCredentialCreationOptions serviceRequest = (PublicKeyCredentialCreationOptions)this.second;
        zzp serviceClient = (zzp)client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)completion;
        TaskResultCallback taskResultCallback = new TaskResultCallback(taskCompletionSource);
        zzs service = (zzs)serviceClient.getService();
        service.zzc(taskResultCallback, serviceRequest);
    }

    /**
     * First holds the sheet's insets holder and second holds a PaddingSnapshot of the view's
     * original start, end and bottom padding. New padding is always the snapshot plus the current
     * inset, never the current padding plus the inset, so repeated inset dispatches do not pile
     * up. For example, start 16 and a left inset of 24 give a left padding of 40 every time.
     */
    @Override
    public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        SheetInsetsHolder sheetInsetsHolder = (SheetInsetsHolder)this.first;
        PaddingSnapshot paddingSnapshot = (PaddingSnapshot)this.second;
        int start = paddingSnapshot.start, end = paddingSnapshot.end;
        int bottom = paddingSnapshot.bottom;
        Insets systemBarInsets = windowInsets.getInsets(7);
        Insets gestureInsets = windowInsets.getInsets(32);
        SheetBehavior bottomSheetBehavior = sheetInsetsHolder.behavior;
        // The top inset is recorded on every call, whichever padding and margin flags are set.
        bottomSheetBehavior.insetTop = systemBarInsets.top;
        boolean isRtl = CoroutineDispatch.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        // Bottom padding becomes the system window bottom inset plus the snapshot bottom. For
        // example, an inset of 48 and a bottom of 8 give 56. insetBottom is stored too, so the
        // peek height update below can use it.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = windowInsets.getSystemWindowInsetBottom();
            bottomPadding = bottomSheetBehavior.insetBottom + bottom;
        }
        // In RTL layout the visual left edge is the logical end, so end is used for left and start
        // for right. With start 16, end 4 and a left inset of 24, RTL gives a left padding of 28.
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets)
            leftPadding = (isRtl ? end : start) + systemBarInsets.left;
        if (bottomSheetBehavior.paddingRightSystemWindowInsets)
            rightPadding = (isRtl ? start : end) + systemBarInsets.right;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        boolean leftChanged = false;
        // Each margin is written only when it differs from the inset. The flag tracks whether any
        // margin changed, so layout params are set again only after a real change.
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != systemBarInsets.left) {
            marginLayoutParams.leftMargin = systemBarInsets.left;
            leftChanged = true;
        }
        // sideChanged carries forward whether the left margin changed, so that a right margin left
        // as it was does not hide an earlier change.
        boolean sideChanged = leftChanged;
        if (bottomSheetBehavior.marginRightSystemWindowInsets) {
            sideChanged = leftChanged;
            if (marginLayoutParams.rightMargin != systemBarInsets.right) {
                marginLayoutParams.rightMargin = systemBarInsets.right;
                sideChanged = true;
            }
        }
        // layoutChanged starts from sideChanged for the same reason, and ends true if any of the
        // three margins changed.
        boolean layoutChanged = sideChanged;
        if (bottomSheetBehavior.marginTopSystemWindowInsets)
            if (marginLayoutParams.topMargin != systemBarInsets.top) {
                marginLayoutParams.topMargin = systemBarInsets.top;
                layoutChanged = true;
            } else {
                layoutChanged = sideChanged;
            }
        // setLayoutParams asks for a new layout pass, so it is skipped when no margin moved.
        if (layoutChanged)
            view.setLayoutParams(marginLayoutParams);
        // Top padding is kept as it is. Only the left, right and bottom values are derived from
        // insets.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        // The gesture bottom inset is stored only when the holder says it handles gesture insets.
        // Otherwise the behavior keeps its earlier value.
        if (sheetInsetsHolder.handlesGestureInsets)
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        // updatePeekHeight() runs only when the bottom inset or the gesture inset may have changed.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || sheetInsetsHolder.handlesGestureInsets)
            bottomSheetBehavior.updatePeekHeight();
        // The insets are returned as they came, so views further down the hierarchy still receive
        // them.
        return windowInsets;
    }

    /**
     * Appends to the tail in second and links the old tail's next field to the new post. An empty
     * queue must have head and tail both null, so a head without a tail is rejected as a broken
     * invariant. notifyAll wakes any thread waiting in takeHead.
     */
    public final synchronized void enqueue(PendingPost pendingPost) {
        if ((PendingPost)this.second != null) {
            ((PendingPost)this.second).next = pendingPost;
            this.second = pendingPost;
        } else {
            if ((PendingPost)this.first != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = pendingPost;
            this.first = pendingPost;
        }
        notifyAll();
    }

    /**
     * Forwards the event to the interceptor in first. Note that zza takes params before timestamp,
     * the reverse of this method's order.
     */
    public final void interceptEvent(String origin, String name, long timestamp, Bundle params) {
        try {
            zzdq interceptor = (zzdq)this.first;
            interceptor.zza(origin, name, params, timestamp);
            return;
        } catch (RemoteException remoteException) {
            // On a RemoteException the failure is logged through the AppContext taken from the
            // service in second. If that context is null, the exception is silently dropped.
            AppContext appContext = ((AppMeasurementDynamiteService)this.second).a;
            if (appContext != null) {
                EventLogger eventLogger = appContext.eventLogger;
                AppContext.ensureInitialized(eventLogger);
                eventLogger.errorLog.log("Event interceptor threw exception", remoteException);
            }
            return;
        }
    }

    /**
     * Both branches remove the TaskCompletionSource in second from a listener collection under
     * that owner's lock. Kind 8 reads first as a CompletionTracker, every other kind as a
     * TaskQueue. The finished task itself is not inspected.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                removeCompletionListener();
                return;
            case 8:
                break;
        }
        CompletionTracker completionTracker = (CompletionTracker)this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
        synchronized (completionTracker.lock) {
            completionTracker.listeners.remove(taskCompletionSource);
            return;
        }
    }

    /**
     * Kind 2 failure path for trigger URI registration, with the TriggerUri in first and the
     * ContextHolder in second. It clears the registering flag, and if trigger registration is
     * disabled it only reschedules and warns. Otherwise it sorts the error into three outcomes:
     * retriable, retry with backoff, or drop.
     */
    public final void onFailure(Throwable error) {
        ((ContextHolder)this.second).init();
        ContextHolder contextHolder = (ContextHolder)this.second;
        contextHolder.registering = false;
        if (!contextHolder.getConfig().isEnabled(null, FeatureFlags.TRIGGER_REGISTRATION_ENABLED)) {
            ((ContextHolder)this.second).scheduleRegistration();
            ((ContextHolder)this.second).getLogger().warnLog.log("registerTriggerAsync failed with throwable", error);
            return;
        }
        int i;
        // Classification only happens with the retry flag on; otherwise i is 2. Retriable (i = 1)
        // covers IllegalStateException, a message containing "garbage collected", or a class
        // simply named ServiceUnavailableException. A SecurityException whose message does not end
        // in READ_DEVICE_CONFIG gives i = 3 (drop). Everything else, including a null message,
        // gives i = 2.
        if (((ContextHolder)this.second).getConfig().isEnabled(null, FeatureFlags.TRIGGER_RETRY_ENABLED)) {
            contextHolder = (ContextHolder)this.second;
            String str = error.getMessage();
            contextHolder.lastErrorBackground = false;
            if (str != null) {
                if (error instanceof IllegalStateException || str.contains("garbage collected") || error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    // lastErrorBackground is cleared before classification and set again only for
                    // a retriable error whose message mentions Background. The default branch of
                    // retryTrigger later reads it to retry once the app is in the foreground.
                    if (str.contains("Background"))
                        contextHolder.lastErrorBackground = true;
                    i = 1;
                } else if (error instanceof SecurityException && !str.endsWith("READ_DEVICE_CONFIG")) {
                    i = 3;
                } else {
                    i = 2;
                }
            } else {
                i = 2;
            }
        } else {
            i = 2;
        }
        // The switch uses i - 1, so case 0 is retriable (handled after the switch), case 1 is
        // backoff and case 2 is drop.
        switch (i - 1) {
            default:
                return;
            // Drop: logs the app ID and error, then calls retryTrigger, which for kind 2 writes
            // the trigger's key and value into the store. Backoff is reset to 1 and the next
            // registration is scheduled.
            case 2: {
                EventLogger eventLogger = ((ContextHolder)this.second).getLogger();
                LogValue logValue = EventLogger.toLogValue(((ContextHolder)this.second).getIdentity().getAppId());
                eventLogger.warnLog.logWithValue(logValue, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", error);
                retryTrigger();
                contextHolder = (ContextHolder)this.second;
                contextHolder.backoffSeconds = 1;
                contextHolder.scheduleRegistration();
                return;
            }
            // Backoff: the trigger is queued again. While backoffSeconds is at most 32, a retry is
            // scheduled after that many seconds and the value doubles, giving 1, 2, 4, 8, 16 and
            // 32. Once it reaches 64 it is reset to 1 and no retry is scheduled here; the trigger
            // waits in the pending list.
            case 1: {
                ((ContextHolder)this.second).getPendingTriggers().add((TriggerUri)this.first);
                contextHolder = (ContextHolder)this.second;
                if (contextHolder.backoffSeconds > 32) {
                    contextHolder.backoffSeconds = 1;
                    EventLogger eventLogger = contextHolder.getLogger();
                    LogValue logValue1 = EventLogger.toLogValue(((ContextHolder)this.second).getIdentity().getAppId());
                    LogValue logValue2 = EventLogger.toLogValue(error.toString());
                    eventLogger.errorLog.logWithValue(logValue1, "registerTriggerAsync failed. May try later. App ID, throwable", logValue2);
                    return;
                }
                EventLogger eventLogger2 = contextHolder.getLogger();
                LogValue logValue3 = EventLogger.toLogValue(((ContextHolder)this.second).getIdentity().getAppId());
                LogValue logValue4 = EventLogger.toLogValue(String.valueOf(((ContextHolder)this.second).backoffSeconds));
                LogValue logValue5 = EventLogger.toLogValue(error.toString());
                eventLogger2.errorLog.logWithValues("registerTriggerAsync failed. App ID, delay in seconds, throwable", logValue3, logValue4, logValue5);
                ContextHolder retryHolder = (ContextHolder)this.second;
                i = retryHolder.backoffSeconds;
                if (retryHolder.retryTask == null) {
                    retryHolder.retryTask = new RetryTask(retryHolder, (AppContext)retryHolder.appContext, 0);
                }
                // The delay is in milliseconds, so a backoff of 8 schedules the retry 8000 ms
                // later. Doubling happens after scheduling, so the next failure waits 16 seconds.
                retryHolder.retryTask.schedule(i * 1000);
                ((ContextHolder)this.second).backoffSeconds <<= 1;
                return;
            }
            case 0:
                break;
        }
        // Retriable errors log, reset backoff to 1 and put the trigger back in the pending list
        // without scheduling a retry of their own.
        EventLogger eventLogger1 = ((ContextHolder)this.second).getLogger();
        LogValue logValue1 = EventLogger.toLogValue(((ContextHolder)this.second).getIdentity().getAppId());
        LogValue logValue2 = EventLogger.toLogValue(error.toString());
        eventLogger1.errorLog.logWithValue(logValue1, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", logValue2);
        contextHolder = (ContextHolder)this.second;
        contextHolder.backoffSeconds = 1;
        contextHolder.getPendingTriggers().add((TriggerUri)this.first);
    }

    /**
     * Resetting this object does nothing.
     */
    @Override
    public final void onReset() {}

    /**
     * Kind 24 parses the XML response as a report result. Other kinds treat any response as the
     * cue to poll again after the PollingClient's interval.
     */
    @Override
    public final void onResultReceived(String response) {
        switch (this.kind) {
            case 24:
                try {
                    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                    documentBuilderFactory.setExpandEntityReferences(false);
                    Document document = documentBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(response)));
                    document.getDocumentElement().normalize();
                    NodeList nodeList = document.getElementsByTagName("result");
                    // Success requires at least one result element whose text is exactly "1". A
                    // missing element and any other value both report failure with the same short
                    // message.
                    if (nodeList != null && nodeList.getLength() > 0) {
                        if (TextUtils.equals("1", nodeList.item(0).getTextContent())) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            NodeList nodeList1 = document.getElementsByTagName("packageName");
                            // packageName and url are each optional. A missing tag just leaves
                            // that key out of the map.
                            if (nodeList1 != null && nodeList1.getLength() > 0)
                                hashMap.put("packageName", nodeList1.item(0).getTextContent());
                            NodeList nodeList2 = document.getElementsByTagName("url");
                            if (nodeList2 != null && nodeList2.getLength() > 0)
                                hashMap.put("url", nodeList2.item(0).getTextContent());
                            Handler handler = (Handler)((CAppReporter)this.second).handler;
                            // The same map goes to the handler as message 0 and to onReportSuccess.
                            handler.sendMessage(handler.obtainMessage(0, hashMap));
                            ((ReportCallback)this.first).onReportSuccess(hashMap);
                        } else {
                            ((ReportCallback)this.first).onReportFailure("!!");
                        }
                    } else {
                        ((ReportCallback)this.first).onReportFailure("!!");
                    }
                } catch (Exception exception) {
                    // Any parse or callback exception reports failure with the exception's
                    // message, which may be null.
                    AppUtils.logError(TaskDispatcher3.class.getName() + ":139", exception);
                    ((ReportCallback)this.first).onReportFailure(exception.getMessage());
                }
                return;
            default: {
                PollingClient pollingClient = (PollingClient)this.second;
                // intervalSeconds is multiplied by a long, so large intervals do not overflow int
                // arithmetic. An interval of 30 posts the kind 24 DelayedTask 30000 ms later.
                pollingClient.handler.postDelayed(new DelayedTask(this, 24), pollingClient.intervalSeconds * 1000L);
                return;
            }
        }
    }

    /**
     * Kind 24 only logs the failure. Other kinds pass it to the PollingClient's callback.
     */
    @Override
    public final void onResultFailed(String message) {
        switch (this.kind) {
            case 24:
                DebugFlags.log(message);
                return;
            default:
                ((PollingClient)this.second).callback.onReportFailure(message);
                return;
        }
    }

    /**
     * First holds the route's LatLng list, and the overlay argument is not used. The list must not
     * be empty, since the end marker is placed on its last point through list.get(size - 1).
     */
    @Override
    public final void onRouteLoaded(PolylineOverlay overlay) {
        ((FeedDetailNaverActivity)this.second).routeOverlay.setCoords((List)this.first);
        FeedDetailNaverActivity feedDetailNaverActivity = (FeedDetailNaverActivity)this.second;
        feedDetailNaverActivity.routeOverlay.setMap(feedDetailNaverActivity.naverMap);
        // The computed length is discarded, so this call only matters for any side effects it has.
        CommonUtils.getPathLength((List)this.first);
        NaverMap naverMap = feedDetailNaverActivity.naverMap;
        List list = (List)this.first;
        LatLng latLng = (LatLng)list.get(list.size() - 1);
        CommonUtils.createSmallMarker(feedDetailNaverActivity, naverMap, latLng, 1000, R.drawable.icon_end);
        // Each trail photo gets its own inflated marker view. Glide loads the image asynchronously
        // into a TrailMarkerTarget that receives the view, the image object and a 1-based
        // position, so markers may appear in any order.
        if (feedDetailNaverActivity.trailImageList.size() > 0) {
            int i = 1;
            for (MemberModel.ImageObj imageObj : (List<MemberModel.ImageObj>)feedDetailNaverActivity.trailImageList) {
                View view = LayoutInflater.from(feedDetailNaverActivity).inflate(R.layout.viewholder_marker, null);
                CircularImageView circularImageView = (CircularImageView)view.findViewById(R.id.photoView);
                feedDetailNaverActivity.glideRequests.load(imageObj.getFile_url_photo())
                        .into(new TrailMarkerTarget(feedDetailNaverActivity, circularImageView, imageObj, view, i));
                i++;
            }
        }
        // When a snapshot was requested and the map exists, a kind 7 TaskDispatcher carrying the
        // activity and the tag "map" is handed to the map.
        if (feedDetailNaverActivity.needToSnap) {
            NaverMap naverMap1 = feedDetailNaverActivity.naverMap;
            if (naverMap1 != null) {
                naverMap1.r(new TaskDispatcher(7, feedDetailNaverActivity, "map"));
            }
        }
    }

    /**
     * The default branch serves the intro screen. It stores the result message as the ad ID, or a
     * fixed fallback string when the result is null or its message is empty. Kind 2 handles a
     * successful trigger registration.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            default: {
                TaskResult taskResult = (TaskResult)result;
                if (taskResult != null && !TextUtils.isEmpty(taskResult.message)) {
                    TrackingUtils.setAdIdNo(taskResult.message);
                } else {
                    TrackingUtils.setAdIdNo("\uc54c\uc218\uc5c6\uc74c");
                }
                // The Runnable in first is removed before message 3 is sent, so it cannot run
                // after this success has already moved the intro flow on.
                BaseActivity introActivity = (IntroActivity)this.second;
                introActivity.handler.removeCallbacks((Runnable)this.first);
                ((IntroActivity)this.second).handler.sendEmptyMessage(3);
                return;
            }
            case 2:
                break;
        }
        ((ContextHolder)this.second).init();
        // With registration enabled, retryTrigger (kind 2) records the trigger in the store, and
        // backoff goes back to 1 so later failures start from the shortest delay.
        if (((ContextHolder)this.second).getConfig().isEnabled(null, FeatureFlags.TRIGGER_REGISTRATION_ENABLED)) {
            retryTrigger();
            ContextHolder contextHolder = (ContextHolder)this.second;
            contextHolder.registering = false;
            contextHolder.backoffSeconds = 1;
            EventLogger eventLogger = contextHolder.getLogger();
            String str = ((TriggerUri)this.first).uri;
            eventLogger.debugLog.log("Successfully registered trigger URI", str);
            ((ContextHolder)this.second).scheduleRegistration();
            return;
        }
        // With registration disabled, only the registering flag is cleared and the next
        // registration scheduled; backoff and the store are left unchanged.
        ContextHolder contextHolder1 = (ContextHolder)this.second;
        contextHolder1.registering = false;
        contextHolder1.scheduleRegistration();
        EventLogger eventLogger1 = ((ContextHolder)this.second).getLogger();
        String str1 = ((TriggerUri)this.first).uri;
        eventLogger1.debugLog.log("registerTriggerAsync ran. uri", str1);
    }

    /**
     * Removes and returns the head, or null when empty. When the last post leaves, the tail is
     * cleared too, keeping head and tail both null or both set as enqueue expects.
     */
    public final synchronized PendingPost pollHead() {
        PendingPost pendingPost = (PendingPost)this.first;
        if (pendingPost != null) {
            this.first = pendingPost.next;
            if (this.first == null)
                this.second = null;
        }
        return pendingPost;
    }

    /**
     * Undoes acquireFileLock on a kind 11 instance: lock first, then channel. An IOException is
     * logged and ignored, and if release fails the channel is not closed.
     */
    public final void releaseLock() {
        try {
            FileLock fileLock = (FileLock)this.second;
            fileLock.release();
            FileChannel fileChannel = (FileChannel)this.first;
            fileChannel.close();
            return;
        } catch (IOException iOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", iOException);
            return;
        }
    }

    /**
     * Kind 2 reads the store's whole SparseArray, puts the trigger's key and value (replacing any
     * entry under that key) and writes the array back. The default branch cancels any pending
     * check, clears the foreground flag and marks registration inactive.
     */
    public final void retryTrigger() {
        switch (this.kind) {
            case 2: {
                SparseArray sparseArray = ((ContextHolder)this.second).getStore().getAll();
                TriggerUri triggerUri = (TriggerUri)this.first;
                sparseArray.put(triggerUri.key, triggerUri.value);
                ((ContextHolder)this.second).getStore().setAll(sparseArray);
                return;
            }
            default: {
                ((ScheduledRegistration)this.second).init();
                PendingCheck pendingCheck = (PendingCheck)this.first;
                if (pendingCheck != null) {
                    ((ScheduledRegistration)this.second).handler.removeCallbacks(pendingCheck);
                }
                ((ScheduledRegistration)this.second).getStore().foregroundFlag.set(false);
                ScheduledRegistration scheduledRegistration = (ScheduledRegistration)this.second;
                scheduledRegistration.init();
                scheduledRegistration.active = false;
                // A retry is started here only when the retry flag is on and the last failure was
                // marked as a background error by onFailure.
                if (((ScheduledRegistration)this.second).getConfig().isEnabled(null, FeatureFlags.TRIGGER_RETRY_ENABLED) && ((ScheduledRegistration)this.second).getTriggerHolder().lastErrorBackground) {
                    ((ScheduledRegistration)this.second).getLogger().infoLog.log("Retrying trigger URI registration in foreground");
                    ((ScheduledRegistration)this.second).getTriggerHolder().scheduleRegistration();
                }
                return;
            }
        }
    }

    /** Kind 21: the profile's pull to refresh reloads the profile. */
    @Override
    public final void onRefresh() {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)this.first).setRefreshing(false);
        ((ProfileFragment)this.second).fetchProfile();
    }

    /**
     * Branches on kind. 15 saves a nickname, 16 deletes a photo, 18 goes to sign-up, 19 refreshes
     * activities, and any other kind opens the user's own feed detail.
     */
    @Override
    public final void runTask() {
        switch (this.kind) {
            case 15: {
                // The new nickname is saved first, then a login_done event is posted on the
                // default EventBus. The change is then logged to both Firebase Analytics and
                // AnalyticsLogger.
                TrackingUtils.setNickName((String)this.first);
                Bundle bundle = new Bundle();
                bundle.putString("login_done", "Y");
                EventBus.getDefault().post(new BundleEvent(bundle));
                FirebaseAnalytics.getInstance((ConfigActivity)this.second)
                        .logEvent("\uc124\uc815_\ub2c9\ub124\uc784\ubcc0\uacbd", new Bundle());
                ConfigActivity configActivity = (ConfigActivity)this.second;
                new AnalyticsLogger(configActivity, null).logEvent("dradelix_config_nickname", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                return;
            }
            case 16:
                deletePhoto();
                return;
            case 18: {
                LoginActivity loginActivity = (LoginActivity)this.second;
                HashMap hashMap = (HashMap)this.first;
                // The "not a member" prompt's action: sign up.
                loginActivity.moveToSignup(hashMap);
                return;
            }
            case 19: {
                // The list is reloaded and feed_refrash is posted before the review check. An
                // exception in the check is only printed, so it cannot undo the refresh.
                ActivityNaverFragment activityNaverFragment = (ActivityNaverFragment)this.second;
                activityNaverFragment.reloadActivities();
                Bundle bundle = new Bundle();
                bundle.putString("feed_refrash", "Y");
                EventBus.getDefault().post(new BundleEvent(bundle));
                try {
                    // The review prompt needs at least 2 in total data, a stored ReviewTrriger
                    // count below 3, and the fragment's canShowReview flag.
                    if (((MemberModel)this.first).getTotalData() >= 2 && TrackingUtils.getPreferences().getInt("ReviewTrriger", 0) < 3) {
                        ActivityNaverFragment fragment = (ActivityNaverFragment)this.second;
                        if (fragment.canShowReview) {
                            ActivityNaverFragment.showReviewPrompt(fragment);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                // Concatenation with "" turns the trail UID into a string whatever its type. The
                // detail screen is told it is the user's own feed and should snap the map.
                bundle.putString("uid", "" + ((MemberModel)this.first).getTrail_uid());
                bundle.putBoolean("my_feed", true);
                bundle.putBoolean("need_to_snap", true);
                BaseFragment fragment = (ProfileFragment)this.second;
                fragment.openActivity(bundle, FeedDetailNaverActivity.class);
                ((ProfileFragment)this.second).fetchProfile();
                return;
            }
        }
    }

    /**
     * Waits at most one second when the queue is empty, then polls once. The result can still be
     * null, so callers must handle an empty return. wait releases the monitor, which lets enqueue
     * run and notify.
     */
    public final synchronized PendingPost takeHead() throws InterruptedException {
        if ((PendingPost)this.first == null)
            wait(1000);
        return pollHead();
    }

    /**
     * Builds the file lazily and caches it in first, under the name PersistedInstallation.<app
     * ID>.json in the files directory. The null check is repeated inside the synchronized block,
     * so threads that raced past the first check do not each build a file.
     */
    public final File getInstallationFile() {
        if ((File)this.first == null)
            synchronized (this) {
                if ((File)this.first == null) {
                    AppContextProvider appContextProvider = (AppContextProvider)this.second;
                    appContextProvider.ensureInitialized();
                    File file2 = appContextProvider.context.getFilesDir();
                    String str = "PersistedInstallation." + ((AppContextProvider)this.second).getAppId() + ".json";
                    this.first = new File(file2, str);
                }
            }
        return (File)this.first;
    }

    /**
     * First is a map whose uid entry names the photo. The loading indicator is shown before the
     * request, and the asynchronous response is handled by ApiResponseCallback with code 3.
     */
    @Override
    public final void deletePhoto() {
        FamouseMountainDetailActivity famouseMountainDetailActivity = (FamouseMountainDetailActivity)this.second;
        String str = (String)((HashMap)this.first).get("uid");
        famouseMountainDetailActivity.showLoading();
        HashMap hashMap = ApiClient.defaultParams();
        hashMap.put("uid", str);
        ((ContentService)ApiClient.client.create(ContentService.class)).deleteFamousPhoto(hashMap).enqueue(new ApiResponseCallback(famouseMountainDetailActivity, 3));
    }

    // Computes the error-correction bytes for the data bytes at the start of the array and writes them after the data.
    public final void encode(int ecBytes, int[] toEncode) {
        // ecBytes is the number of error-correction slots at the end of the array. Zero slots, or
        // no room left for data, are rejected before any work.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // Data occupies the front of toEncode and the last ecBytes slots receive the
        // error-correction values.
        int dataLength = toEncode.length - ecBytes;
        if (dataLength <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Second caches generator polynomials by degree, so index d holds degree d, starting from
        // the constant 1 set by the constructor. Missing degrees up to ecBytes are built by
        // multiplying the last one by (x + exp[d - 1 + generatorBase]).
        if (ecBytes >= ((List)this.second).size()) {
            List generators = (List)this.second;
            GaloisPolynomial lastGenerator = (GaloisPolynomial)generators.get(generators.size() - 1);
            for (int degree = ((List)this.second).size(); degree <= ecBytes; degree++) {
                int[] factor = new int[2];
                factor[0] = 1;
                GaloisField galoisField = (GaloisField)this.first;
                int expIndex = degree - 1 + galoisField.generatorBase;
                // In a field of characteristic 2, subtraction equals addition, so the factor (x -
                // a) is stored as [1, a]. Coefficients run from highest degree at index 0.
                factor[1] = galoisField.expTable[expIndex];
                if (factor[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int trimmedLength = 2 - firstNonZero;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength);
                        factor = trimmed;
                    }
                }
                GaloisField lastField = lastGenerator.field;
                if (!lastField.equals(galoisField)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = lastGenerator.coefficients;
                // Polynomial multiplication is a convolution with XOR as addition. For example,
                // [1, 1] times [1, a] gives [1, 1 XOR a, a]. A zero leading coefficient on either
                // side makes the product the zero polynomial.
                if (lastCoefficients[0] != 0 && factor[0] != 0) {
                    int length = lastCoefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[length + factorLength - 1];
                    for (int j = 0; j < length; j++) {
                        int coefficient = lastCoefficients[j];
                        for (int k = 0; k < factorLength; k++) {
                            int index = j + k;
                            int previous = product[index];
                            product[index] = lastField.multiply(coefficient, factor[k]) ^ previous;
                        }
                    }
                    lastGenerator = new GaloisPolynomial(lastField, product);
                } else {
                    lastGenerator = lastField.zeroPoly;
                }
                ((List)this.second).add(lastGenerator);
            }
        }
        // The generator of degree ecBytes is used. For example, an array of length 10 with
        // ecBytes 4 gives 6 data values, and the 4 error-correction values are written into
        // indices 6 to 9.
        GaloisPolynomial generator = (GaloisPolynomial)((List)this.second).get(ecBytes);
        int[] dataCoefficients = new int[dataLength];
        System.arraycopy(toEncode, 0, dataCoefficients, 0, dataLength);
        GaloisField galoisField = (GaloisField)this.first;
        if (dataLength == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zeros are stripped so index 0 holds a non-zero coefficient, and all-zero data
        // becomes [0]. The division loop relies on that leading coefficient.
        if (dataLength > 1 && dataCoefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataLength && dataCoefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == dataLength) {
                dataCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataLength - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(dataCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                dataCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int length = dataCoefficients.length;
        // The array is ecBytes slots longer than the data and the extra slots stay zero, which
        // multiplies the data polynomial by x^ecBytes. Multiplying each coefficient by 1 leaves
        // it unchanged.
        int[] shifted = new int[ecBytes + length];
        for (int j = 0; j < length; j++) {
            shifted[j] = galoisField.multiply(dataCoefficients[j], 1);
        }
        GaloisPolynomial remainder = new GaloisPolynomial(galoisField, shifted);
        if (!galoisField.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] generatorCoefficients = generator.coefficients;
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        // The generator is stored normalized, so index 0 is its leading coefficient. Its inverse
        // is found through the log and exp tables as exp[size - 1 - log[lead]].
        int generatorDegree = generatorCoefficients.length - 1;
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        int leadingLog = galoisField.logTable[leadingTerm];
        int inverseIndex = galoisField.size - leadingLog - 1;
        int inverseLeadingTerm = galoisField.expTable[inverseIndex];
        GaloisPolynomial quotient;
        GaloisPolynomial zero = quotient = galoisField.zeroPoly;
        int[] remainderCoefficients;
        // Long division: while the remainder's degree is at least the generator's and it is not
        // zero, its leading term is cancelled by XOR-ing in the generator scaled by (remainder
        // lead × inverse) and shifted by the degree difference. The loop ends with fewer than
        // ecBytes + 1 coefficients, that is, degree below ecBytes.
        while (true) {
            remainderCoefficients = remainder.coefficients;
            if (remainderCoefficients.length - 1 < generatorCoefficients.length - 1 || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (generatorCoefficients.length - 1);
            int remainderDegree = remainderCoefficients.length - 1;
            int scale = galoisField.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisField generatorField = generator.field;
            GaloisPolynomial term;
            if (scale == 0) {
                term = generatorField.zeroPoly;
            } else {
                int generatorLength = generatorCoefficients.length;
                // The extra degreeDifference trailing zeros shift the scaled generator up to line
                // its leading term up with the remainder's.
                int[] product = new int[degreeDifference + generatorLength];
                for (int j = 0; j < generatorLength; j++) {
                    product[j] = generatorField.multiply(generatorCoefficients[j], scale);
                }
                term = new GaloisPolynomial(generatorField, product);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPolynomial monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPolynomial(galoisField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        // A remainder shorter than ecBytes had leading zero coefficients trimmed, so zeros are
        // written first to right-align it. For example, ecBytes 4 with a 3-coefficient remainder
        // puts one 0 at index dataLength and the remainder in the last three slots.
        int padding = ecBytes - remainderCoefficients.length;
        for (int j = 0; j < padding; j++) {
            toEncode[dataLength + j] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, toEncode, dataLength + padding, remainderCoefficients.length);
    }

    /**
     * Reads the whole file in 16 KB chunks and parses it as JSON. A missing or unreadable file, or
     * invalid JSON, falls back to an empty object, so every field takes its default: null strings,
     * status ordinal 0 and zero times.
     */
    public final InstallationEntry readInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = fileInputStream.read(buffer, 0, 16384);
                if (read < 0) {
                    jSONObject = new JSONObject(byteArrayOutputStream.toString());
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (IOException | JSONException exception) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        // Builder defaults are set first, then every field is overwritten by the stored or default
        // values below.
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // Status is kept as an enum ordinal, matching writeInstallation. Reordering
        // RegistrationStatus would change what existing files mean.
        builder.setStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Stores the entry under the same keys readInstallation expects. JSONObject.put with a null
     * value leaves the key out, and readInstallation's null default brings it back as null.
     */
    public final void writeInstallation(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            jSONObject.put("Status", entry.status.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppContextProvider appContextProvider = (AppContextProvider)this.second;
            appContextProvider.ensureInitialized();
            // Written to a temp file in the same directory and then renamed over the real file, so
            // a reader never sees a half-written file. Any failure is dropped and the earlier file
            // stays; a temp file that could not be written is deleted.
            File file = File.createTempFile("PersistedInstallation", "tmp", appContextProvider.context.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            String str = jSONObject.toString();
            byte[] arrayOfByte = str.getBytes("UTF-8");
            try {
                fileOutputStream.write(arrayOfByte);
            } catch (IOException e) {
                file.delete();
                throw e;
            } finally {
                fileOutputStream.close();
            }
            // Renaming onto the real file replaces it in one step. A failed rename throws, and the
            // outer catch drops that like any other error.
            if (!file.renameTo(getInstallationFile()))
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            return;
        } catch (JSONException|IOException exception) {
            return;
        }
    }

    /**
     * Kind 4, with two new empty Rect objects in first and second.
     */
    public TaskDispatcher3() {
        this.kind = 4;
        this.first = new Rect();
        this.second = new Rect();
    }

    /**
     * Kind 9, with a Handler bound to the main looper in second, so work it posts runs on the UI
     * thread.
     */
    public TaskDispatcher3(TaskHandler handler) {
        this.kind = 9;
        this.second = new Handler(Looper.getMainLooper());
        this.first = handler;
    }

    /**
     * Kind 13, the encoder. The generator cache is seeded with the constant polynomial 1 at index
     * 0, which encode extends from.
     */
    public TaskDispatcher3(GaloisField field) {
        this.kind = 13;
        this.first = field;
        List<GaloisPolynomial> list = new ArrayList<>();
        this.second = list;
        list.add(new GaloisPolynomial(field, new int[] { 1 }));
    }

    /**
     * Kind 5. The getClass() calls throw NullPointerException when either point is null, before
     * any field is set.
     */
    public TaskDispatcher3(Point2 start, Point2 end) {
        this.kind = 5;
        start.getClass();
        end.getClass();
        if (!(0.0F <= 0.0F))
            throw new IllegalArgumentException();
        this.first = start;
        this.second = end;
    }

    /**
     * Leaves both slots null, for kinds that need no stored objects.
     */
    public TaskDispatcher3(int kind) {
        this.kind = kind;
    }

    /**
     * Takes second before first, the reverse of the (kind, first, second) constructor, so swapping
     * these arguments changes which slot each object lands in.
     */
    public TaskDispatcher3(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaskDispatcher3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets only second, leaving first null.
     */
    public TaskDispatcher3(Object second, int kind) {
        this.kind = kind;
        this.second = second;
    }
}
