package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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

/**
 * One listener class serves many buttons of the fragment, and actionId picks the behaviour.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityNaverFragment fragment;

    public ActionClickListener(ActivityNaverFragment activityNaverFragment, int i) {
        this.actionId = i;
        this.fragment = activityNaverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            // The camera tap is logged to both analytics systems even when no recording runs; a
            // photo is taken only while recording.
            case 5:
                int i = ActivityNaverFragment.NO_FLAGS;
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_카메라", new Bundle());
                Activity activity = this.fragment.activity;
                new AnalyticsLogger(activity, null).logEvent("acme_activity_camera", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                if (!this.fragment.isRecording) {
                    this.fragment.showMessage(this.fragment.getString(R.string.activity_unableCameraText));
                    break;
                } else {
                    this.fragment.takePhoto(false);
                    break;
                }
            // The route dialog opens only when favourite routes exist and no recording is running.
            case 6:
                int i2 = ActivityNaverFragment.NO_FLAGS;
                ActivityNaverFragment activityNaverFragment = this.fragment;
                activityNaverFragment.getClass();
                if (TrackingUtils.getFavoriteRoutes().size() > 0) {
                    if (!this.fragment.isRecording) {
                        this.fragment.favoriteRoutes.clear();
                        this.fragment.favoriteRoutes.addAll(TrackingUtils.getFavoriteRoutes());
                        // Reversed so the dialog lists routes in the opposite order to
                        // getFavoriteRoutes.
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
            // Tracking starts only when the stored login flag equals "Y", ignoring case; otherwise
            // the login screen opens.
            case 7:
                int i3 = ActivityNaverFragment.NO_FLAGS;
                ActivityNaverFragment activityNaverFragment2 = this.fragment;
                activityNaverFragment2.getClass();
                if (!"Y".equalsIgnoreCase(TrackingUtils.getLogin())) {
                    this.fragment.openActivity(LoginActivity.class);
                    break;
                } else {
                    this.fragment.startTracking();
                    break;
                }
            case 8:
                int i4 = ActivityNaverFragment.NO_FLAGS;
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_일시정지", new Bundle());
                Activity activity2 = this.fragment.activity;
                new AnalyticsLogger(activity2, null).logEvent("acme_activity_pause", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                // 0 is View.VISIBLE and 8 is View.GONE: start and end show, pause hides.
                this.fragment.startBtn.setVisibility(0);
                this.fragment.pauseBtn.setVisibility(8);
                this.fragment.endBtn.setVisibility(0);
                this.fragment.recordTimer.cancel();
                this.fragment.lastUpdateTime = 0L;
                this.fragment.idleTimer.start();
                Intent intent = new Intent();
                // The action is the package name plus ".STOP_LOCATION_UPDATE", so a receiver must
                // register for that exact string.
                intent.setAction(this.fragment.activity.getPackageName() + ".STOP_LOCATION_UPDATE");
                this.fragment.activity.sendBroadcast(intent);
                this.fragment.unregisterSensor();
                break;
            case 4:
                int i5 = ActivityNaverFragment.NO_FLAGS;
                FirebaseAnalytics.getInstance(this.fragment.activity).logEvent("활동_내위치", new Bundle());
                Activity activity3 = this.fragment.activity;
                new AnalyticsLogger(activity3, null).logEvent("acme_activity_my_location", null, new Bundle(), false, AnalyticsConfig.getSessionId());
                this.fragment.moveCameraToCurrent();
                break;
            case 9:
                int i6 = ActivityNaverFragment.NO_FLAGS;
                this.fragment.confirmFinish(false);
                break;
            // The dialog's camera area reuses this class with id 10, which falls to the default
            // branch and calls takePhoto(true).
            case 0:
                int i7 = ActivityNaverFragment.NO_FLAGS;
                ActivityNaverFragment activityNaverFragment3 = this.fragment;
                activityNaverFragment3.getClass();
                Dialog dialog = new Dialog(activityNaverFragment3.activity);
                // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_trail_subject);
                WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with height fitted to the
                // content.
                mParams.width = -1;
                mParams.height = -2;
                dialog.getWindow().setAttributes(mParams);
                // Colour 0 is fully transparent, so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The fragment keeps references to these views after the dialog is built.
                activityNaverFragment3.trailNameInput = (EditText) dialog.findViewById(R.id.subjectEdit);
                activityNaverFragment3.photoView = (ImageView) dialog.findViewById(R.id.finalPhotoView);
                ((ConstraintLayout) dialog.findViewById(R.id.cameraLayout)).setOnClickListener(new ActionClickListener(activityNaverFragment3, 10));
                ((TextView) dialog.findViewById(R.id.dialogOkBt)).setOnClickListener(new TrailDialogClickListener(activityNaverFragment3, dialog, 0));
                ((TextView) dialog.findViewById(R.id.dialogCancelBt)).setOnClickListener(new TrailDialogClickListener(activityNaverFragment3, dialog, 1));
                dialog.setCancelable(true);
                dialog.show();
                break;
            case 1:
                int i8 = ActivityNaverFragment.NO_FLAGS;
                this.fragment.resetView();
                this.fragment.showMessage("삭제 되었습니다.");
                break;
            // Cases 2 and 3 both open the route list; only the route_gb extra differs, "mountain"
            // or "bike".
            case 2:
                int i9 = ActivityNaverFragment.NO_FLAGS;
                ActivityNaverFragment activityNaverFragment4 = this.fragment;
                activityNaverFragment4.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("route_gb", "mountain");
                activityNaverFragment4.openActivity(bundle, RouteInfoListActivity.class);
                break;
            case 3:
                int i10 = ActivityNaverFragment.NO_FLAGS;
                ActivityNaverFragment activityNaverFragment5 = this.fragment;
                activityNaverFragment5.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("route_gb", "bike");
                activityNaverFragment5.openActivity(bundle2, RouteInfoListActivity.class);
                break;
            // Reached by id 10 from the trail dialog's camera area, and by any other unmatched id.
            default:
                int i11 = ActivityNaverFragment.NO_FLAGS;
                this.fragment.takePhoto(true);
                break;
        }
    }
}
