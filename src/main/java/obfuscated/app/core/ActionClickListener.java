/*
 * Routes clicks on one fragment's buttons to actions on that fragment. The integer given at
 * construction picks the action. Each listener holds the fragment and an action id, and onClick
 * switches on that id. Depending on the id, it logs analytics, shows messages, opens other
 * activities, changes which recording buttons are visible, or builds the trail-name dialog.
 * Several branches read fragment state such as isRecording. The dialog branch overwrites fragment
 * fields that other fragment code later reads. It also attaches new listeners, including one of
 * this class with id 10.
 */
package obfuscated.app.core;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.content.RouteInfoListActivity;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.tab.ActivityNaverFragment;

import java.util.Collections;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 9 have their own cases. Any other value, such as the
     * 10 used for the dialog's camera area, falls to the default case and calls takePhoto(true).
     */
    public final int actionId;
    public final ActivityNaverFragment fragment;

    public ActionClickListener(ActivityNaverFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            case 5:
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_카메라", new Bundle());
                new AnalyticsLogger(this.fragment.activity, null).logEvent("acme_activity_camera", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                // A photo is taken only while isRecording is true. Otherwise the user sees the
                // unable-camera message and nothing else happens.
                if (!this.fragment.isRecording) {
                    this.fragment.showMessage(this.fragment.getString(R.string.activity_unableCameraText));
                    break;
                } else {
                    this.fragment.takePhoto(false);
                    break;
                }
            case 6:
                // Favorites open only when some exist and recording is off. On each click the list
                // is refilled and then reversed, so stored A, B, C shows as C, B, A. During
                // recording a refusal message is shown instead.
                if (TrackingUtils.getFavoriteRoutes().size() > 0) {
                    if (!this.fragment.isRecording) {
                        this.fragment.favoriteRoutes.clear();
                        this.fragment.favoriteRoutes.addAll(TrackingUtils.getFavoriteRoutes());
                        Collections.reverse(this.fragment.favoriteRoutes);
                        this.fragment.favoriteAdapter.refresh();
                        this.fragment.favoriteDialog.show();
                        break;
                    } else {
                        this.fragment.showMessage(this.fragment.getString(R.string.activity_notFavoriteRouteDialogMsg));
                        break;
                    }
                } else {
                    this.fragment.showMessage(this.fragment.getString(R.string.activity_emptyFavoriteRoute));
                    break;
                }
            case 7:
                // Tracking starts only when the login flag equals Y, ignoring case. Any other
                // value, including null, opens LoginActivity instead.
                if (!"Y".equalsIgnoreCase(TrackingUtils.getLogin())) {
                    this.fragment.openActivity(LoginActivity.class);
                    break;
                } else {
                    this.fragment.startTracking();
                    break;
                }
            case 8:
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_일시정지", new Bundle());
                new AnalyticsLogger(this.fragment.activity, null).logEvent("acme_activity_pause", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                // Start and end show, pause hides.
                this.fragment.startBtn.setVisibility(View.VISIBLE);
                this.fragment.pauseBtn.setVisibility(View.GONE);
                this.fragment.endBtn.setVisibility(View.VISIBLE);
                // Pausing stops the record timer, sets lastUpdateTime to 0 and starts the idle
                // timer. It then broadcasts the package name plus .STOP_LOCATION_UPDATE to
                // receivers registered for that action, and unregisters the sensor.
                this.fragment.recordTimer.cancel();
                this.fragment.lastUpdateTime = 0L;
                this.fragment.idleTimer.start();
                Intent intent = new Intent();
                intent.setAction(this.fragment.activity.getPackageName() + ".STOP_LOCATION_UPDATE");
                this.fragment.activity.sendBroadcast(intent);
                this.fragment.unregisterSensor();
                break;
            case 4:
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_내위치", new Bundle());
                new AnalyticsLogger(this.fragment.activity, null).logEvent("acme_activity_my_location", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                this.fragment.moveCameraToCurrent();
                break;
            case 9:
                this.fragment.confirmFinish(false);
                break;
            case 0:
                // A new dialog is built on every click. Its OK and cancel buttons get
                // TrailDialogClickListener with 0 and 1.
                Dialog dialog = new Dialog(fragment.activity);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_trail_subject);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Full width, with height fitted to the content.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(params);
                // A transparent window, so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // These fragment fields are replaced with the newest dialog's views, so fragment
                // code that reads them works on the dialog shown most recently.
                fragment.trailNameInput = (EditText) dialog.findViewById(R.id.subjectEdit);
                fragment.photoView = (ImageView) dialog.findViewById(R.id.finalPhotoView);
                ((ConstraintLayout) dialog.findViewById(R.id.cameraLayout)).setOnClickListener(new ActionClickListener(fragment, 10));
                ((TextView) dialog.findViewById(R.id.dialogOkBt)).setOnClickListener(new TrailDialogClickListener(fragment, dialog, 0));
                ((TextView) dialog.findViewById(R.id.dialogCancelBt)).setOnClickListener(new TrailDialogClickListener(fragment, dialog, 1));
                dialog.setCancelable(true);
                dialog.show();
                break;
            case 1:
                // Clears the fragment's view state and shows a fixed confirmation text.
                this.fragment.resetView();
                this.fragment.showMessage("삭제 되었습니다.");
                break;
            case 2:
                // Cases 2 and 3 open the same list activity. They differ only in the route_gb
                // extra: mountain here, bike below.
                Bundle bundle = new Bundle();
                bundle.putString("route_gb", "mountain");
                fragment.openActivity(bundle, RouteInfoListActivity.class);
                break;
            case 3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("route_gb", "bike");
                fragment.openActivity(bundle2, RouteInfoListActivity.class);
                break;
            default:
                this.fragment.takePhoto(true);
                break;
        }
    }
}
