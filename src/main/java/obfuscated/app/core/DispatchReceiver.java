/*
 * Routes each broadcast it receives to one of many unrelated handlers, picked by the integer kind
 * fixed at construction. The target field holds the object that handler works on and is cast to a
 * type that depends on the kind, so a caller that pairs kind and target wrongly gets a
 * ClassCastException on the first broadcast. The handlers cover connectivity and screen-state
 * changes, analytics forwarding, relaying to registered sub-receivers, tracking-service
 * notifications and overlays, and the map fragment's path and elevation recording. Kind 7
 * unregisters itself from LocalBroadcastManager when finalized. Kind 11 registers itself for
 * connectivity changes, then drops that registration and its target once it acts.
 */
package obfuscated.app.core;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Logger;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.internal.measurement.zzrl;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dradelix.sdk.cApp.CAppService;
import com.dradelix.tracking.PendingIntentActivity;
import com.dradelix.tracking.R;
import com.dradelix.tracking.TrackerGpsService;
import com.dradelix.tracking.TrackerService;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.tab.ActivityNaverFragment;
import com.naver.maps.geometry.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One class serves every kind: the kind field, not a subclass, decides the behavior. Adding a kind
 * therefore needs a constructor call that sets a matching target and a case in onReceive.
 */
public final class DispatchReceiver
      extends BroadcastReceiver
{
  /**
   * Object the selected case works on. Its runtime type must match what the case for kind casts it
   * to, and kind 11 sets it to null after unregistering.
   */
  public Object target;
  /**
   * Selects the onReceive case. Values 0 to 16 have their own cases, and any other value reaches
   * the default feed-list handler.
   */
  public int kind;
  public static DispatchReceiver instance;

  /**
   * For kind 11 only, since target must be a TokenSyncTask. The registration stays in place
   * until the first broadcast that finds the host connected.
   */
  public final void registerConnectivityReceiver()
  {
    boolean loggable;
    // loggable is true exactly when the tag is loggable at Log.DEBUG.
    if ((!Log.isLoggable("FirebaseMessaging", Log.DEBUG)) && ((Build.VERSION.SDK_INT != Build.VERSION_CODES.M) || (!Log.isLoggable("FirebaseMessaging", Log.DEBUG)))) {
      loggable = false;
    } else {
      loggable = true;
    }
    if (loggable) {
        Log.d("FirebaseMessaging", "Connectivity change received registered");
    }
    // The receiver is registered on the messaging object's context, the same context kind 11 later
    // unregisters from; the two calls must use the same context.
    IntentFilter filter =
          new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    ((TokenSyncTask) this.target).messaging.context.registerReceiver(this, filter);
  }

  @Override
  public final void finalize()
    throws Throwable
  {
    // Only kind 7 has cleanup. The try/finally makes super.finalize run even if unregistering
    // throws.
    switch (this.kind) {
      default: {
        super.finalize();
        break;
      }
      case 7: {
        try {
          LocalBroadcastManager.getInstance((Context) this.target).unregisterReceiver(this);
        } finally {
          super.finalize();
        }
        break;
      }
    }
  }

  /**
   * Token-tracker receivers always get kind 4.
   */
  public DispatchReceiver(TokenTracker tracker) {
    this(tracker, 4);
    this.kind = 4;
  }

    /**
     * Screen-state receivers use kind 9.
     */
    public DispatchReceiver(ScreenState screenState) {
        this.kind = 9;
        this.target = screenState;
    }

  /**
   * Kind 7 keeps the application context rather than the given one, and finalize later unregisters
   * from LocalBroadcastManager through it.
   */
  public DispatchReceiver(final Context context) {
    this.kind = 7;
    this.target =
          context.getApplicationContext();
  }

  public DispatchReceiver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  @Override
  public final void onReceive(final Context context, final Intent intent)
  {
    final ReceiverTable table;

    // Each case casts target to the type its constructor stored. Kinds 1, 2, 10 and 11 check for
    // null input, while most other cases call intent.getAction without checking, so they need a
    // non-null intent.
    switch (this.kind) {
      case 0:
        ((ScheduleRunner) this.target).runScheduled();
        break;
      case 1:
        if (intent != null) {
          ((IntentHandler) this.target).handleIntent(intent);
        }
        break;
      case 2: {
        // A null intent, a null action or any other action returns early, so only connectivity
        // changes reach the monitor.
        if (intent == null) return;
        if (intent.getAction() == null) return;
        if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) return;
        Logger.get().debug(ConnectivityMonitor.TAG, "Network broadcast received");
        ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
        // The monitor re-reads its current state and passes it to update; nothing from the intent
        // is used.
        monitor.update(monitor.getState());
        break;
      }
      case 3: {
        final TaskExecutor executor = (TaskExecutor) this.target;
        final TaskRunnable runnable = new TaskRunnable(executor, 2);
        // The work is handed to the shared executor, so onReceive returns without running it on
        // the receiving thread.
        TaskExecutor.EXECUTOR.execute(runnable);
        return;
      }
      case 4:
        // Only the token-change action triggers a refresh; other actions are ignored.
        if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
          final SessionToken oldToken = intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
          final SessionToken newToken = intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
          final TokenTracker tracker = (TokenTracker)this.target;
          tracker.refresher.refresh();
        }
        break;
      case 5:
        ((CustomTabActivity) this.target).finish();
        break;
      case 6: {
        final Intent refreshIntent = new Intent((CustomTabMainActivity) this.target, CustomTabMainActivity.class);
        refreshIntent.setAction("CustomTabMainActivity.action_refresh");
        // The URL is copied from the incoming intent and is null when that extra is absent.
        refreshIntent.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
        // An existing instance on top is reused instead of a new one being stacked.
        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((CustomTabMainActivity) this.target).startActivity(refreshIntent);
        break;
      }
      case 7: {
        // The intent must carry an event_args bundle whose values are all Strings, since each
        // value is cast. A missing event_name gives the name "bf_null".
        final AnalyticsHolder holder = new AnalyticsHolder(context);
        final String eventName = "bf_" + intent.getStringExtra("event_name");
        final Bundle eventArgs = intent.getBundleExtra("event_args");
        final Bundle params = new Bundle();
        // Sanitize the parameter keys before logging
        for (String key : eventArgs.keySet()) {
          // Characters outside letters, digits, space, underscore and hyphen become hyphens, then
          // leading and trailing spaces and hyphens are stripped. For example, "#user id!" becomes
          // "-user id-" and then "user id". Two keys that sanitize to the same string overwrite
          // each other.
          params.putString(key
                  .replaceAll("[^0-9a-zA-Z _-]", "-")
                  .replaceAll("^[ -]*", "")
                  .replaceAll("[ -]*$", ""), (String) eventArgs.get(key));
        }

        // Events are dropped unless the gate is enabled; the current session id goes along with
        // each logged event.
        if (AnalyticsGate.isEnabled()) {
          AnalyticsLogger logger = (AnalyticsLogger) holder.logger;
          logger.logEvent(eventName, null, params, false, AnalyticsConfig.getSessionId());
        }
        break;
      }
      case 8: {
        table = (ReceiverTable) this.target;
        synchronized (table) {
          // Matching receivers are collected first, so a receiver that changes table.receivers
          // during its own onReceive does not disturb the entry-set iteration.
          final ArrayList<BroadcastReceiver> interceptors = new ArrayList<>();
          for (final Map.Entry<BroadcastReceiver, IntentFilter>
                  entry : ((Map<BroadcastReceiver, IntentFilter>) table.receivers).entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
              interceptors.add(entry.getKey());
            }
          }
          // Dispatch runs in map iteration order and keeps the table lock throughout, so other
          // threads cannot change the registrations mid-dispatch.
          for (int pos = 0, size = interceptors.size(); pos < size; pos++) {
            BroadcastReceiver receiver = interceptors.get(pos);
            receiver.onReceive(context, intent);
          }
        }
        break;
      }
      case 9:
        // Only unlock and screen-off change the flag; any other action leaves it as it was.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
          ((ScreenState) this.target).screenUnlocked = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
          ((ScreenState) this.target).screenUnlocked = false;
        }
        break;
      case 10: {
        // A null intent, a null action or an unknown action each logs a warning and returns. The
        // logger is initialized before every use.
        if (intent == null) {
          final EventLogger logger = ((AppContext) this.target).eventLogger;
          AppContext.ensureInitialized(logger);
          logger.warnLog.log("App receiver called with null intent");
          return;
        }
        final String action = intent.getAction();
        if (action == null) {
          final EventLogger logger = ((AppContext) this.target).eventLogger;
          AppContext.ensureInitialized(logger);
          logger.warnLog.log("App receiver called with null action");
          return;
        }
        if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
          final EventLogger logger = ((AppContext) this.target).eventLogger;
          AppContext.ensureInitialized(logger);
          logger.warnLog.log("App receiver called with unknown action");
          return;
        }
        AppContext appContext = (AppContext) this.target;
        // When either check fails, the broadcast is dropped without logging.
        if (!(zzrl.zza() && appContext.config.isEnabled(null, FeatureFlags.TRIGGERS_ENABLED))) break;
        EventLogger logger = appContext.eventLogger;
        AppContext.ensureInitialized(logger);
        logger.infoLog.log("App receiver notified triggers are available");
        WorkerScheduler sender = appContext.scheduler;
        AppContext.ensureInitialized(sender);
        // The follow-up task, built with selector 1, is posted through the scheduler instead of
        // running inside onReceive.
        sender.post(new AppContextTask(appContext, 1));
        break;
      }
      case 11:
        // The null check lets broadcasts that arrive after the unregister below fall through doing
        // nothing.
        if ((TokenSyncTask) this.target != null) {
          if (((TokenSyncTask)this.target).isConnected()) {
            boolean loggable;
            if ((!Log.isLoggable("FirebaseMessaging", Log.DEBUG)) && ((Build.VERSION.SDK_INT != Build.VERSION_CODES.M) || (!Log.isLoggable("FirebaseMessaging", Log.DEBUG)))) {
              loggable = false;
            }
            else {
             loggable = true;
            }

            if (loggable) {
            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
            }

            FirebaseMessaging.b((TokenSyncTask)this.target, 0L);
            ((TokenSyncTask)this.target).messaging.context.unregisterReceiver(this);
            // Clearing target after unregistering makes any later delivery skip this block through
            // the null check above.
            this.target = null;
          }
        }
        break;
      case 12:
        // The action is compared with a decoded string. On a match, the service's jobRunning flag
        // is set before the refresh runs.
        if (TextUtils.equals(AppUtils.decodeString("616e64726f69642e696e74656e742e616374696f6e2e53435245454e5f4f4e"), intent.getAction())) {
          CAppService.jobRunning = true;
          try {
            AppUtils.refreshApp(((CAppService) this.target).getApplicationContext());
            // This break leaves the switch on success, so the catch block runs only when the
            // refresh throws.
            break;
          }
          catch (final Exception e) {
            Handler handler = ((CAppService) this.target).handler;
            // The failure goes to the service handler as message 5, wrapping the exception with
            // this class's name plus ":201".
            handler.sendMessage(handler.obtainMessage(5, AppUtils.wrapError(DispatchReceiver.class.getName().concat(":201"), e)));
          }
        }
        break;
      case 13:
        // Each action is matched as the package name plus a suffix. The checks are separate ifs
        // with distinct suffixes, so at most one of them matches a given intent.
        if ((((TrackerGpsService)this.target).getPackageName() + ".STOP_LOCATION_UPDATE").equals(intent.getAction())) ((TrackerGpsService)this.target).locationManager.removeUpdates(((TrackerGpsService)this.target).locationListener);

        if ((((TrackerGpsService)this.target).getPackageName() + ".STOP_SERVICE").equals(intent.getAction())) ((TrackerGpsService)this.target).stopSelf();

        if ((((TrackerGpsService)this.target).getPackageName() + ".ACTIVITT_PROGRESS").equals(intent.getAction())) {
          String timeDistance = intent.getStringExtra("time_distance");
          NotificationManager notificationManager = (NotificationManager) ((TrackerGpsService)this.target).getSystemService(Context.NOTIFICATION_SERVICE);

          NotificationCompat.Builder builder;
          // Channels exist only from API 26, so the channel is created only there. Both branches
          // build with the same channel id.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(ChannelFactory.create());
            builder = new NotificationCompat.Builder((Context)this.target, "com.dradelix.tracking");
          } else {
            builder = new NotificationCompat.Builder((Context)this.target, "com.dradelix.tracking");
          }

          PendingIntent contentIntent = PendingIntent.getActivity((Context)this.target, 7566, new Intent((Context)this.target, PendingIntentActivity.class), PendingIntent.FLAG_MUTABLE);
          // Alerting only once keeps the frequent progress updates from sounding again.
          builder.setOnlyAlertOnce(true);
          builder.setSmallIcon(2131230972);
          builder.setContentText(timeDistance);
          builder.setContentTitle(((TrackerGpsService)this.target).getString(R.string.my_app_full_name));
          builder.setContentIntent(contentIntent);
          // A fixed notification id makes each progress update replace the previous notification
          // instead of adding a new one.
          notificationManager.notify(74477566, builder.build());
          // The overlay button mirrors the notification text only when overlay permission is
          // granted and the widget is enabled.
          if (((TrackerGpsService)this.target).trackingStateButton != null && Settings.canDrawOverlays(((TrackerGpsService)this.target).getApplicationContext()) && TrackingUtils.isWidgetEnabled()) ((TrackerGpsService)this.target).trackingStateButton.setText(timeDistance);
        }

        if ((((TrackerGpsService)this.target).getPackageName() + ".SHOW_OVERLAY").equals(intent.getAction())) {
          if (((TrackerGpsService)this.target).trackingStateButton != null && Settings.canDrawOverlays(((TrackerGpsService)this.target).getApplicationContext()) && TrackingUtils.isWidgetEnabled()) {
            // Any exception from adding the overlay, for example because the view is already
            // shown, is printed and swallowed.
            try {
              ((TrackerGpsService)this.target).windowManager.addView(((TrackerGpsService)this.target).overlayView, ((TrackerGpsService)this.target).overlayParams);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        if ((((TrackerGpsService)this.target).getPackageName() + ".GONE_OVERLAY").equals(intent.getAction())) {
          // Removal skips the widget-enabled check, so an overlay can still be hidden after the
          // widget is turned off.
          if (((TrackerGpsService)this.target).trackingStateButton != null && Settings.canDrawOverlays(((TrackerGpsService)this.target).getApplicationContext())) {
            try {
              ((TrackerGpsService)this.target).windowManager.removeView(((TrackerGpsService)this.target).overlayView);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        break;
      case 14:
        // Same action set as kind 13, but updates go through the location client and callback.
        if ((((TrackerService)this.target).getPackageName() + ".STOP_LOCATION_UPDATE").equals(intent.getAction())) ((TrackerService)this.target).locationClient.removeLocationUpdates(((TrackerService)this.target).locationCallback);

        // Stopping also removes location updates before stopSelf, which the kind 13 handler does
        // not do.
        if ((((TrackerService)this.target).getPackageName() + ".STOP_SERVICE").equals(intent.getAction())) {
          ((TrackerService)this.target).locationClient.removeLocationUpdates(((TrackerService)this.target).locationCallback);
          ((TrackerService)this.target).stopSelf();
        }

        if ((((TrackerService)this.target).getPackageName() + ".ACTIVITT_PROGRESS").equals(intent.getAction())) {
          String timeDistance = intent.getStringExtra("time_distance");
          NotificationManager notificationManager = (NotificationManager)(((TrackerService)this.target).getSystemService(Context.NOTIFICATION_SERVICE));

          NotificationCompat.Builder builder;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(ChannelFactory.create());
            builder = new NotificationCompat.Builder(((TrackerService)this.target), "com.dradelix.tracking");
          } else {
            builder = new NotificationCompat.Builder(((TrackerService)this.target), "com.dradelix.tracking");
          }

          PendingIntent contentIntent = PendingIntent.getActivity(((TrackerService)this.target), 7566, new Intent(((TrackerService)this.target), PendingIntentActivity.class), PendingIntent.FLAG_MUTABLE);
          builder.setOnlyAlertOnce(true);
          builder.setSmallIcon(2131230972);
          builder.setContentText(timeDistance);
          // The title is the app name plus a fixed suffix. The notification id and channel match
          // kind 13, so either service updates the same notification.
          builder.setContentTitle(((TrackerService)this.target).getString(R.string.my_app_name) + " - \ub0b4\ub178\uc120 \ub0a8\uae30\uae30");
          builder.setContentIntent(contentIntent);

          notificationManager.notify(74477566, builder.build());
          if (((TrackerService)this.target).stateButton!=null && Settings.canDrawOverlays(((TrackerService)this.target).getApplicationContext()) && TrackingUtils.isWidgetEnabled()) {
            ((TrackerService)this.target).stateButton.setText(timeDistance);
          }
        }

        if ((((TrackerService)this.target).getPackageName() + ".SHOW_OVERLAY").equals(intent.getAction())) {
          if (((TrackerService)this.target).stateButton!=null
                && Settings.canDrawOverlays(((TrackerService)this.target).getApplicationContext())
                && TrackingUtils.isWidgetEnabled()) {
            // Logged at error level only as a marker of the call.
            Log.e(((TrackerService)this.target).logTag, "showOverview()!!");
            try {
              ((TrackerService)this.target).windowManager.addView(((TrackerService)this.target).overlayView, ((TrackerService)this.target).overlayParams);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        if ((((TrackerService)this.target).getPackageName() + ".GONE_OVERLAY").equals(intent.getAction())) {
          if (((TrackerService)this.target).stateButton!=null
                && Settings.canDrawOverlays(((TrackerService)this.target).getApplicationContext())) {
            Log.e(((TrackerService)this.target).logTag, "goneOverview()!!");
            try {
              ((TrackerService)this.target).windowManager.removeView(((TrackerService)this.target).overlayView);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        break;
      case 15:
        if ((((MainOneActivity)this.target).getPackageName() + ".ACTIVITT_PROGRESS").equals(intent.getAction())) {
          String timeDistance = intent.getStringExtra("time_distance");
          // The localized time label and one space are removed as a regular expression. For
          // example, "LABEL 00:10 1.2km" becomes "00:10 1.2km" when the label string is "LABEL".
          String statusText = timeDistance.replaceAll(((MainOneActivity)this.target).getString(R.string.activity_notiTimeText) + " ", "");
          ((MainOneActivity)this.target).trackingStatusBtn.setText(statusText);
        }
        // Stopping swaps the status button back to the start layout, and the start action below
        // reverses this.
        if ((((MainOneActivity)this.target).getPackageName() + ".STOP_SERVICE").equals(intent.getAction())) {
          ((MainOneActivity)this.target).trackingStartBtnLayout.setVisibility(View.VISIBLE);
          ((MainOneActivity)this.target).trackingStatusBtn.setVisibility(View.GONE);
        }
        if ((((MainOneActivity)this.target).getPackageName() + ".ACTIVITT_START").equals(intent.getAction())) {
          ((MainOneActivity)this.target).trackingStartBtnLayout.setVisibility(View.GONE);
          ((MainOneActivity)this.target).trackingStatusBtn.setVisibility(View.VISIBLE);
        }
        break;
      case 16: {
        // Only this action updates the track. The bearing and elevation extras are parsed later
        // without empty checks, so they must be numeric whenever the point is accepted.
        if ((((ActivityNaverFragment)(this.target)).activity.getPackageName() + ".POLYLINE_UPDATE").equals(intent.getAction())) {
          String latitudeStr = intent.getStringExtra("latitude");
          String longitudeStr = intent.getStringExtra("longitude");
          String bearing = intent.getStringExtra("bearing");
          String elevationStr = intent.getStringExtra("elevation");
          // The timestamp is the receive time, not a time carried by the intent.
          String timestamp = String.valueOf(System.currentTimeMillis());
          // Points missing either coordinate are ignored entirely, and the current coordinates
          // change only after this check.
          if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
            // 위도, 경도 설정
            ((ActivityNaverFragment) this.target).currentLatitude = Double.parseDouble(latitudeStr);
            ((ActivityNaverFragment) this.target).currentLongitude = Double.parseDouble(longitudeStr);

            // 제한 속도 체크
            String spped;
            boolean withinSpeedLimit;
            // The first point has nothing to compare with, so its speed is "0" and it is always
            // accepted.
            if (TrackingUtils.getLocationInfo().size() > 0) {
              Map<String, Object> lastLocation = (Map<String, Object>) TrackingUtils.getLocationInfo().get(TrackingUtils.getLocationInfo().size() - 1);
              double lastLatitudeValue = (Double) lastLocation.get("latitude");
              double lastLongitudeValue = (Double) lastLocation.get("longitude");
              float distance = CommonUtils.distanceMeters(
                      lastLatitudeValue, lastLongitudeValue, ((ActivityNaverFragment) this.target).currentLatitude, ((ActivityNaverFragment) this.target).currentLongitude);
              // The previous point's time is read back from the string stored in its "time" entry.
              long lastTime = Long.parseLong(lastLocation.get("time").toString());
              // Elapsed milliseconds are divided by 1000 as integers, so only whole seconds count.
              // For example, 30 m over 2,500 ms gives 30 / 2 = 15 m/s. Under one second the
              // divisor is 0 and the result is infinite.
              double metersPerSecond = (double) distance / ((Long.parseLong(timestamp) - lastTime) / 1000L);
              if (Double.isInfinite(metersPerSecond)) {
                // 분모 == 0
                spped = "0";
              } else {
                float speed = (float) metersPerSecond;
                try {
                  // Both literals are fixed, so the 3.6 factor from m/s to km/h applies: 15 m/s
                  // formats as "54". The 2.23694 factor would give miles per hour.
                  if (TextUtils.equals("km", "mile")) {
                    spped = String.format(Locale.KOREA, "%.0f", speed * 2.23694);
                  } else {
                    spped = String.format(Locale.KOREA, "%.0f", speed * 3.6);
                  }
                } catch (Exception e) {
                  spped = e.getMessage();
                }
              }

              // A point is kept only when its rounded speed is below limitSpeed; a point at or
              // above the limit is dropped without being stored.
              withinSpeedLimit = Float.parseFloat(spped) < ((ActivityNaverFragment) this.target).limitSpeed;
            } else {
              spped = "0";
              withinSpeedLimit = true;
            }

            // 제한 속도를 초과하지 않았을 경우 위치 정보 처리
            if (withinSpeedLimit) {
              // 위도와 경도 세팅
              TrackingUtils.setLatitude(latitudeStr);
              TrackingUtils.setLongitude(longitudeStr);

              // 위치 정보 처리
              HashMap<String, Object> location_info = new HashMap<>();
              location_info.put("latitude", ((ActivityNaverFragment) this.target).currentLatitude);
              location_info.put("longitude", ((ActivityNaverFragment) this.target).currentLongitude);
              // The bearing is stored as a Double, while speed, time and elevation are stored as
              // Strings.
              location_info.put("bearing", Double.parseDouble(bearing));
              location_info.put("time", timestamp);
              location_info.put("speed", spped);

              // 고도 계산
              location_info.put("elevation", elevationStr);
              double current_elevation = Double.parseDouble(elevationStr);// 현재 위치 고도
              boolean calculateElevation;
              // A GPS difference is computed only when the stored point count is a positive
              // multiple of intervalNumber; with 5, that means counts 5, 10, 15 and so on. On
              // other points, calculateElevation is false and the GPS difference is 0.0.
              double current_gps_elevation;
              // 일정 간격마다 이전 기준 고도와의 GPS 고도 차이를 계산
              if (TrackingUtils.getLocationInfo().size() > 0 && (TrackingUtils.getLocationInfo().size() % ((ActivityNaverFragment) this.target).intervalNumber) == 0) {
                // -> GPS 특성 상 유사한 시간에 같은 위치에서 잡히는 고도의 편차가 수미터가 발생함.
                // -> GPS 오차 범위인 가변 변수 errorRange 보다 작을 경우 GPS 고도를 0으로 설정 처리.
                current_gps_elevation = BigDecimal.valueOf(current_elevation).subtract(BigDecimal.valueOf(((ActivityNaverFragment) this.target).lastGpsElevation)).doubleValue();
                // The BigDecimal subtraction keeps decimal readings exact. For example, with a
                // baseline of 100.0 and errorRange 3.0, a reading of 105.0 gives 5.0, which is
                // kept, while 98.0 gives -2.0, which becomes 0.0. Drops therefore never count.
                if (current_gps_elevation < ((ActivityNaverFragment) this.target).errorRange) {
                  // GPS 오차 범위보다 작은 경우
                  current_gps_elevation = 0.0;
                }

                ((ActivityNaverFragment) this.target).lastGpsElevation = current_elevation;
                // The GPS baseline moves only on interval points, so each difference spans a whole
                // interval.
                calculateElevation = true;
              } else {
                calculateElevation = false;
                current_gps_elevation = 0.0;
              }

              // -9999.0 marks that lastGpsElevation has no baseline yet.
              if (((ActivityNaverFragment) this.target).lastGpsElevation == -9999.0) {
                ((ActivityNaverFragment) this.target).lastGpsElevation = current_elevation;
              }

              // This is a local copy, so switching to GPS mode below affects only this broadcast
              // and leaves the fragment's field unchanged.
              boolean usePressureElevation = ((ActivityNaverFragment) this.target).usePressureElevation;
              if (((ActivityNaverFragment) this.target).hasPressureSensor) {
                // 기압 고도 센서 보유 시
                float lastPressure = ((ActivityNaverFragment) this.target).lastPressure;
                // A zero pressure reading counts as missing data, and the counter below tracks how
                // many zero readings come in a row.
                if (lastPressure == 0.0F) {
                  // 기압 센서 미작동
                  ((ActivityNaverFragment) this.target).lastElevation = -9999.0;
                  // On the fourth consecutive zero reading, the baseline comes from lastGpsElevation
                  // and elevation switches to GPS mode.
                  if (++((ActivityNaverFragment) this.target).zeroPressureCount > 3) {
                    // GPS만 세번 넘게 측정된 경우 GPS모드로 사용
                    ((ActivityNaverFragment) this.target).lastElevation = ((ActivityNaverFragment) this.target).lastGpsElevation;
                    usePressureElevation = false;
                  }
                } else {
                  // 기압 센서 작동
                  // 현재 위치 기압 고도 추출 (소수점 1자리까지 반올림)
                  current_elevation = Math.round(SensorManager.getAltitude(1013.25F, Float.parseFloat("" + Math.round(lastPressure * 100.0F) / 100.0)) * 10.0F) / 10.0;
                  ((ActivityNaverFragment) this.target).zeroPressureCount = 0;
                }
              }

              // With no lastElevation baseline, this point adds no gain. If a sensor is present, a
              // baseline is taken only once pressure arrives. Until then, the reset above keeps it
              // at -9999.0.
              if (((ActivityNaverFragment) this.target).lastElevation == -9999.0) {
                // Without a baseline, the point records zero gain for both fields.
                location_info.put("activity_elevation", "0.0");// 엑티비티 고도
                location_info.put("activity_elevation_gps", "0.0");// GPS 고도

                if (((ActivityNaverFragment) this.target).hasPressureSensor) {
                  // 기압 고도 센서 보유 시
                  if (((ActivityNaverFragment) this.target).lastPressure > 0.0F) {
                    // 기압값이 정상적으로 들어오는 경우 이전 고도 재설정
                    ((ActivityNaverFragment) this.target).lastElevation = current_elevation;
                  }
                } else {
                  // 기압 고도 센서 미보유
                  ((ActivityNaverFragment) this.target).lastElevation = current_elevation;
                }
              } else if (calculateElevation) {// 고도 연산이 가능한 상태
                // The saved total defaults to 0.0. Going through the float's string form avoids
                // widening artifacts: 12.3f reads as 12.3, not 12.300000190734863.
                double prev_elevation = Double.parseDouble("" + TrackingUtils.getPreferences().getFloat("AccrueElevation", 0.0F));// 이전 위치 누적 고도
                // 고도 계산 - 이전 위치와의 고도 차이
                double elevation = BigDecimal.valueOf(current_elevation).subtract(BigDecimal.valueOf(((ActivityNaverFragment) this.target).lastElevation)).doubleValue();
                // With a sensor, the pressure difference from lastElevation is used unless GPS
                // mode applies, and any result below errorRange, drops included, becomes 0.
                // Without a sensor, only a GPS difference of at least errorRange counts.
                if (((ActivityNaverFragment) this.target).hasPressureSensor) {
                  // 기압 고도 센서 보유 시
                  if (!usePressureElevation) {
                    elevation = current_gps_elevation;
                  }

                  if (elevation < ((ActivityNaverFragment) this.target).errorRange)
                    elevation = 0.0;
                } else if (!(current_gps_elevation < ((ActivityNaverFragment) this.target).errorRange)) {
                  // 기압 고도 센서 미보유
                  elevation = current_gps_elevation;
                } else {
                  elevation = 0.0;
                }

                location_info.put("activity_elevation", "" + elevation);// 엑티비티 고도
                location_info.put("activity_elevation_gps", "" + current_gps_elevation);// GPS 고도

                // 기록된 전체 누적 고도
                double total_elevation = BigDecimal.valueOf(prev_elevation).add(BigDecimal.valueOf(elevation)).doubleValue();
                // The running total is added through BigDecimal, so 0.1 plus 0.2 stores 0.3, and
                // it is saved back to preferences as a float.
                TrackingUtils.setAccrueElevation(Float.parseFloat("" + total_elevation));// 고도 누적값 Preferences 저장

                // 누적 고도값 갱신
                Double totalElevation = total_elevation;
                Handler handler = ((ActivityNaverFragment) this.target).handler;
                // Message 1 carries the new total as a Double for the fragment's handler.
                handler.sendMessage(handler.obtainMessage(1, totalElevation));
                ((ActivityNaverFragment) this.target).lastElevation = current_elevation;// GPS 고도용 이전 고도
              } else {
                // On points that are not interval points, no gain is recorded, and lastElevation
                // stays as it was.
                location_info.put("activity_elevation", "0.0");// 엑티비티 고도
                location_info.put("activity_elevation_gps", "0.0");// GPS 고도
              }

              // 위치정보 저장
              List<HashMap<String, Object>> locationList = TrackingUtils.getLocationInfo();
              // The point is appended, and then the entire list is serialized and saved under
              // "LocationInfo" on every accepted point.
              locationList.add(location_info);
              Gson gson = new Gson();
              String jsonData = gson.toJson(locationList);
              BundleUtils.putString("LocationInfo", jsonData);

              // 라인객체에 담기 위함
              LatLng point = new LatLng(((ActivityNaverFragment) this.target).currentLatitude, ((ActivityNaverFragment) this.target).currentLongitude);
              ((ActivityNaverFragment) this.target).recordedPoints.add(point);

              // 라인 그리는 관련 Begin
              if (((ActivityNaverFragment) this.target).recordedPoints.size() == 1) {// StartPoint
                // The first recorded point always becomes a waypoint.
                TrackingUtils.addLocationWayPoint(location_info);
              } else if (Math.round(CommonUtils.getPathLength(((ActivityNaverFragment) this.target).recordedPoints) / 1000.0F) > TrackingUtils.getLocationWayPoints().size()) {// WayPoint (M -> KM)
                // After that, a waypoint is added when the rounded path length in km exceeds the
                // waypoint count. With one waypoint, 1,600 m rounds to 2 and adds one, while 1,400
                // m rounds to 1 and does not.
                TrackingUtils.addLocationWayPoint(location_info);
              }
              ((ActivityNaverFragment) this.target).updateStampProgress();
              // 라인 그리는 관련 End

              ((ActivityNaverFragment) this.target).trackPoints.add(new LatLng(((ActivityNaverFragment) this.target).currentLatitude, ((ActivityNaverFragment) this.target).currentLongitude));
              ((ActivityNaverFragment) this.target).updateCamera(new LatLng(((ActivityNaverFragment) this.target).currentLatitude, ((ActivityNaverFragment) this.target).currentLongitude));
            }
          }
        }

        if ((((ActivityNaverFragment) (this.target)).activity.getPackageName() + ".TRANSITION_ALARM").equals(intent.getAction())) {
          String type = intent.getStringExtra("type");
          // Type "0" starts the still timer; any other value, including a missing extra, cancels
          // it.
          if (TextUtils.equals(type, "0")) {
            // 시작
            ((ActivityNaverFragment) this.target).stillTimer.start();
          } else {
            // 종료
            ((ActivityNaverFragment) this.target).stillTimer.cancel();
          }
        }
        break;
      }
      default:
        // A compareTo result of 0 means the action equals TIME_TICK. The feed refreshes on each
        // tick only while it holds at least one item.
        if (intent.getAction() != null && intent.getAction().compareTo("android.intent.action.TIME_TICK") == 0) {
          if (((FeedListFragment)this.target).feedItems != null && ((FeedListFragment)this.target).feedItems.size() > 0) ((FeedListFragment)this.target).refresh();
        }

        break;
    }
  }

  /**
   * Sets the same two fields as the two-argument constructor; the third argument is not read.
   */
  public DispatchReceiver(Object target, int kind, int unused) {
    this.kind = kind;
    this.target = target;
  }
}
