/*
 * Runs one of many short jobs chosen by the type given at construction, casting the shared target
 * to the class that job needs. The jobs cover UI follow-ups: back navigation, toolbar menu
 * rebuilds, drawable and popup updates, keyboard requests and per-frame list auto-scrolling. Data
 * jobs post a pending LiveValue, check flagged tables and run or delegate background workers.
 * Others end analytics sessions, install click listeners, notify ad listeners, or fail a
 * TaskCompletionSource with a timeout. Types without a case, including 18, fall to that timeout
 * branch. Each instance repeats the same job on every run, and case 6 reposts itself until its
 * scroll ends.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Worker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.internal.SessionInfo;
import com.facebook.appevents.internal.SessionLogger;
import com.facebook.internal.Validate;
import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class TaskRunner implements Runnable {
    /**
     * Selects the switch case in run. The target must be an instance of the class that case casts
     * to, or run throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Closes the app-events session after the activity pause recorded in the ActivityPauseEvent
     * target; case 16 calls this. A missing session is first created at the event time so the
     * deactivation log has one to report.
     */
    private void endSession() {
        ActivityPauseEvent event = (ActivityPauseEvent) this.target;
        if (SessionTracker.currentSession == null) {
            SessionTracker.currentSession = new SessionInfo(Long.valueOf(event.eventTime), null);
        }
        // The session is torn down only when no activity is counted as in the foreground. Then
        // deactivation is logged, four stored session keys and two source-application keys are
        // removed from default preferences, and the session is dropped.
        if (SessionTracker.foregroundActivityCount.get() <= 0) {
            SessionLogger.logDeactivateApp((String) event.activityName, SessionTracker.currentSession, SessionTracker.appId);
            Validate.sdkInitialized();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(EventDefaults.applicationContext).edit();
            editor.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
            editor.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
            editor.remove("com.facebook.appevents.SessionInfo.interruptionCount");
            editor.remove("com.facebook.appevents.SessionInfo.sessionId");
            editor.apply();
            Validate.sdkInitialized();
            SharedPreferences.Editor sourceEditor = PreferenceManager.getDefaultSharedPreferences(EventDefaults.applicationContext).edit();
            sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
            sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
            sourceEditor.apply();
            SessionTracker.currentSession = null;
        }
        // The scheduled task reference is cleared under the tracker's lock on every call, even
        // when the session is kept because activities remain in the foreground.
        synchronized (SessionTracker.lock) {
            SessionTracker.scheduledTask = null;
        }
    }

    /**
     * Collects the ids in column 0 of every modification-log row flagged invalidated = 1. The
     * cursor is closed in finally even if reading throws. cleanupStatement runs only when at least
     * one row was found, so an empty result leaves the log untouched. Case 9 calls this while
     * holding the close read lock, and inside a transaction when write-ahead logging is on.
     */
    public final HashSet checkUpdatedTables() {
        HashSet set = new HashSet<>();
        Cursor cursor = ((TableChangeTracker) target).database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!set.isEmpty()) {
            ((TableChangeTracker) target).cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    @Override
    public final void run() {
        // Only case 6 reads this. It starts at 1 and is set to 0 while the scroll ramp is still
        // running.
        int finished = 1;
        switch (type) {
            case 0:
                // Two known exceptions are swallowed, matched by exact message: one thrown after
                // state has been saved and one from a null fragment host handler. Any exception of
                // those types with another message is rethrown.
                try {
                    // runs the activity's default back handling
                    ((ComponentActivity) this.target).finishAfterTransition();
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                // Rebuilds the toolbar menu from the window callback. Change dispatch is suspended
                // on a PanelMenu during the clear and refill, and the finally resumes it even if a
                // callback throws. Other menu types are rebuilt without suspension.
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                Window.Callback callback = menuHost.windowCallback;
                Menu menu = menuHost.getMenu();
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    panelMenu.suspendChangeDispatch();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is cleared again and left empty
                    // rather than partly filled.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeChangeDispatch();
                    }
                }
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // refresh(true) runs before invalidateSelf so the redraw sees the refreshed state.
                drawable.refresh(true);
                drawable.invalidateSelf();
                return;
            case 3:
                StateDrawableView stateView = (StateDrawableView) this.target;
                // pendingUpdate is cleared before the state change is applied, which marks the
                // posted update as consumed.
                stateView.pendingUpdate = null;
                stateView.drawableStateChanged();
                return;
            case 4:
                SearchInputView searchAutoComplete = (SearchInputView) this.target;
                // The keyboard is requested only while the request is pending, and the request is
                // cleared right after, so a repost does nothing.
                if (searchAutoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.hasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 5:
                MenuToolbar toolbar = (MenuToolbar) this.target;
                OverflowMenuView actionMenuView = toolbar.menuView;
                // Hides the overflow only when both the menu view and its presenter exist;
                // otherwise nothing happens.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.presenter;
                    if (presenter != null) {
                        presenter.hideOverflow();
                        return;
                    }
                }
                return;
            case 6:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                // Performs one animation frame of list auto-scrolling. When animating is false the
                // frame does nothing and is not reposted.
                if (autoScroller.animating) {
                    // A reset restarts the ramp at the current time with no stop time, the delta
                    // clock at the start time and stopValue 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollRamp ramp = autoScroller.scroller;
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1;
                        ramp.deltaTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }
                    ScrollRamp activeRamp = autoScroller.scroller;
                    // finished stays 1 only when a stop time is set and the ramp-down duration has
                    // fully passed.
                    if (activeRamp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= activeRamp.stopTime + ((long) activeRamp.rampDownDuration)) {
                        finished = 0;
                    }
                    // Scrolling ends, clearing animating and skipping the repost, when the ramp
                    // has finished or shouldAnimate returns false.
                    if (finished != 0 || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // A single synthetic ACTION_CANCEL is sent so the target view drops
                    // its own touch handling before scrolling starts.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        autoScroller.targetView.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    int delta;
                    // deltaTime is 0 only if the ramp was never started, and that is reported as
                    // an error instead of scrolling.
                    if (activeRamp.deltaTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = activeRamp.valueAt(currentAnimationTimeMillis);
                        // The time since the previous frame is measured and deltaTime is advanced,
                        // so the next frame counts only its own interval.
                        long elapsed = currentAnimationTimeMillis - activeRamp.deltaTime;
                        activeRamp.deltaTime = currentAnimationTimeMillis;
                        // Pixels = elapsed ms × (4v − 4v²) × targetVelocity. The middle factor is
                        // 0 at v = 0 or 1 and 1 at v = 0.5. For example 16 ms × 1 × 0.2 gives 3.2,
                        // which the cast truncates to 3.
                        delta = (int) (((float) elapsed) * (value * 4.0f + -4.0f * value * value) * activeRamp.targetVelocity);
                    } else {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    autoScroller.listView.scrollListBy(delta);
                    // Reposting this same runnable for the next animation frame keeps the scroll
                    // going until the stop checks above end it.
                    autoScroller.targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 7:
                ((StateHolder) this.target).dispatchState(0);
                return;
            case 8:
                Object pending;
                // The pending value is swapped for NOT_SET under the lock and delivered outside it, so
                // setValue never runs while the lock is held.
                synchronized (((LiveValue) this.target).dataLock) {
                    pending = ((LiveValue) this.target).pendingData;
                    ((LiveValue) this.target).pendingData = LiveValue.NOT_SET;
                }
                ((LiveValue) this.target).setValue(pending);
                return;
            case 9:
                // Checks for tables flagged as changed and, if any were found, looks at the
                // observer map.
                TableChangeTracker tracker = (TableChangeTracker) this.target;
                // The read side of the database close lock is held for the whole check and
                // released in finally, including after a logged error.
                Lock readLock = tracker.database.closeLock.readLock();
                Collection collection = null;
                try {
                    readLock.lock();
                    // The && order means pendingRefresh is consumed only after initialization
                    // succeeds, and compareAndSet lets just one of several runs proceed per
                    // request. The open-transaction test comes last, so a run skipped for an open
                    // transaction has already cleared the flag.
                    if (tracker.ensureInitialization() && tracker.pendingRefresh.compareAndSet(true, false)
                            && !((DatabaseConnection) tracker.database.openHelper.getWritableDatabase()).delegate.inTransaction()) {
                        // With write-ahead logging, the read and cleanup run in their own
                        // transaction. It is marked successful only after checkUpdatedTables
                        // returns, so a throw ends it without success.
                        if (tracker.database.writeAheadLoggingEnabled) {
                            DatabaseConnection connection = (DatabaseConnection) tracker.database.openHelper.getWritableDatabase();
                            connection.beginTransaction();
                            try {
                                collection = checkUpdatedTables();
                                connection.setTransactionSuccessful();
                            } finally {
                                connection.endTransaction();
                            }
                        } else {
                            collection = checkUpdatedTables();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e3) {
                    // A closed or failing database is logged and leaves collection null, so no
                    // observer is looked at.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3);
                } finally {
                    readLock.unlock();
                }
                // Observers are examined under the map's lock only when at least one table id came
                // back.
                if (collection != null && !collection.isEmpty()) {
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();
                        if (iterator.hasNext()) {
                            ((ObserverEntry) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 10:
                PagerView viewPager = (PagerView) this.target;
                // The scroll state is set to 0 before populate lays the pages out again.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 11:
                // Any Throwable from doWork, Errors included, goes into future instead of escaping
                // on the executor thread.
                try {
                    ListenableWorker.Result doWork = ((FutureWorker) this.target).doWork();
                    ((FutureWorker) this.target).future.set(doWork);
                    return;
                } catch (Throwable th) {
                    ((FutureWorker) this.target).future.setException(th);
                    return;
                }
            case 12:
                // Runs a delegate worker only when its constraints hold. Each early exit sets
                // future and returns: failure when there is no class name, no created worker or no
                // stored WorkSpec, and retry when constraints are unmet.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    ListenableWorker.Result failure = ListenableWorker.Result.failure();
                    constraintTrackingWorker.future.set(failure);
                    return;
                }
                // A null factory result is logged at debug level, while a missing class name above
                // is logged as an error.
                if ((constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters)) == null) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    ListenableWorker.Result failure2 = ListenableWorker.Result.failure();
                    constraintTrackingWorker.future.set(failure2);
                    return;
                }
                // The worker's own WorkSpec is fetched from the work database by its id. Without
                // it the constraints cannot be checked, and the result is failure.
                WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).getWorkDatabase().workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    ListenableWorker.Result failure3 = ListenableWorker.Result.failure();
                    constraintTrackingWorker.future.set(failure3);
                    return;
                }
                WorkConstraintsTracker constraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // The tracker watches only this one WorkSpec and has this worker as its callback
                // before constraints are checked.
                constraintsTracker.replace(Collections.singletonList(workSpec));
                if (!constraintsTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints not met for delegate %s. Requesting retry.", new Object[]{className}));
                    ListenableWorker.Result retry = ListenableWorker.Result.retry();
                    constraintTrackingWorker.future.set(retry);
                    return;
                }
                Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints met for delegate %s", new Object[]{className}));
                try {
                    ListenableFuture startWork = constraintTrackingWorker.delegate.startWork();
                    // A ListenerTask of type 11, run on the background executor, handles
                    // completion of the delegate's future, so this path returns without setting
                    // future itself.
                    startWork.addListener(new ListenerTask(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th2) {
                    Logger logger = Logger.get();
                    String str = ConstraintTrackingWorker.TAG;
                    logger.debug(str, String.format("Delegated worker %s threw exception in startWork.", new Object[]{className}), th2);
                    // If startWork throws, the result is a retry when areConstraintsUnmet is set under lock and a
                    // failure otherwise.
                    synchronized (constraintTrackingWorker.lock) {
                        if (constraintTrackingWorker.areConstraintsUnmet) {
                            Logger.get().debug(str, "Constraints were unmet, Retrying.");
                            ListenableWorker.Result retry2 = ListenableWorker.Result.retry();
                            constraintTrackingWorker.future.set(retry2);
                        } else {
                            ListenableWorker.Result failure4 = ListenableWorker.Result.failure();
                            constraintTrackingWorker.future.set(failure4);
                        }
                    }
                    return;
                }
            case 13:
                ImageLoadTask imageLoadTask = (ImageLoadTask) this.target;
                imageLoadTask.owner.onTaskFinished(imageLoadTask);
                return;
            case 14:
                RequestDispatcher dispatcher = (RequestDispatcher) this.target;
                // This occupies its thread until the thread is interrupted: the interrupt is
                // re-flagged and the loop ends.
                while (true) {
                    try {
                        // Requests are handled one at a time. Any exception from processRequest
                        // other than InterruptedException propagates out of run and also ends the
                        // loop.
                        dispatcher.processRequest((QueuedRequest) dispatcher.queue.remove());
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 15:
                FlushScheduler.flush((FlushTrigger) this.target);
                return;
            case 16:
                endSession();
                return;
            case 17:
                try {
                    // The activity is read from its weak reference twice, once for the root view
                    // and once for the class name. If the root view or the activity is null,
                    // nothing is installed.
                    View rootView = AppEventUtility.getRootView((Activity) ((ViewScanTask) this.target).activityRef.get());
                    Activity activity = (Activity) ((ViewScanTask) this.target).activityRef.get();
                    if (!(rootView == null || activity == null)) {
                        ArrayList views = ViewTreeUtils.getChildViews(rootView);
                        int size = views.size();
                        int index = 0;
                        while (index < size) {
                            View view2 = (View) views.get(index);
                            // Views judged to hold sensitive user data are skipped before any of
                            // their text is read.
                            if (!SensitiveUserDataUtils.isSensitiveUserData(view2)) {
                                String text = ViewHierarchy.getTextOfView(view2);
                                // A view with no text of its own uses its descendants' texts
                                // joined with spaces.
                                if (text.isEmpty()) {
                                    text = TextUtils.join(" ", ViewTreeUtils.getTexts(view2));
                                }
                                // Only views with 1 to 300 characters of text get a click
                                // listener, so a 301-character label gets none.
                                if (!text.isEmpty() && text.length() <= 300) {
                                    ClickListenerInstaller.install(view2, rootView, activity.getLocalClassName());
                                }
                            }
                            index++;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    // Any Exception during the scan is swallowed, and listeners already installed
                    // on earlier views stay in place.
                    return;
                }
            case 19:
                DelayedDialogFragment dialogFragment = (DelayedDialogFragment) this.target;
                dialogFragment.dismissNow();
                return;
            case 20:
                AnchoredPopup anchoredPopup = (AnchoredPopup) this.target;
                // The scroll listener is removed from the anchor view only while the reference
                // still holds it. The popup is then dismissed if it exists.
                Reference reference = anchoredPopup.anchorRef;
                if (reference.get() != null) {
                    ((View) reference.get()).getViewTreeObserver().removeOnScrollChangedListener(anchoredPopup.scrollChangedListener);
                }
                PopupWindow popupWindow = anchoredPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 21:
                ((ProgressDialogFragment) this.target).progressDialog.dismiss();
                return;
            case 22:
                // Cases 22 to 25 notify an ad failure or completion listener. A null listener does
                // nothing, and a RemoteException is logged instead of thrown.
                AdFailureListener failureListener = ((AdSessionImpl) this.target).request.failureListener;
                if (failureListener != null) {
                    try {
                        failureListener.zze(1);
                        return;
                    } catch (RemoteException e4) {
                        AdsLog.warn("Could not notify onAdFailedToLoad event.", e4);
                        return;
                    }
                } else {
                    return;
                }
            case 23:
                AdFailureListener failureListener2 = ((AdFailureNotifier) this.target).listener;
                if (failureListener2 != null) {
                    try {
                        failureListener2.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        AdsLog.warn("Could not notify onAdFailedToLoad event.", e5);
                        return;
                    }
                } else {
                    return;
                }
            case 24:
                // Completion is reported with an empty list.
                zzblc completionListener = ((AdCompletionNotifier) this.target).listener;
                if (completionListener != null) {
                    try {
                        completionListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e6) {
                        AdsLog.warn("Could not notify onComplete event.", e6);
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                // Here the target itself is the listener, and a failed call is logged at error
                // level rather than as a warning.
                AdFailureListener adCallback = (AdFailureListener) this.target;
                if (adCallback != null) {
                    try {
                        adCallback.zze(1);
                        return;
                    } catch (RemoteException e7) {
                        AdsLog.error("#007 Could not call remote method.", e7);
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                ((AdViewHost) this.target).zzc();
                return;
            case 27:
                AdWorkerTask workerTask = (AdWorkerTask) this.target;
                AdWorkerTask.zzc(workerTask, Thread.currentThread());
                workerTask.zza();
                return;
            case 28:
                ((AdRequestTask) this.target).execute();
                return;
            default:
                // trySetException returns false when the task already has a result. In that case
                // the existing result stands and nothing is logged; No response is logged only
                // when this timeout completed the task.
                IOException iOException = new IOException("TIMEOUT");
                if (((TaskCompletionSource) this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
        }
    }
}
