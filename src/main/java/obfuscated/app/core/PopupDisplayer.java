/*
 * Builds the intro notice popup and handles its two buttons. show makes a title-less dialog from
 * dialog_intro, loads the notice's intro image into it with Glide, gives the image its own
 * IntroImageClickListener, and gives both buttons a single PopupDisplayer that holds the dialog,
 * notice and callback. onClick tells the buttons apart by view id.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.NotiModel;

/**
 * The intro notice popup: its image opens the notice's link, "not today" keeps it away until
 * tomorrow (IntroPopupClickDate), close only closes. Either button ends with callback.onCancel.
 */
public final class PopupDisplayer implements View.OnClickListener {
    public final Dialog dialog;
    public final NotiModel.NotiObj notice;
    public final CloseCallback callback;

    public PopupDisplayer(Dialog dialog, NotiModel.NotiObj notice, CloseCallback callback) {
        this.dialog = dialog;
        this.notice = notice;
        this.callback = callback;
    }

    /**
     * Builds, wires and shows the dialog in one call, so nothing needs to be set up on the dialog
     * beforehand.
     */
    public static void show(Activity activity, NotiModel.NotiObj notice, CloseCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_intro);
        ImageView image = dialog.findViewById(R.id.introImage);
        Glide.with(activity).load(notice.getIntro_image_url()).into(image);
        image.setOnClickListener(new IntroImageClickListener(dialog, activity, notice.getIntro_url(), 0));
        PopupDisplayer buttons = new PopupDisplayer(dialog, notice, callback);
        dialog.findViewById(R.id.dialogCancelBt).setOnClickListener(buttons);
        dialog.findViewById(R.id.dialogOkBt).setOnClickListener(buttons);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button saves anything: today's date as yyyyMMdd, together with the
        // notice's uid. The ok button goes straight to dismissal.
        if (view.getId() == R.id.dialogCancelBt) {
            TrackingUtils.getPreferences().edit().putString("IntroPopupClickDate", CommonUtils.formatNow("yyyyMMdd"))
                    .putString("IntroPopupUid", notice.getUid()).apply();
        }
        // For either button, the dialog is dismissed before the callback runs.
        dialog.dismiss();
        callback.onCancel();
    }
}
