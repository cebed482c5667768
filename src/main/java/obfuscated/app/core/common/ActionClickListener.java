/*
 * Turns a tap on one of the trail detail screen's buttons into a screen change, a server request
 * or a worker thread, chosen by the kind fixed when the listener is built. It reads and writes the
 * owning activity's fields directly: the GPX file, the photo lists, the photo recycler and the
 * shown figures. Results come back only as messages on the activity's handler, so those message
 * numbers are the contract between the two classes. Server replies go to FeedDetailCallback, whose
 * own kind codes differ from the button kinds: the delete uses reply kind 1 and the comment save
 * uses reply kind 4.
 */
package obfuscated.app.core.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.feed.FeedCommentActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.feed.RecordShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.CommentApi;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.DialogTextProcessor;

import okhttp3.ResponseBody;

/**
 * The trail detail's buttons, by kind: 0 exports the GPX file: it is downloaded into the cache
 * (progress as message 5, done as message 6, which shares it), and once there it is saved as a
 * document that the member picks (request 100); 1 opens the share card with the figures shown; 2
 * opens the owner's modify dialog (new name, photos picked in the gallery, request 3000), whose OK
 * reduces the photos into photoPaths on a worker (message 1000 with the name, 2000 on failure); 3
 * deletes the trail after a confirmation (message 9); 4 saves the typed comment (message 10); 6
 * opens the comments.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The screen whose fields this listener reads and fills; every result from the workers returns
     * through its handler.
     */
    public final FeedDetailNaverActivity activity;
    /**
     * Selects the switch branch; a kind other than 0, 1, 2, 3, 4 or 6 matches no case, so the tap
     * does nothing.
     */
    public final int kind;

    public ActionClickListener(FeedDetailNaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Made on every tap, although only kinds 1 and 6 put anything in it.
        Bundle bundle = new Bundle();
        // Fresh default parameters on each tap; kinds 3 and 4 add their own keys before sending.
        HashMap params = ApiClient.defaultParams();
        switch (kind) {
            case 0:
                // When an earlier download left the file in the cache, the tap goes straight to
                // the save-as picker, and the chosen document comes back to the activity under
                // request 100.
                if (activity.gpxFile != null && activity.gpxFile.exists()) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                            .setType("application/gpx+xml").putExtra(Intent.EXTRA_TITLE, activity.gpxFileName), 100);
                } else {
                    // The panel is reset to 0% and shown before the worker starts, so it never
                    // shows the percentage of an earlier download.
                    activity.downloadProgressText.setText("0%");
                    activity.downloadLayout.setVisibility(View.VISIBLE);
                    new Thread(this::downloadGpx).start();
                }
                break;
            case 1:
                bundle.putString("mapUrl", activity.mapImageUrl);
                bundle.putString("distance", activity.distanceView.getText().toString());
                bundle.putString("pace", activity.paceView.getText().toString());
                bundle.putString("paceUnit", activity.paceUnitView.getText().toString());
                bundle.putString("activityTime", activity.activityTimeView.getText().toString());
                bundle.putString("elevation", activity.elevationView.getText().toString());
                activity.openActivity(activity, RecordShareActivity.class, bundle);
                break;
            case 2:
                openModifyDialog();
                break;
            case 3:
                params.put("uid", activity.feedUid);
                // The delete request is made only from the confirmation's OK; the lambda captures
                // params with uid already set.
                new DialogTextProcessor(activity).openDialogConfirm(activity.getString(R.string.feedDetail_deleteConfirmText), () -> {
                    activity.showLoading();
                    ApiClient.client.create(ApiService.class).deleteTrail(params).enqueue(new FeedDetailCallback(activity, 1));
                });
                break;
            case 4:
                // The loading indicator shows before the asynchronous save, and the reply callback
                // ends it.
                activity.showLoading();
                params.put("trail_uid", activity.feedUid);
                params.put("comment", activity.commentInput.getText().toString());
                params.put("to_member_id", "");
                params.put("to_uid", "0");
                ApiClient.client.create(CommentApi.class).saveComment(params).enqueue(new FeedDetailCallback(activity, 4));
                break;
            case 6:
                bundle.putString("uid", activity.feedUid);
                activity.openActivity(activity, FeedCommentActivity.class, bundle);
                break;
        }
    }

    /** On a worker: the GPX file into the cache under gpxFileName, its progress in percent. */
    private void downloadGpx() {
        try {
            // execute() blocks until the reply arrives, which is why this method runs off the UI
            // thread; a reply with no body throws on contentLength and ends in the catch branch.
            ResponseBody body = (ResponseBody) ApiClient.client.create(ApiService.class).downloadGpx(activity.gpxUrl).execute().body();
            File file = new File(activity.getCacheDir(), activity.gpxFileName);
            // Is -1 when the server gives no length; in that case no progress messages are sent,
            // only the final message 6.
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop ends at the first read that returns 0 or -1.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Multiplying before dividing keeps integer precision: 4096 of 16384 bytes
                        // gives 4096*100/16384 = 25, sent as "25". Long arithmetic keeps the
                        // product from overflowing on large files.
                        send(5, String.valueOf(done * 100 / total));
                    }
                }
            }
            // Sent after try-with-resources has closed both streams, so the file is complete when
            // the handler shares it.
            send(6, file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            // Views may be touched only on the UI thread, so the panel is hidden there before the
            // failure message -1 is sent.
            activity.runOnUiThread(() -> activity.downloadLayout.setVisibility(View.GONE));
            send(-1, "");
        }
    }

    private void openModifyDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feed_modify, null);
        EditText nameInput = view.findViewById(R.id.modifyNameInput);
        nameInput.setText(activity.titleView.getText());
        // Each edit starts from no picked photos: photoList is the list that photoAdapter shows,
        // and photoPaths is refilled by reducePhotos.
        activity.photoList.clear();
        activity.photoPaths.clear();
        // The activity keeps this recycler so that the gallery result and SlideAction can redraw
        // it or hide it later.
        activity.pictureRecycler = view.findViewById(R.id.modifyPhotoList);
        activity.pictureRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.pictureRecycler.setAdapter(activity.photoAdapter);
        // Hidden until photos are picked; SlideAction hides it again once the list is empty.
        activity.pictureRecycler.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.modifyPhotoBt).setOnClickListener(button -> activity.startActivityForResult(
                new Intent(activity, GalleryActivity.class).setAction("com.example.tracking.ACTION_MULTIPLE_PICK"), 3000));
        view.findViewById(R.id.modifyCancelBt).setOnClickListener(button -> dialog.dismiss());
        view.findViewById(R.id.modifyOkBt).setOnClickListener(button -> {
            dialog.dismiss();
            // The name is read on the UI thread before the worker starts, so the worker never
            // touches the EditText.
            String name = nameInput.getText().toString();
            activity.showLoading();
            new Thread(() -> reducePhotos(name)).start();
        });
        dialog.show();
    }

    /** On a worker: each picked photo reduced into the cache, its path into photoPaths in order. */
    private void reducePhotos(String name) {
        // Each entry is a map holding file_path and photo_name, the same keys PickedPhotoAdapter
        // reads.
        for (Object o : activity.photoList) {
            HashMap photo = (HashMap) o;
            String path = CommonUtils.compressImageToCache(activity, (String) photo.get("file_path"), (String) photo.get("photo_name"));
            // The first photo that cannot be reduced stops the whole edit with message 2000; paths
            // already added stay in photoPaths until the next dialog clears them.
            if (TextUtils.isEmpty(path)) {
                send(2000, null);
                return;
            }
            activity.photoPaths.add(path);
        }
        // Sent only after every photo has been reduced; with no photos picked, 1000 is sent at
        // once and photoPaths is empty.
        send(1000, name);
    }

    private void send(int what, Object obj) {
        // Each message is delivered on the handler's looper, so the activity handles every result
        // on that thread.
        activity.handler.sendMessage(activity.handler.obtainMessage(what, obj));
    }
}
