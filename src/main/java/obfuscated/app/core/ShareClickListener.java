package obfuscated.app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dradelix.tracking.R;
import com.dradelix.tracking.feed.RecordShareActivity;
import com.kakao.sdk.share.ShareClient;

import java.io.File;

import kotlin.Unit;

/**
 * The share card's buttons: the card is saved as an image, then kind 0 offers it to any app (the
 * system chooser), 1 to Instagram, 3 to Facebook (a message when the app is missing), and 2 uploads
 * it to Kakao and shares a KakaoTalk feed with it (MultiHandler type 7).
 */
public final class ShareClickListener implements View.OnClickListener {
    public final RecordShareActivity activity;
    public final int kind;

    public ShareClickListener(RecordShareActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        File image = new File(activity.saveCaptureImage());
        if (kind == 2) {
            MultiHandler share = new MultiHandler(activity, 7);
            ShareClient.Companion.getInstance().uploadImage(image, true, (result, error) -> {
                if (result != null) {
                    share.onDone(result.getInfos().getOriginal().getUrl());
                } else {
                    share.onFailed(String.valueOf(error));
                }
                return Unit.INSTANCE;
            });
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (kind == 0) {
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.feedDetail_shareTitleText)));
            return;
        }
        String app = kind == 1 ? "com.instagram.android" : "com.facebook.katana";
        if (CommonUtils.isPackageInstalled(activity, app)) {
            activity.startActivity(send.setPackage(app));
        } else {
            activity.showMessage(activity.getString(R.string.feedShare_appNotInstalledText));
        }
    }
}
