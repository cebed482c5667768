/*
 * Fragment that shows the member profile: total activity time, distance, nickname, picture and a
 * pager of the member's feeds. onCreateView wires the views, registers on EventBus and calls
 * fetchProfile; server replies come back through handleMessage, keyed by msg.what. A picture
 * chosen or taken arrives in onActivityResult as capturedImagePath, and uploadFile starts
 * compression from there, while handleMessage case 8 sends the multipart update built in
 * uploadProfile. A successful update posts a login_done event that this fragment also receives,
 * which reloads the profile. A GPX file picked with request 300 is copied into the cache and
 * passed to a subject dialog.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CircleAnimIndicator;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.MemberModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends BaseFragment implements ResultCallback {

    public static final int NONE = 0;

    public ImageView profileEditButton;
    public CircularImageView profileImage;
    public ConstraintLayout emptyFeedLayout;
    public ViewPager myFeedPager;
    public CircleAnimIndicator feedIndicator;
    public TextView totalHourText;
    public TextView totalMinuteText;
    public TextView totalDistanceText;
    public TextView nicknameText;

    /**
     * The path of the image that was picked or taken, with "" meaning none. It survives recreation
     * under "file_path", and uploadFile refuses to proceed while it is empty.
     */
    public String capturedImagePath = "";
    /**
     * The file sent as the profile_file part in uploadProfile. onDestroy deletes it unless the
     * path contains "gif".
     */
    public String pendingUploadPath = "";
    /**
     * The server-side picture path from the last profile load, sent back as profile_file_path so
     * the update can refer to the current picture.
     */
    public String profilePicturePath = "";
    /**
     * Glide request manager created in onCreateView; it loads the profile picture and is handed to
     * FeedPagerAdapter.
     */
    public RequestManager imageLoader;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onCreateView, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        try {
            capturedImagePath = "";
            if (!"".equals(pendingUploadPath)) {

                // The "gif" test is case-sensitive and matches anywhere in the path. Any exception
                // thrown during this cleanup is only printed.
                if (!pendingUploadPath.contains("gif")) {
                    new File(pendingUploadPath).delete();
                }
                pendingUploadPath = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onCreateView.
        outState.putString("file_path", capturedImagePath);
    }


    /**
     * Copies the content behind currentUri into the activity cache directory, naming the copy with
     * only the last segment of fileName; "a/b/track.gpx" becomes "track.gpx". An existing file
     * with that name is overwritten. Exceptions raised while copying are ignored, so the absolute
     * cache path is returned whether or not the copy finished.
     */
    public final String copyUriToCache(Uri currentUri, String fileName) {

        File cacheFile = new File(activity.getCacheDir(), new File(fileName).getName());
        InputStream is = null;
        OutputStream os = null;

        try {
            is = activity.getContentResolver().openInputStream(currentUri);
            os = new FileOutputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; a read of 0 bytes would also
            // stop it.
            while ((read = is.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
            os.close();
            is.close();

        } catch (Exception e) {

        } finally {

            // Closes whichever stream was opened when the copy stopped part way.
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * Returns the DISPLAY_NAME of the first row the content resolver gives for the URI, or "" when
     * the query returns no cursor or no rows. The cursor is closed in every case.
     */
    public final String getFileName(Uri currentUri) {

        DocumentsContract.getDocumentId(currentUri);
        String fileName = "";
        Cursor cursor = getActivity().getContentResolver().query(currentUri, null, null, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                final int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                if (!cursor.isNull(columnIndex)) {
                    cursor.getString(columnIndex);
                }
            }


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }

    /**
     * 프로필 조회
     */
    public final void fetchProfile() {

        showLoading();

        HashMap params = ApiClient.defaultParams();
        ApiService apiService = ApiClient.client.create(ApiService.class);
        apiService.getProfile(params).enqueue(new ResponseCallback(this, 0));
    }

    /**
     * 프로필 이미지 업로드 요청
     */
    public final void uploadFile() {

        if ("".equals(capturedImagePath)) {
            showMessage(getString(R.string.comm_noFileMsg));
        } else {
            showLoading();
            new ImageCompressThread(this, 7).start();
        }
    }

    @Override
    public final void onResult(Object resultObject) {

        Bundle bundle = new Bundle();
        bundle.putString("uid", resultObject.toString());
        bundle.putBoolean("my_feed", true);
        openActivity(bundle, FeedDetailNaverActivity.class);

    }

    /**
     * 사진 선택 다이얼로그 호출
     */
    public final void showPhotoPicker() {

        // The two labels are passed to ChooserClickListener together with this fragment, and the
        // dialog shows them as its list items.
        String[] items = {
                getString(R.string.comm_galleryPicture),
                getString(R.string.comm_takePicture)
        };

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.comm_pictureTitle);
        dialogBuilder.setItems(items);
        dialogBuilder.listener = new ChooserClickListener(this, items[0], items[1], 12);
        dialogBuilder.show();
    }

    /**
     * 프로필 업로드
     */
    public final void uploadProfile() {
        showLoading();
        HashMap fields = ApiClient.signedParams();
        final String TEXT_PLAIN = "text/plain";
        if (!TextUtils.isEmpty(profilePicturePath)) {
            fields.put("profile_file_path", RequestBody.create(MediaType.parse(TEXT_PLAIN), profilePicturePath));
        }
        fields.put("profile_process_gb", RequestBody.create(MediaType.parse(TEXT_PLAIN), "S"));

        ArrayList<MultipartBody.Part> filesBody = new ArrayList<>();
        if (!TextUtils.isEmpty(pendingUploadPath)) {
            File imgFile = new File(pendingUploadPath);
            String type = CommonUtils.getMimeType(activity, Uri.parse(pendingUploadPath));
            MediaType mediaType = MediaType.parse(type);
            RequestBody body = RequestBody.create(mediaType, imgFile);
            filesBody.add(MultipartBody.Part.createFormData("profile_file", imgFile.getName(), body));
        }
        ApiService apiService = ApiClient.client.create(ApiService.class);
        apiService.updateProfile(fields, filesBody).enqueue(new ResponseCallback(this, 1));
    }

    @Override
    public final void handleMessage(Message msg) {

        // Any exception thrown while handling a message, such as a failed cast of msg.obj, hides
        // the loading view and is printed instead of propagating.
        try {

            switch (msg.what) {

                case 1:
                    hideLoading();

                    MemberModel model = (MemberModel) msg.obj;

                    if (model.getTotalActivityTime() != null) {
                        // The formatted duration is split on ':' and its first two parts fill the
                        // hour and minute views; "3:25" gives "3" and "25". A string with no ':'
                        // throws, and the outer catch handles it.
                        String[] totalTime = CommonUtils.formatDurationShort(model.getTotalActivityTime()).split(":");

                        totalHourText.setText(totalTime[0]);
                        totalMinuteText.setText(totalTime[1]);
                    } else {
                        totalHourText.setText("0");
                        totalMinuteText.setText("0");
                    }

                    if (model.getTotalDistance() != null) {
                        totalDistanceText.setText(model.getTotalDistance() + "");
                    } else {
                        totalDistanceText.setText("기록없음");
                    }

                    // With a non-empty feed list, the pager gets a new adapter each time. The
                    // indicator's views are removed before setupDots, so repeated loads do not
                    // stack dots.
                    if (model.getMyFeedList() != null && model.getMyFeedList().size() != 0) {

                        ArrayList<List<MemberModel.TrailObj>> memberFeedList = (ArrayList<List<MemberModel.TrailObj>>) model.getMyFeedList();
                        myFeedPager.setVisibility(View.VISIBLE);
                        feedIndicator.setVisibility(View.VISIBLE);
                        emptyFeedLayout.setVisibility(View.GONE);

                        FeedPagerAdapter adapter = new FeedPagerAdapter(activity, imageLoader, memberFeedList, this);
                        myFeedPager.setAdapter(adapter);
                        feedIndicator.removeAllViews();
                        feedIndicator.setupDots(memberFeedList.size());

                    } else {
                        //'feed 없음일 경우
                        myFeedPager.setVisibility(View.GONE);
                        feedIndicator.setVisibility(View.GONE);

                        emptyFeedLayout.setVisibility(View.VISIBLE);
                    }

                    // The picture is loaded only when a URL is present, but profilePicturePath is
                    // overwritten on every load, even with an empty or null value; uploadProfile
                    // checks it with TextUtils.isEmpty.
                    if (!TextUtils.isEmpty(model.getMemberInfo().getProfile_file_url())) {
                        imageLoader.load(model.getMemberInfo().getProfile_file_url()).into(profileImage);
                    }
                    profilePicturePath = model.getMemberInfo().getProfile_file_path();
                    nicknameText.setText(model.getMemberInfo().getNick_name());

                    break;

                case -1:
                    hideLoading();

                    // Failure replies carry an optional text; a missing or empty one falls back to
                    // the generic error string.
                    String failMsg = (String) msg.obj;
                    if (!TextUtils.isEmpty(failMsg)) {
                        showMessage(failMsg);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;

                case 3:
                    hideLoading();

                    MemberModel resultModel = (MemberModel) msg.obj;
                    // The reply's own message is shown in a dialog whose listener receives this
                    // fragment, the model and 22.
                    showMessageDialog(resultModel.getResMsg(), new TaskDispatcher3(this, resultModel, 22));

                    break;

                case 8:
                    // The loading view is not hidden here, so it stays visible through the upload
                    // request.
                    uploadProfile();
                    break;

                case 2:

                    hideLoading();

                    String messages = (String) msg.obj;
                    if (!TextUtils.isEmpty(messages)) {
                        showMessageDialog(messages, new ActionCallback(this, 28));
                    } else {
                        showMessageDialog("변경되었습니다", new SimpleListener(this));
                    }

                    // Analytics events are logged whether or not the reply carried a message.
                    FirebaseAnalytics.getInstance(activity).logEvent("프로필변경", new Bundle());
                    new AnalyticsLogger(activity, null).logEvent("dradelix_chang_profile", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                    Bundle b = new Bundle();
                    b.putString("login_done", "Y");
                    // This fragment is itself subscribed, so onMessageEvent receives this event
                    // and the profile is fetched again.
                    EventBus.getDefault().post(new BundleEvent(b));
                    break;

                case 9:
                    showMessage(getString(R.string.comm_reducedFailMsg));
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. The profile is reloaded when either flag equals "Y", ignoring case;
     * a missing key yields null, which never matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {

        BaseBundle bundle = event.bundle;
        if ("Y".equalsIgnoreCase(bundle.getString("login_done")) || "Y".equalsIgnoreCase(bundle.getString("feed_refrash"))) {
            fetchProfile();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 returns the chosen path in "single_path", with null turned into "". An empty
        // result shows a retry message instead of uploading.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            capturedImagePath = data.getStringExtra("single_path") == null ? "" : data.getStringExtra("single_path");
            if ("".equals(capturedImagePath)) {
                showMessage("NO image file. Pleas, Try again!");
            } else {
                uploadFile();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Request 200 relies on capturedImagePath having been set before the camera was
            // launched. The file is handed to the media scanner and uploaded at once, without
            // waiting for the scan to finish.
            MediaScannerConnection.scanFile(activity, new String[]{capturedImagePath},
                    null, new MediaScanCompletionListener(this, 1));

            uploadFile();
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                try {
                    Uri currentUri = data.getData();

                    // Only names that contain ".gpx" (case-sensitive, anywhere in the name) are
                    // copied into the cache and passed to the subject dialog.
                    if (getFileName(currentUri).contains(".gpx")) {
                        String saveFilePath = copyUriToCache(currentUri, getFileName(currentUri));
                        showTrailSubjectDialog(saveFilePath);
                    } else {
                        showMessage(getString(R.string.profile_importFileCheck));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View parentView = layoutInflater.inflate(R.layout.fragment_profile, container, false);
        loadingView = parentView.findViewById(R.id.loadingLayout); // 로딩 레이아웃

        SwipeRefreshLayout mSwipeRefreshLayout = parentView.findViewById(R.id.listSwipeRefres);
        // The refresh listener receives this fragment, the refresh layout and 21.
        mSwipeRefreshLayout.setOnRefreshListener(new TaskDispatcher3(this, mSwipeRefreshLayout, 21));

        TextView serviceWaitingText = parentView.findViewById(R.id.stampStatus);
        ImageView stampStateImageView = parentView.findViewById(R.id.stampStatusImageView);
        View stampStateUnderLineText = parentView.findViewById(R.id.stampStatusUnderLine);

        // The stamp views appear only when the StampEvent preference is "Y"; its default is "N".
        if (TextUtils.equals("Y", TrackingUtils.getPreferences().getString("StampEvent", "N"))) {
            serviceWaitingText.setVisibility(View.VISIBLE);
            stampStateImageView.setVisibility(View.VISIBLE);
            stampStateUnderLineText.setVisibility(View.VISIBLE);
        } else {
            serviceWaitingText.setVisibility(View.GONE);
            stampStateImageView.setVisibility(View.GONE);
            stampStateUnderLineText.setVisibility(View.GONE);
        }

        // 세팅
        parentView.findViewById(R.id.settingBtn).setOnClickListener(new ProfileClickListener(this, 0));

        //친구초대
        parentView.findViewById(R.id.friendInvite).setOnClickListener(new ProfileClickListener(this, 1));

        // 앱 추천
        parentView.findViewById(R.id.recommendApp).setOnClickListener(new ProfileClickListener(this, 2));

        //스템프버튼
        parentView.findViewById(R.id.stampStatus).setOnClickListener(new ProfileClickListener(this, 3));
        //인스타그램
        parentView.findViewById(R.id.instagramLink).setOnClickListener(new ProfileClickListener(this, 4));

        //프로필 이미지 및 편집 버튼
        emptyFeedLayout = parentView.findViewById(R.id.emptyFeedLayout);
        profileImage = parentView.findViewById(R.id.profileView);
        profileEditButton = parentView.findViewById(R.id.profileEditView);
        profileImage.setOnClickListener(new ProfileClickListener(this, 5));
        profileEditButton.setOnClickListener(new ProfileClickListener(this, 6));

        //멤버 feed
        myFeedPager = parentView.findViewById(R.id.myFeedViewPager);
        ConstraintLayout indicatorContainer = parentView.findViewById(R.id.myFeedViewPagerIndicatorLayout);
        feedIndicator = parentView.findViewById(R.id.myFeedViewPagerIndicator); //indicator
        feedIndicator.setItemMargin(13);
        feedIndicator.setAnimDuration(300);
        myFeedPager.addOnPageChangeListener(new PageChangeListener(this, 2));

        //활동시간 total time
        totalHourText = parentView.findViewById(R.id.totalActivityHourTime);
        totalMinuteText = parentView.findViewById(R.id.totalActivityMinTime);
        totalDistanceText = parentView.findViewById(R.id.totalDistance);
        nicknameText = parentView.findViewById(R.id.nickNameView);


        // Glide.with(this) ties the image requests to this fragment's lifecycle.
        imageLoader = com.bumptech.glide.Glide.with(this);

        // 이벤트 구독: once per fragment, since a recreated view comes here again before onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (savedInstanceState != null) {
            // Restores the path saved by onSaveInstanceState, so a camera result that arrives
            // after recreation can still find its file.
            capturedImagePath = savedInstanceState.getString("file_path");
        }

        //멤버 피드
        parentView.findViewById(R.id.myFeedTitle).setOnClickListener(new ProfileClickListener(this, 7));

        parentView.findViewById(R.id.memberFeedTitle).setOnClickListener(new ProfileClickListener(this, 8));

        //GPX 가져오기
        parentView.findViewById(R.id.importActivity).setOnClickListener(new ProfileClickListener(this, 9));

        // Called on every view creation, so returning to this screen always reloads the profile.
        fetchProfile();

        // The banner is created and added only when the show-banner flag is "Y".
        if (TextUtils.equals("Y", TrackingUtils.getShowBannerAd())) {
            ViewGroup mBannerAdView = parentView.findViewById(R.id.admobBannerLayout);
            AdBanner adView = new AdMobBanner(activity);
            adView.setAdSize(CommonUtils.getBannerAdSize(activity));
            adView.setAdUnitId(TrackingUtils.getAdmobBannerId());
            AdRequestBuilder adRequest = new AdRequestBuilder();
            adView.loadAd(new AdRequest(adRequest));
            mBannerAdView.addView(adView);
        }

        return parentView;
    }

    /**
     * Opens a full-width, content-height dialog with a transparent window background. The OK
     * handler receives the subject field, the cached GPX path and the dialog; the cancel handler
     * receives the dialog and this fragment.
     */
    public final void showTrailSubjectDialog(String saveFilePath) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_trail_subject);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText subjectEdit = dialog.findViewById(R.id.subjectEdit);

        TextView okButton = dialog.findViewById(R.id.dialogOkBt);
        okButton.setOnClickListener(new ClickHandler(this, subjectEdit, saveFilePath, dialog, 2));

        TextView cancelButton = dialog.findViewById(R.id.dialogCancelBt);
        cancelButton.setOnClickListener(new DialogCancelClickListener(7, this, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }

}
