package obfuscated.app.core;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;

import java.io.File;
import java.util.HashMap;

/**
 * Work off the main thread, the kind picking it: 5 reduces the famous mountain's picked photos into
 * its upload list (each keeps its name and coordinates) and sends message 8, or 9 when one fails;
 * 7 (the profile) shrinks the picked or captured picture into the cache (a GIF stays as it is) as
 * the file to upload, then the profile gets message 8 (upload it), or 9 when that failed.
 */
public final class ImageCompressThread extends Thread {
    public final Object owner;
    public final int kind;

    public ImageCompressThread(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) owner;
                try {
                    activity.uploadPhotos.clear();
                    for (Object picked : activity.pickedPhotos) {
                        HashMap<String, String> photo = new HashMap<>((HashMap<String, String>) picked);
                        photo.put("file_path", CommonUtils.compressImageToCache(activity, photo.get("file_path"), photo.get("photo_name")));
                        activity.uploadPhotos.add(photo);
                    }
                    // The picks are moved, so the next pick starts from none.
                    activity.pickedPhotos.clear();
                    activity.handler.sendEmptyMessage(8);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.handler.sendEmptyMessage(9);
                }
                break;
            case 7:
                ProfileFragment fragment = (ProfileFragment) owner;
                try {
                    String path = fragment.capturedImagePath;
                    fragment.pendingUploadPath = CommonUtils.compressImageToCache(fragment.activity, path, new File(path).getName());
                    fragment.handler.sendEmptyMessage(8);
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.handler.sendEmptyMessage(9);
                }
                return;
        }
    }
}
