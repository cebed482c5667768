/*
 * Runs one of many unrelated small jobs as a Runnable, picked by the integer kind given at
 * construction. The target and payload fields hold the two objects that job needs, and each job
 * casts them to the types it expects. run switches on kind, and kinds 11, 19 and 20 hand off to
 * private helpers for work results, event queueing and event persistence. Kinds 28 and 27 form a
 * pair: 28 parses a response on the calling thread, then posts a 27 dispatcher to the UI thread,
 * which reaches the button through that dispatcher's target. Some jobs change shared static state,
 * such as event queues, the pending flush, stored events, the current token and stored user data,
 * under the locks shown.
 */
package obfuscated.app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher2 implements Runnable {
   /**
    * Selects the branch of run; a value with no case of its own falls to the default branch, which
    * adds a wrapped view to a container.
    */
   public final int kind;
   /**
    * First argument of the job; its cast type depends on kind, and for kind 27 it is another
    * dispatcher, not the button itself.
    */
   public final Object target;
   /**
    * Second argument of the job, cast per kind; it may be null only where that kind's branch
    * checks for it, as kinds 16 and 27 do.
    */
   public final Object payload;

   /**
    * Stores kind, target and payload in that order; the constructor at the end of the class takes
    * payload before target, so callers must match the argument order.
    */
   public TaskDispatcher2(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Completes the worker's future while holding its lock, so the unmet-constraints flag and the
    * future are read and set together. When constraints are unmet the future gets a retry result;
    * otherwise it is chained to the delegate's future in payload and finishes with that outcome.
    */
   private void forwardWorkResult() {
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
      synchronized (worker.lock) {
         if (worker.areConstraintsUnmet) {
            worker.future.set(ListenableWorker.Result.retry());
         } else {
            worker.future.setFuture((ListenableFuture) this.payload);
         }
      }
   }

   /**
    * Adds one event to the queue kept for its token and app pair, then either flushes at once or
    * makes sure a delayed flush is pending.
    */
   private void enqueueEvent() {
      EventQueueStore queues = FlushScheduler.queues;
      AccessTokenAppIdPair pair = (AccessTokenAppIdPair) this.payload;
      CustomEvent event = (CustomEvent) this.target;
      // The queue store is shared across threads, so adding the event is done under the store's
      // own lock.
      synchronized (queues) {
         queues.getQueue(pair).addEvent(event);
      }
      AppEventUtils.refresh();
      // Flush right away once too many events are queued, otherwise schedule a delayed flush.
      if (FlushScheduler.queues.size() > 100) {
         // For example, a 101st queued event exceeds the threshold of 100 and flushes at once; the
         // 100th does not.
         FlushScheduler.flush(FlushTrigger.EVENT_THRESHOLD);
      } else if (FlushScheduler.pendingFlush == null) {
         FlushScheduler.pendingFlush = FlushScheduler.executor.schedule(FlushScheduler.flushTask, 15L, TimeUnit.SECONDS);
      }
   }

   /**
    * Drains the queue into persisted storage with a read, merge and write cycle, all under the
    * class lock of the storage so concurrent writers cannot lose each other's events.
    */
   private void persistEvents() {
      AccessTokenAppIdPair pair = (AccessTokenAppIdPair) this.payload;
      AppEventQueue queue = (AppEventQueue) this.target;
      synchronized (EventStorage.class) {
         StoredEvents stored = EventStorage.readEvents();
         // Drained events are appended to the list already stored for this pair; a pair with no
         // stored list gets the drained list as its entry.
         if (stored.events.containsKey(pair)) {
            ((List) stored.events.get(pair)).addAll(queue.drainEvents());
         } else {
            List events = queue.drainEvents();
            HashMap eventMap = stored.events;
            if (!eventMap.containsKey(pair)) {
               eventMap.put(pair, events);
            } else {
               ((List) eventMap.get(pair)).addAll(events);
            }
         }
         // The whole merged set is written back, including entries for other pairs that were only
         // read.
         EventStorage.writeEvents(stored);
      }
   }

   @Override
   public final void run() {
      // Each case casts target and payload to its own types; a dispatcher built with a kind whose
      // objects do not match fails with ClassCastException here.
      switch (this.kind) {
         // Tells the menu's callback the menu closed, then shows the pending overflow popup if the
         // anchor view is still attached to a window.
         case 0: {
            ActionMenuHost host = (ActionMenuHost) this.target;
            MenuModel menu = host.presenter;
            if (menu != null) {
               MenuCallback callback = menu.callback;
               if (callback != null) {
                  callback.onMenuClosed(menu);
               }
            }

            View anchor = (View) host.anchor;
            // A view with no window token is detached, so the popup is not shown and pendingPopup
            // keeps its old value.
            if (anchor != null && anchor.getWindowToken() != null) {
               OverflowMenuPopup popup = (OverflowMenuPopup) this.payload;
               // The popup counts as shown when it was already showing or when it has a popup view
               // to show; with no popup view it is not remembered.
               boolean shown = true;
               if (!popup.isShowing()) {
                  if (popup.popupView == null) {
                     shown = false;
                  } else {
                     popup.show(0, 0, false, false);
                  }
               }

               if (shown) {
                  host.pendingPopup = popup;
               }
            }

            // The pending request is cleared on every path, whether or not the popup was shown.
            host.pendingRequest = null;
            return;
         }
         // Passes the bundle to the wrapped callback as its message-channel-ready notice.
         case 1:
            ((CustomTabsCallbackStub) this.target).callback.onMessageChannelReady((Bundle) this.payload);
            return;
         // Records the target as the owner of the lifecycle callbacks object.
         case 2:
            ((ActivityCallbacks) this.payload).owner = this.target;
            return;
         // Removes the callbacks object from the application so it stops receiving activity
         // lifecycle events.
         case 3:
            ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.target);
            return;
         // Stops an activity through a reflected method: the three-argument variant with a reason
         // string is used when it was found, otherwise the two-argument variant.
         case 4: {
            try {
               Method method = RecreationHelper.performStopWithReason;
               Object token = this.target;
               Object thread = this.payload;
               if (method != null) {
                  method.invoke(thread, token, Boolean.FALSE, "AppCompat recreation");
                  return;
               }

               RecreationHelper.performStop.invoke(thread, token, Boolean.FALSE);
               return;
            } catch (RuntimeException e) {
               // Only a plain "Unable to stop" failure is passed on.
               if (e.getClass() == RuntimeException.class && e.getMessage() != null
                     && e.getMessage().startsWith("Unable to stop")) {
                  throw e;
               }
               return;
            } catch (Throwable e) {
               Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
               return;
            }
         }
         // Ends a sign-in call and records it as state 3 whatever branch ran.
         case 5: {
            SignInCall call = (SignInCall) this.target;
            Object result = this.payload;
            // A cancelled call never delivers its result; if it is still the hub's active call,
            // the hub clears it and notifies its listeners.
            if (call.cancelled.get()) {
               SignInHubTask hub = call.hub;
               if (hub.activeCall == call) {
                  SystemClock.uptimeMillis();
                  hub.activeCall = null;
                  hub.notifyListeners();
               }
            } else {
               SignInHubTask hub = call.hub;
               // A call that is no longer the hub's pending call is treated like a finished active
               // call; only the pending call of an unfinished hub delivers its result.
               if (hub.pendingCall != call) {
                  if (hub.activeCall == call) {
                     SystemClock.uptimeMillis();
                     hub.activeCall = null;
                     hub.notifyListeners();
                  }
               } else if (!hub.finished) {
                  SystemClock.uptimeMillis();
                  hub.pendingCall = null;
                  SignInCallback listener = hub.listener;
                  if (listener != null) {
                     SignInResultListener resultListener = (SignInResultListener) listener;
                     // The result is delivered through the main-thread path when this runs on the
                     // main looper and through the worker path on any other thread.
                     if (Looper.myLooper() == Looper.getMainLooper()) {
                        resultListener.deliverOnMain(result);
                     } else {
                        resultListener.deliverOnWorker(result);
                     }
                  }
               }
            }

            call.state = 3;
            return;
         }
         case 6:
            throw null;
         case 7: {
            // Runs the payload, then releases the target resource on both the normal and the
            // failing path.
            Object resource = this.target;
            try {
               ((Runnable) this.payload).run();
            } catch (Throwable e) {
               ResourceUtils.release(resource);
               throw null;
            }

            ResourceUtils.release(resource);
            throw null;
         }
         // Logs the work id and passes the work spec to the scheduler's processor for enqueueing.
         case 8: {
            Logger logger = Logger.get();
            String tag = WorkScheduler.TAG;
            WorkSpec work = (WorkSpec) this.payload;
            logger.debug(tag, String.format("Scheduling work %s", work.id));
            ((WorkScheduler) this.target).processor.enqueue(work);
            return;
         }
         // Copies the tracker's current state into each callback, then calls it with its own key
         // and that state; an empty list does nothing.
         case 9:
            for (ItemCallback callback : (List<ItemCallback>) this.payload) {
               Object state = callback.state = ((ObservableTracker) this.target).state;
               callback.onChanged(callback.key, state);
            }
            return;
         // Runs the target, and the finally block releases the payload even when the run throws,
         // so the release happens exactly once.
         case 10: {
            Object releasable = this.payload;
            try {
               ((Runnable) this.target).run();
            } finally {
               ((Releasable) releasable).release();
            }
            return;
         }
         // Hands the result of the delegate work to the worker's future.
         case 11:
            forwardWorkResult();
            return;
         // Focuses the dialog's input field, then asks for the soft keyboard on it; the flag 1 is
         // the implicit show request of InputMethodManager.
         case 12: {
            OptionDialog dialog = (OptionDialog) this.payload;
            dialog.inputField.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) ((AlertDialogBuilder) this.target).context
                  .getSystemService("input_method");
            // The input service lookup can return null, in which case the field keeps focus but no
            // keyboard is requested.
            if (inputManager != null) {
               inputManager.showSoftInput(dialog.inputField, 1);
            }
            return;
         }
         case 13:
            // The background priority is below the default, and it applies to this thread for the
            // rest of its life.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            ((Runnable) this.payload).run();
            return;
         // Runs a task on a thread made by the factory, sending its failures to the factory's
         // policy instead of letting them end the thread.
         case 14: {
            GlideThreadFactory factory = (GlideThreadFactory) this.target;
            // For daemon factories, any network access on this thread makes StrictMode kill the
            // process.
            if (factory.daemon) {
               StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                     .penaltyDeath().build());
            }

            try {
               ((Runnable) this.payload).run();
            } catch (Throwable e) {
               factory.policy.handle(e);
            }
            return;
         }
         // Releases the payload before asking the token manager to refresh its current token.
         case 15: {
            TokenManager manager = (TokenManager) this.target;
            ResourceUtils.release(this.payload);
            manager.refreshCurrentToken();
            return;
         }
         // Publishes a mobile install event for the application id once per device, keyed in
         // preferences by the id followed by "ping".
         case 16: {
            Context context = (Context) this.payload;
            String applicationId = (String) this.target;
            try {
               if (context == null || applicationId == null) {
                  throw new IllegalArgumentException("Both context and applicationId must be non-null");
               }

               // The event payload is built from app settings, the attribution id and the
               // limit-event-usage preference; a JSON failure is wrapped and then swallowed by the
               // outer catch.
               AppSettings settings = AppSettings.fromContext(context);
               SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
               String pingKey = applicationId.concat("ping");
               long lastPing = preferences.getLong(pingKey, 0L);
               JSONObject installEvent;
               try {
                  EventType eventType = EventType.MOBILE_INSTALL_EVENT;
                  String attributionId = AppEventUtils.getAttributionId(context);
                  ParcelUtils.ensureInitialized();
                  installEvent = EventPayloadBuilder.build(eventType, settings, attributionId,
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                              .getBoolean("limitEventUsage", false), context);
               } catch (JSONException e) {
                  throw new FacebookException("An error occurred while publishing install.", e);
               }

               String graphPath = String.format("%s/activities", applicationId);
               EventRequest request = EventRequest.newRequest(null, graphPath, installEvent, null);
               // The install is sent only once; the time of the first success is stored.
               if (lastPing == 0L && request.executeAndWait().error == null) {
                  SharedPreferences.Editor editor = preferences.edit();
                  editor.putLong(pingKey, System.currentTimeMillis());
                  editor.apply();
               }
            } catch (Exception e) {
               // Failures are ignored.
            }
            return;
         }
         // Delivers each stored response to its callback, then applies each token refresh request
         // of the batch.
         case 17:
            for (Pair pair : (ArrayList<Pair>) this.payload) {
               ((GraphCallback) pair.first).onResult((EventResponse) pair.second);
            }

            for (Object entry : (ArrayList<?>) ((TaskBatch) this.target).entries) {
               RefreshRequest request = (RefreshRequest) entry;
               AtomicBoolean useOverrides = request.useOverrides;
               TokenManager manager = request.manager;
               AuthToken token = request.token;
               // The finally block clears the manager's refreshing flag for every request,
               // including those skipped by continue or failing with an exception.
               try {
                  // The refresh only applies while the same user is still signed in.
                  if ((AuthToken) TokenManager.getInstance().currentToken == null
                        || !TextUtils.equals(((AuthToken) TokenManager.getInstance().currentToken).userId, token.userId)) {
                     continue;
                  }

                  RefreshResult result = request.result;
                  // Without overrides, a result holding neither a new token nor an expiry changes
                  // nothing, so the current token is kept.
                  if (!useOverrides.get() && (String) result.token == null && result.expiresIn == 0) {
                     continue;
                  }

                  // Each field of the new token takes the refreshed value when present and
                  // otherwise keeps the old token's value; the three permission sets come from the
                  // request only when overrides are on.
                  Object tokenKey = AuthToken.KEY;
                  String tokenString;
                  if ((String) result.token != null) {
                     tokenString = (String) result.token;
                  } else {
                     tokenString = token.token;
                  }

                  String applicationId = token.applicationId;
                  String userId = token.userId;
                  Set permissions;
                  if (useOverrides.get()) {
                     permissions = request.overridePermissions;
                  } else {
                     permissions = token.permissions;
                  }

                  Set declinedPermissions;
                  if (useOverrides.get()) {
                     declinedPermissions = request.overrideDeclined;
                  } else {
                     declinedPermissions = token.declinedPermissions;
                  }

                  Set expiredPermissions;
                  if (useOverrides.get()) {
                     expiredPermissions = request.overrideExpired;
                  } else {
                     expiredPermissions = token.expiredPermissions;
                  }

                  AccessTokenSource source = token.source;
                  Date expires;
                  // The expiry arrives in seconds and Date takes milliseconds; for example, 3600
                  // becomes 3,600,000 ms after the epoch.
                  if (result.expiresIn != 0) {
                     expires = new Date(result.expiresIn * 1000L);
                  } else {
                     expires = token.expires;
                  }

                  // The last refresh time is set to now on every applied refresh.
                  Date lastRefresh = new Date();
                  Date dataAccessExpiration;
                  if ((Long) result.dataAccessExpiration != null) {
                     long seconds = (Long) result.dataAccessExpiration;
                     dataAccessExpiration = new Date(seconds * 1000L);
                  } else {
                     dataAccessExpiration = token.dataAccessExpiration;
                  }

                  String graphDomain = (String) result.graphDomain;
                  AuthToken refreshed = new AuthToken(tokenString, applicationId, userId, permissions,
                        declinedPermissions, expiredPermissions, source, expires, lastRefresh,
                        dataAccessExpiration, graphDomain);
                  // The rebuilt token replaces the current one, passing true as the second
                  // argument.
                  TokenManager.getInstance().setCurrentToken(refreshed, true);
               } finally {
                  ((AtomicBoolean) manager.refreshing).set(false);
               }
            }
            return;
         case 19:
            // Queues an event and triggers or schedules a flush.
            enqueueEvent();
            return;
         case 20:
            // Merges the queue's events into persisted storage.
            persistEvents();
            return;
         // Checks which optional kit classes can be loaded and logs an initialize event only when
         // that set changed since the last run.
         case 21: {
            Bundle bundle = new Bundle();
            String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                  "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                  "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                  "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                  "com.android.billingclient.api.BillingClient",
                  "com.android.vending.billing.IInAppBillingService"};
            String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included",
                  "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                  "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                  "billing_client_lib_included", "billing_service_lib_included"};
            int bitmask = 0;
            // Bit index matches array index; for example, loading only the first two classes gives
            // 1 | 2 = 3.
            for (int index = 0; index < 11; index++) {
               String className = classNames[index];
               String key = keys[index];
               try {
                  Class.forName(className);
                  bundle.putInt(key, 1);
                  bitmask |= 1 << index;
               } catch (ClassNotFoundException e) {
                  // The kit is not included.
               }
            }

            SharedPreferences preferences = ((Context) this.payload)
                  .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
            // The stored mask defaults to 0, so the event is not logged on a run where none of the
            // classes load and nothing was stored.
            if (preferences.getInt("kitsBitmask", 0) != bitmask) {
               preferences.edit().putInt("kitsBitmask", bitmask).apply();
               ((AnalyticsLogger) this.target).logEvent("fb_sdk_initialize", bundle);
            }
            return;
         }
         // Reads text from an edit field, matches it against the nearby-field rules and stores
         // hashed values of the matches in the shared user data.
         case 22: {
            View view = (View) this.payload;
            if (view instanceof EditText) {
               UserDataCollector collector = (UserDataCollector) this.target;
               // The input is trimmed and lowercased, and it is skipped when empty, longer than
               // 100 characters or already seen in this collector.
               String input = ((EditText) view).getText().toString().trim().toLowerCase();
               if (!input.isEmpty()) {
                  HashSet seenValues = collector.seenValues;
                  if (!seenValues.contains(input) && input.length() <= 100) {
                     seenValues.add(input);
                     HashMap matches = new HashMap<>();
                     ArrayList hints = new ArrayList<>();
                     // Hints come from the view's hint, tag, content description and the entry
                     // part of its resource name; those that are empty or over 100 characters are
                     // dropped, and the rest are lowercased.
                     hints.add(ViewInspector.getHint(view));
                     Object tag = view.getTag();
                     if (tag != null) {
                        hints.add(tag.toString());
                     }

                     CharSequence contentDescription = view.getContentDescription();
                     if (contentDescription != null) {
                        hints.add(contentDescription.toString());
                     }

                     try {
                        if (view.getId() != -1) {
                           String[] nameParts = view.getResources().getResourceName(view.getId()).split("/");
                           if (nameParts.length == 2) {
                              hints.add(nameParts[1]);
                           }
                        }
                     } catch (Resources.NotFoundException e) {
                        // The view has no resource name.
                     }

                     ArrayList normalizedHints = new ArrayList<>();
                     for (String hint : (ArrayList<String>) hints) {
                        if (!hint.isEmpty() && hint.length() <= 100) {
                           normalizedHints.add(hint.toLowerCase());
                        }
                     }

                     ArrayList siblingHints = null;
                     for (Iterator ruleIterator = new HashSet<>(NearbyRule.RULES).iterator(); ruleIterator.hasNext();) {
                        NearbyRule rule = (NearbyRule) ruleIterator.next();
                        String value;
                        // For rules of type "r2" only digits and dots are kept; for example, "+1
                        // (55) 12.3" becomes "15512.3" before the pattern check.
                        if ("r2".equals(rule.type)) {
                           value = input.replaceAll("[^\\d.]", "");
                        } else {
                           value = input;
                        }

                        String pattern = rule.pattern;
                        // An empty pattern accepts any value; otherwise the whole value must match
                        // it.
                        if (!pattern.isEmpty() && !value.matches(pattern)) {
                           continue;
                        }

                        List keywords = rule.keywords;
                        // A rule matches when any of its keywords is found in the field's own
                        // hints; only then are sibling hints consulted.
                        boolean matched = Preconditions2.containsAny(normalizedHints, new ArrayList<>(keywords));
                        String type = rule.type;
                        if (matched) {
                           UserDataCollector.addMatch(type, value, matches);
                           continue;
                        }

                        // Fall back to the hints of the sibling views, collected once.
                        if (siblingHints == null) {
                           siblingHints = new ArrayList<>();
                           ViewParent parent = view.getParent();
                           ViewGroup group;
                           if (parent instanceof ViewGroup) {
                              group = (ViewGroup) parent;
                           } else {
                              group = null;
                           }

                           if (group != null) {
                              for (View child : (ArrayList<View>) ViewInspector.getChildViews(group)) {
                                 if (view != child) {
                                    siblingHints.addAll(Preconditions2.collectHints(child));
                                 }
                              }
                           }
                        }

                        List siblingKeywords = rule.keywords;
                        if (Preconditions2.containsAny(siblingHints, new ArrayList<>(siblingKeywords))) {
                           UserDataCollector.addMatch(type, value, matches);
                        }
                     }

                     // The user data store is loaded first if it has not been set up yet.
                     if (!UserDataRegistry.initialized.get()) {
                        UserDataRegistry.initStore();
                     }

                     Iterator iterator = matches.entrySet().iterator();
                     while (iterator.hasNext()) {
                        ConcurrentHashMap userData = UserDataRegistry.internalUserData;
                        String key = (String) ((Map.Entry) iterator.next()).getKey();
                        // Values are cleaned per key before hashing: "em" must match an email
                        // address pattern, "ph" keeps only digits, and "ge" keeps the first
                        // letter, which must be f or m; for example, "male" becomes "m". A value
                        // that fails is logged and replaced by an empty string, which is still
                        // hashed and stored.
                        String value = ((String) matches.get(key)).trim().trim().toLowerCase();
                        if ("em".equals(key)) {
                           if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                              Log.e("jj2", "Setting email failure: this is not a valid email address");
                              value = "";
                           }
                        } else if ("ph".equals(key)) {
                           value = value.replaceAll("[^0-9]", "");
                        } else if ("ge".equals(key)) {
                           if (value.length() > 0) {
                              value = value.substring(0, 1);
                           } else {
                              value = "";
                           }

                           if (!"f".equals(value) && !"m".equals(value)) {
                              Log.e("jj2", "Setting gender failure: the supported value for gender is f or m");
                              value = "";
                           }
                        }

                        // Only the hash of the value is stored, as a comma-separated list per key.
                        String hashedValue = EncodingUtils.hash(value);
                        if (userData.containsKey(key)) {
                           String storedValues = (String) userData.get(key);
                           String[] parts;
                           if (storedValues != null) {
                              parts = storedValues.split(",");
                           } else {
                              parts = new String[0];
                           }

                           HashSet<String> storedSet = new HashSet<>(Arrays.asList(parts));
                           // A hash already in the list for this key is not added again.
                           if (storedSet.contains(hashedValue)) {
                              continue;
                           }

                           // Keep at most five values, dropping the oldest one.
                           StringBuilder builder = new StringBuilder();
                           if (parts.length == 0) {
                              builder.append(hashedValue);
                           } else if (parts.length < 5) {
                              builder.append(storedValues);
                              builder.append(",");
                              builder.append(hashedValue);
                           } else {
                              // With five stored values a,b,c,d,e and new hash x, the stored list
                              // becomes b,c,d,e,x.
                              for (int index = 1; index < 5; index++) {
                                 builder.append(parts[index]);
                                 builder.append(",");
                              }
                              builder.append(hashedValue);
                              storedSet.remove(parts[0]);
                           }
                           userData.put(key, builder.toString());
                        } else {
                           userData.put(key, hashedValue);
                        }
                     }

                     // The whole user data map is turned into JSON and handed to another task to
                     // persist under its preference key.
                     String json = EncodingUtils.toJson(UserDataRegistry.internalUserData);
                     EventDefaults.getExecutor().execute(new UserDataTask(0,
                           "com.facebook.appevents.UserDataStore.internalUserData", json));
                     return;
                  }
               }
            }
            return;
         }
         // Logs an SDK event named by the payload with the bundle in target, using the current
         // session id.
         case 23: {
            ParcelUtils.ensureInitialized();
            Context context = EventDefaults.applicationContext;
            new AnalyticsLogger(context, null).logSdkEvent((String) this.payload, null, (Bundle) this.target, false,
                  AnalyticsConfig.getSessionId());
            return;
         }
         case 24: {
            // Restarts the indexing timer: any previous timer is cancelled, the last sent hash is
            // cleared so the next tree is always uploaded, and the task runs at once and then
            // every 1000 ms.
            IndexingJob job = (IndexingJob) this.target;
            try {
               if (job.timer != null) {
                  job.timer.cancel();
               }
               job.lastTreeHash = null;
               job.timer = new Timer();
               job.timer.scheduleAtFixedRate((TimerTask) this.payload, 0L, 1000L);
            } catch (Exception e) {
               Log.e("obfuscated.a.b.c.cn2", "Error scheduling indexing job", e);
            }
            return;
         }
         case 25: {
            // Uploads the UI component tree when its MD5 digest differs from the last one that was
            // uploaded successfully.
            IndexingJob job = (IndexingJob) this.target;
            String treeHash = EncodingUtils.digest("MD5", ((String) this.payload).getBytes());
            AuthToken currentToken = AuthToken.getCurrent();
            // Only send the tree when it changed since the last successful upload.
            if (treeHash == null || !treeHash.equals(job.lastTreeHash)) {
               String tree = (String) this.payload;
               ParcelUtils.ensureInitialized();
               String applicationId = EventDefaults.applicationId;
               EventRequest request = null;
               if (tree != null) {
                  request = EventRequest.newRequest(currentToken,
                        String.format(Locale.US, "%s/app_indexing", applicationId), null, null);
                  Bundle params = request.parameters;
                  if (params == null) {
                     params = new Bundle();
                  }

                  params.putString("tree", tree);
                  ParcelUtils.ensureInitialized();
                  Context context = EventDefaults.applicationContext;
                  // The app version stays empty when the package info cannot be found.
                  String appVersion = "";
                  try {
                     appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                  } catch (PackageManager.NameNotFoundException e) {
                     // The version stays empty.
                  }

                  params.putString("app_version", appVersion);
                  params.putString("platform", "android");
                  params.putString("request_type", "app_indexing");
                  // One device session id is created lazily and reused by every later upload in
                  // this process.
                  if (DeviceSession.sessionId == null) {
                     DeviceSession.sessionId = UUID.randomUUID().toString();
                  }

                  params.putString("device_session_id", DeviceSession.sessionId);
                  request.parameters = params;
                  request.setCallback(new IndexingResponseHandler());
               }

               if (request != null) {
                  EventResponse response = request.executeAndWait();
                  try {
                     JSONObject body = response.jsonObject;
                     if (body != null) {
                        // The hash is remembered only when the server reports success, so a failed
                        // upload is retried on the next tick even for the same tree.
                        if ("true".equals(body.optString("success"))) {
                           EventDefaults.onIndexingComplete();
                           job.lastTreeHash = treeHash;
                        }

                        // The server's answer updates whether indexing stays enabled.
                        if (body.has("is_app_indexing_enabled")) {
                           DeviceSession.indexingEnabled = body.getBoolean("is_app_indexing_enabled");
                        }
                     } else {
                        Log.e("obfuscated.a.b.c.cn2",
                              "Error sending UI component tree to Facebook: " + response.error);
                     }
                  } catch (JSONException e) {
                     Log.e("obfuscated.a.b.c.cn2", "Error decoding server response.", e);
                  }
               }
            }
            return;
         }
         // Registers a handler for each of four features, each built with a different mode number.
         case 26: {
            FeatureManager.Feature aam = FeatureManager.Feature.AAM;
            FeatureRegistry.register(new FeatureHandler(0), aam);
            FeatureManager.Feature restrictiveDataFiltering = FeatureManager.Feature.RestrictiveDataFiltering;
            FeatureRegistry.register(new FeatureHandler(2), restrictiveDataFiltering);
            FeatureManager.Feature privacyProtection = FeatureManager.Feature.PrivacyProtection;
            FeatureRegistry.register(new FeatureHandler(1), privacyProtection);
            FeatureManager.Feature eventDeactivation = FeatureManager.Feature.EventDeactivation;
            FeatureRegistry.register(new FeatureHandler(3), eventDeactivation);
            return;
         }
         // Runs on the UI thread after kind 28 and reaches the button through the dispatcher
         // stored in target.
         case 27: {
            ButtonHost button = (ButtonHost) ((TaskDispatcher2) this.target).target;
            LoginPayload result = (LoginPayload) this.payload;
            // The button is updated only for a valid result while it is visible.
            if (result != null && result.valid && button.getVisibility() == View.VISIBLE) {
               button.showToolTipPerSettings(result.data);
            }
            return;
         }
         case 28: {
            // Parses the response on the current thread, then posts kind 27 to the activity's UI
            // thread with this dispatcher as its target, since views must be updated there.
            LoginPayload result = LoginResponseParser.parse((String) this.payload, false);
            ButtonHost button = (ButtonHost) this.target;
            button.getActivity().runOnUiThread(new TaskDispatcher2(27, this, result));
            return;
         }
         // Unwraps the view held by the wrapper and adds it to the container's layout.
         default: {
            ViewContainer container = (ViewContainer) this.payload;
            IObjectWrapper wrapper = (IObjectWrapper) this.target;
            View view = (View) ObjectWrapper.unwrap(wrapper);
            container.layout.addView(view);
            return;
         }
      }
   }

   /**
    * Same fields as the first constructor, but with payload first and kind last.
    */
   public TaskDispatcher2(Object payload, Object target, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }
}
