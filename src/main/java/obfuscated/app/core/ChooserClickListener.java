package obfuscated.app.core;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.main.MainOneActivity;

import java.io.File;

/**
 * The choice made in a two-item list dialog; kind picks the owner: 10 sorts the main screen's
 * famous mountains by popularity (first item) or by name (second item) and loads them again;
 * 12 (the profile picture): the first item picks a picture in the gallery (result 100), the second
 * takes one with the camera into a new picture file (result 200).
 */
public final class ChooserClickListener implements TextListener {
    public final Object owner;
    public final String first;
    public final String second;
    public final int kind;

    public ChooserClickListener(Object owner, String first, String second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onText(OptionDialog dialog, CharSequence text) {
        switch (kind) {
            case 10: {
                MainOneActivity activity = (MainOneActivity) owner;
                if (TextUtils.equals(text, first)) activity.listSort = "popular";
                else if (TextUtils.equals(text, second)) activity.listSort = "word";
                dialog.dismiss();
                activity.loadRegionMountains();
                return;
            }
            case 12:
                ProfileFragment fragment = (ProfileFragment) owner;
                if (TextUtils.equals(first, text)) {
                    Intent intent = new Intent(fragment.activity, GalleryActivity.class);
                    intent.setAction("com.example.tracking.ACTION_PICK");
                    fragment.startActivityForResult(intent, 100);
                } else if (TextUtils.equals(second, text)) {
                    File file = CommonUtils.createImageFile();
                    fragment.capturedImagePath = file.getAbsolutePath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.activity,
                            fragment.activity.getPackageName() + ".fileprovider", file));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    fragment.startActivityForResult(intent, 200);
                }
                dialog.dismiss();
                return;
        }
    }
}
