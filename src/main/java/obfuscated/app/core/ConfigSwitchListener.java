/*
 * Reacts to a settings switch being toggled by logging the change twice (to Firebase Analytics and
 * through AnalyticsLogger with the current session id), then applying the new state. For push and
 * voice guide it writes a boolean into TrackingUtils' shared preferences; push also shows a dated
 * message and stores the date. For the widget it calls TrackingUtils.setWidgetEnabled and, when
 * turned off, broadcasts an action to hide the overlay.
 */
package obfuscated.app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;

// Handles the switches of the settings screen (push, voice guide, overlay widget)
public final class ConfigSwitchListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Any value other than 0, 1 or 2 matches no case, so the toggle is neither logged nor saved.
    */
   public final int kind;
   /**
    * Cast to ConfigActivity in every case, so any other type throws ClassCastException as soon as
    * the switch changes.
    */
   public final KeyEvent.Callback target;

   public ConfigSwitchListener(KeyEvent.Callback ctx, int kind) {
      this.kind = kind;
      this.target = ctx;
   }

   @Override
   public final void onCheckedChanged(CompoundButton cb, boolean flag) {
      int kind = this.kind;
      KeyEvent.Callback ctx = this.target;
      // The kind fixes the switch: 0 push, 1 voice guide, 2 widget; the target is a ConfigActivity.
      switch(kind) {
         case 0:
            ConfigActivity data1 = (ConfigActivity)ctx;
            FirebaseAnalytics.getInstance(data1)
                    .logEvent("\uc124\uc815_\uc54c\ub9bc\uc124\uc815", new Bundle());
            new AnalyticsLogger(data1, null).logEvent("dradelix_config_alarm", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            if(flag) {
               // The message gets today's date as a four-digit year, month and day joined by dots,
               // filled into the string resource.
               data1.showMessage(String.format(data1.getString(R.string.config_pushAccept), CommonUtils.formatNow("yyyy.MM.dd")));
               SharedPreferences.Editor editor = TrackingUtils.getPreferences().edit();
               editor.putBoolean("PushYn", true);
               editor.apply();
               // The date is saved in both branches, so PushAgreeDate holds the date of the latest
               // change, whether the user accepted or rejected.
               ResourceUtils.putStringPref(CommonUtils.formatNow("yyyy.MM.dd"), "", TrackingUtils.getPreferences().edit(), "PushAgreeDate");
            } else {
               data1.showMessage(String.format(data1.getString(R.string.config_pushReject), CommonUtils.formatNow("yyyy.MM.dd")));
               SharedPreferences.Editor editor = TrackingUtils.getPreferences().edit();
               editor.putBoolean("PushYn", false);
               editor.apply();
               ResourceUtils.putStringPref(CommonUtils.formatNow("yyyy.MM.dd"), "", TrackingUtils.getPreferences().edit(), "PushAgreeDate");
            }
            break;
         case 1:
            ConfigActivity data0 = (ConfigActivity)ctx;
            FirebaseAnalytics.getInstance(data0)
                    .logEvent("\uc124\uc815_\uc74c\uc131\uc548\ub0b4\uc124\uc815", new Bundle());
            new AnalyticsLogger(data0, null).logEvent("dradelix_config_voice", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            if(flag) {
               SharedPreferences.Editor editor = TrackingUtils.getPreferences().edit();
               editor.putBoolean("VoiceGuide", true);
               editor.apply();
            } else {
               SharedPreferences.Editor editor = TrackingUtils.getPreferences().edit();
               editor.putBoolean("VoiceGuide", false);
               editor.apply();
            }
            break;
         case 2:
            ConfigActivity data = (ConfigActivity)ctx;
            // Turning the widget on returns early, so no broadcast is sent on this path.
            if(flag) {
               FirebaseAnalytics.getInstance(data)
                       .logEvent("\uc124\uc815_\ubc14\ud0d5\ud654\uba74\ud604\ud669\ubcf4\uae30\ucf1c\uae30", new Bundle());
               new AnalyticsLogger(data, null).logEvent("dradelix_config_widget_on", null, new Bundle(), false, AnalyticsConfig.getSessionId());
               TrackingUtils.setWidgetEnabled(true);
               return;
            }

            FirebaseAnalytics.getInstance(data)
                    .logEvent("\uc124\uc815_\ubc14\ud0d5\ud654\uba74\ud604\ud669\ubcf4\uae30\ub044\uae30", new Bundle());
            new AnalyticsLogger(data, null).logEvent("dradelix_config_widget_off", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            TrackingUtils.setWidgetEnabled(false);

            // The action is the app's package name plus ".GONE_OVERLAY". A failed send is only
            // printed, and the widget flag set above stays off.
            try {
               Intent intent = new Intent();
               intent.setAction(data.getPackageName() + ".GONE_OVERLAY");
               data.sendBroadcast(intent);
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
      }
   }
}
