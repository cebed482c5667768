/*
 * Shows the details of one mountain, chosen by the uid in the launching bundle. It fetches the
 * mountain's info, then its videos and a paged photo list, and lets the user pick, preview and
 * upload photos. Network replies arrive in handleMessage by message code: code 10 binds the
 * mountain and chains the video request and the first photo page, and code 30 appends a page and
 * advances currentPage. Picked photos collect in pickedPhotos through onActivityResult, which
 * opens a preview under request 300. An OK preview result starts compression, and message code 8
 * calls uploadPhotos. Clicks from the adapters come back through onResult, and currentTab drives
 * the tab styling in updateTabs.
 */
package com.dradelix.tracking.content;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.model.MountainModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import obfuscated.app.core.ActionButtonListener;
import obfuscated.app.core.ActionCallback;
import obfuscated.app.core.AdBanner;
import obfuscated.app.core.AdMobBanner;
import obfuscated.app.core.AdRequest;
import obfuscated.app.core.AdRequestBuilder;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiResponseCallback;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CommonUtils;
import androidx.core.content.ContextCompat;
import obfuscated.app.core.DialogClickListener;
import obfuscated.app.core.DialogTextProcessor;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.MediaScanCompletionListener;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.PhotoAdapter;
import obfuscated.app.core.PagingScrollListener;
import obfuscated.app.core.ProgressAnimation;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.TabClickListener;
import obfuscated.app.core.TaskDispatcher3;
import obfuscated.app.core.ImageCompressThread;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.YoutubeAdapter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ResultCallback so the adapters can hand clicked items back through onResult, and
 * receives BundleEvent posts between its EventBus registration in onCreate and unregistration in
 * onDestroy.
 */
public class FamouseMountainDetailActivity extends BaseActivity implements ResultCallback {
    public static final int NONE = 0;
    /**
     * famouseUid comes from the launching bundle ("0" if absent) and is sent as "uid" in every
     * fetch; bindMountain fills mntnCode and famousUidText, and famousUidText is sent as
     * famous_uid on upload, staying "0" until the mountain info is bound.
     */
    public String famouseUid, mntnCode = "", famousUidText = "0";
    /**
     * Copied from the mountain record in bindMountain; both stay 0.0 until then.
     */
    public Double latitude = 0.0, longitude = 0.0;
    /**
     * Caption returned by the preview screen for request 300 and sent as source_title on upload;
     * it becomes "" when the preview returns no caption.
     */
    public String sourceTitle = "";
    /**
     * updateTabs highlights info for "info", photo for "photo", and the video tab for any other
     * value.
     */
    public String currentTab = "info";
    /**
     * currentPage is the next photo page to request, starting at 1 and raised after each page is
     * added; totalData keeps the total count from the last page reply.
     */
    public int currentPage = 1, totalData = 0;
    public ImageView mountainImageView, etcIconView;
    public TextView mountainNameView, addressView, aeatReasonView, tourismInfView, transportView;
    public TextView stateSumView, maleStateRateView, femaleStateRateView;
    public ProgressBar maleStatsProgress, femaleStatsProgress;
    public TextView youtubeButton, infoButton, photoButton, trekButton, photoUploadButton;
    public RecyclerView photoListView;
    public TextView photoEmptyView;
    public ConstraintLayout photoLayout, infoLayout, youtubeLayout;
    /**
     * These lists are the ones the adapters were built on, so they are changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    public ArrayList photoList, youtubeList;
    public PhotoAdapter photoAdapter;
    public YoutubeAdapter youtubeAdapter;
    /**
     * Each pickedPhotos entry is a map of photo_name, file_path, latitude and longitude strings;
     * uploadPhotos holds the maps that uploadPhotos sends.
     */
    public ArrayList pickedPhotos, uploadPhotos;

    /**
     * Dispatches on the runtime type of the returned item: a mountain object opens its link, a
     * photo opens the full-screen viewer over the whole photo list, and a HashMap asks for
     * confirmation before a delete task. The checks are separate ifs, so an object of any other
     * type does nothing.
     */
    @Override
    public final void onResult(Object obj) {
        // 유투브 클릭 이벤트 핸들러
        if (obj instanceof MountainModel.FamouseMountainObj) {
            FirebaseAnalytics.getInstance(this)
                    .logEvent("\ubc31\ub300\uba85\uc0b0_\uc720\ud22c\ube0c\ubcf4\uae30", new Bundle());
            // Both the analytics service and the app's own logger record the click before the link
            // opens.
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_famouse_youtube_click", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            CommonUtils.openInBrowser(this, ((MountainModel.FamouseMountainObj) obj).getLink());
        }
        // 사진 클릭 이벤트 핸들러
        if (obj instanceof MountainModel.PhotoObj) {
            MountainModel.PhotoObj selObj = (MountainModel.PhotoObj) obj;
            // The four lists are filled in step, one entry per photo in list order, so index i in
            // each describes the same photo; a missing title, link or trail uid becomes "" to keep
            // the lengths equal.
            ArrayList fileList = new ArrayList();
            ArrayList sourceTitleList = new ArrayList();
            ArrayList sourceLinkList = new ArrayList();
            ArrayList trailuidList = new ArrayList();
            int cnt = 0;
            int select_idx = 0;
            for (MountainModel.PhotoObj photo : (ArrayList<MountainModel.PhotoObj>) photoList) {
                fileList.add(photo.getFile_url());

                if (!TextUtils.isEmpty(photo.getSource_title())) {
                    sourceTitleList.add(photo.getSource_title());
                } else {
                    sourceTitleList.add("");
                }

                if (!TextUtils.isEmpty(photo.getSource_link())) {
                    sourceLinkList.add(photo.getSource_link());
                } else {
                    sourceLinkList.add("");
                }

                if (photo.getTrail_uid() != null) {
                    trailuidList.add(photo.getTrail_uid() + "");
                } else {
                    trailuidList.add("");
                }

                // Keeps the position of the photo whose uid matches the clicked one, e.g. clicking
                // the third photo gives 2; with no match it stays 0, and with several matches the
                // last one wins.
                if (photo.getUid().equals(selObj.getUid())) {
                    select_idx = cnt;
                }
                cnt++;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("file_list", fileList);
            bundle.putSerializable("source_title_list", sourceTitleList);
            bundle.putSerializable("source_link_list", sourceLinkList);
            bundle.putSerializable("trail_uid_list", trailuidList);
            // The viewer opens at this index within file_list.
            bundle.putInt("sel_idx", select_idx);

            openActivity(this, ImageViewPager.class, bundle);
        }

        // 사진 삭제 이벤트 핸들러
        if (obj instanceof HashMap) {
            String alertMsg = getString(R.string.famouseDetail_deletePhotoConfirmText);
            // The clicked map goes unchanged to the task, which the confirm dialog runs only if
            // the user accepts.
            TaskDispatcher3 deleteTask = new TaskDispatcher3(this, (HashMap) obj, 16);
            new DialogTextProcessor(this).openDialogConfirm(alertMsg, deleteTask);
        }
    }

    /**
     * Handles reply messages by code, hiding the loading view first in every branch except 50. Any
     * exception, such as a ClassCastException from an unexpected msg.obj, is caught and printed,
     * so a bad reply does not end the activity.
     */
    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case -1: // 오류
                    hideLoading();
                    String error = (String) msg.obj;
                    // Shows the server's text when there is one, otherwise the generic error
                    // string.
                    if (!TextUtils.isEmpty(error)) {
                        showMessage(error);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                case 9:
                    hideLoading();
                    showMessageWithAction(getString(R.string.comm_reducedFailMsg), new DialogClickListener(this, 1));
                    break;
                case 8: // 사진 업로드
                    hideLoading();
                    // The loading view is hidden here and shown again inside uploadPhotos while
                    // the upload request runs.
                    uploadPhotos();
                    break;
                case 10: // 산 정보
                    hideLoading();
                    ArrayList dataList = (ArrayList) msg.obj;
                    // Only the first record is bound; an empty list leaves the views as laid out,
                    // but the video and photo requests below still start.
                    if (dataList.size() > 0) {
                        bindMountain((MountainModel.FamouseMountainObj) dataList.get(0));
                    }

                    // The video and photo requests start only after the info reply arrives, so the
                    // screen loads in that order; both send the same famouseUid.
                    showLoading();
                    HashMap youtubeParams = ApiClient.defaultParams();
                    youtubeParams.put("uid", famouseUid);
                    ApiClient.client.create(ApiService.class).fetchMountainVideos(youtubeParams).enqueue(new ApiResponseCallback(this, 1));
                    requestPhotos();
                    break;
                case 20: // 관련영상
                    hideLoading();
                    ArrayList listData = (ArrayList) msg.obj;
                    // New videos are appended to the list the adapter already holds.
                    youtubeList.addAll(listData);
                    youtubeAdapter.notifyDataSetChanged();

                    break;
                case 30:    // 사진
                    hideLoading();
                    MountainModel dataModel = (MountainModel) msg.obj;
                    // Page 1 replaces old entries and later pages append: with currentPage 1 the
                    // list is cleared, the page is added, and currentPage becomes 2, so the next
                    // requestPhotos asks for page 2.
                    if (currentPage == 1) {
                        photoList.clear();
                    }
                    totalData = dataModel.getTotalData();
                    photoList.addAll(dataModel.getFamouseMountainPhotoList());
                    photoAdapter.notifyDataSetChanged();

                    // Swaps the grid for the empty message when no photos are held after this
                    // page.
                    if (photoList != null && photoList.size() == 0) {
                        photoListView.setVisibility(View.GONE);
                        photoEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        photoListView.setVisibility(View.VISIBLE);
                        photoEmptyView.setVisibility(View.GONE);
                    } // if

                    currentPage++;
                    break;
                case 40:
                    hideLoading();
                    showMessageWithAction((String) msg.obj, new DialogClickListener(this, 0));
                    break;
                case 50:
                    // Unlike the other branches, code 50 leaves the loading view as it is.
                    showMessageWithAction((String) msg.obj, new ActionCallback(this, 24));
                    break;
            } // end switch
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three request codes: 100 brings back picked file paths in "all_path", 200 works on the maps
     * already in pickedPhotos, and 300 is the preview that openPhotoPreview starts.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent results) {
        super.onActivityResult(requestCode, resultCode, results);
        final String logTag = this.logTag;
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            final String filePathAll[] = results.getStringArrayExtra("all_path");

            for (final String filePath : filePathAll) {
                // Null or empty paths are skipped, so every map added has a real file path.
                if (filePath == null || "".equals(filePath)) continue;

                final String fileName = new File(filePath).getName();
                final HashMap<String, String> map = new HashMap<>();
                map.put("photo_name", fileName);
                map.put("file_path", filePath);
                // Coordinates default to "0.0" and are replaced only when getLatLong finds GPS
                // tags; an unreadable file logs the error and keeps the defaults, but the photo is
                // still added.
                map.put("latitude", "0.0");
                map.put("longitude", "0.0");

                try {
                    ExifInterface exif = new ExifInterface(filePath);
                    float[] latLong = new float[2];
                    boolean b = exif.getLatLong(latLong);
                    if (b) {
                        Log.e(logTag, "latLong[0] = " + latLong[0]);
                        Log.e(logTag, "latLong[1] = " + latLong[1]);
                        map.put("latitude", latLong[0] + "");
                        map.put("longitude", latLong[1] + "");
                    }
                } catch (IOException e) {
                    Log.e(logTag, "Couldn't read exif info: " + e.getLocalizedMessage());
                }

                // The selection accumulates across picks and is cleared only when the preview is
                // cancelled.
                pickedPhotos.add(map);
            } // loop

            // The preview opens once, after every path has been turned into a map.
            openPhotoPreview();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            if (pickedPhotos.size() > 0) {
                for (final Object obj : pickedPhotos) {
                    final HashMap<String, String> map = (HashMap<String, String>) obj;

                    try {
                        // Re-reads each stored file's EXIF and overwrites the stored coordinates
                        // only when a position is found.
                        ExifInterface exif = new ExifInterface(map.get("file_path"));
                        float[] latLong = new float[2];
                        boolean b = exif.getLatLong(latLong);
                        if (b) {
                            Log.e(logTag, "latLong[0] = " + latLong[0]);
                            Log.e(logTag, "latLong[1] = " + latLong[1]);
                            map.put("latitude", latLong[0] + "");
                            map.put("longitude", latLong[1] + "");
                        }
                    } catch (IOException e) {
                        Log.e(logTag, "Couldn't read exif info: " + e.getLocalizedMessage());
                    }

                    // Each file is handed to the media scanner so it is added to the device's
                    // media store; the listener is called when scanning finishes.
                    MediaScannerConnection.scanFile(this, new String[]{map.get("file_path")}, null,
                            new MediaScanCompletionListener(this, 0));
                }
                openPhotoPreview();
            }

        } else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                // If results is null, the previous sourceTitle is kept.
                if (results != null)
                    sourceTitle = results.getStringExtra("source_title") != null ? results.getStringExtra("source_title") : "";
                if (pickedPhotos.size() > 0) {
                    showLoading();
                    // Compression runs on its own thread with the loading view shown; with an
                    // empty selection nothing starts and a no-file message appears instead.
                    new ImageCompressThread(this, 5).start();
                } else {
                    showMessage(getString(R.string.comm_noFileMsg));
                }
            } else {
                // Cancelling the preview drops the whole selection, so the next pick starts empty.
                pickedPhotos.clear();
            }
        }
    }

    /**
     * Reads the "bundle" extra, which must be present because its getString calls are not
     * null-checked. It then wires the views and listeners, builds the adapters on the shared
     * lists, registers with EventBus, and sends the mountain info request that leads to the other
     * requests through handleMessage.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famouse_mountion_detail);
        loadingLayout = findViewById(R.id.loadingLayout);

        TrackingUtils.applyTranslucentStatusBar(this, 0, findViewById(R.id.blankView));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        famouseUid = bundle.getString("uid", "0");

        final String mntn_name = bundle.getString("mntn_name", "");
        // The same mntn_name goes to the toolbar and trek listeners, told apart by the codes 0 and
        // 1.
        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(new ModifyInfoListener(this, 10));
        findViewById(R.id.toolbar_instagram).setOnClickListener(new ActionButtonListener(this, mntn_name, 0));
        mountainImageView = findViewById(R.id.mountainImageView);
        etcIconView = findViewById(R.id.etcIconView);
        stateSumView = findViewById(R.id.stateSumView);
        maleStateRateView = findViewById(R.id.maleStateRateView);
        femaleStateRateView = findViewById(R.id.femaleStateRateView);

        infoButton = findViewById(R.id.mountainInfoBt);
        youtubeButton = findViewById(R.id.youtubeListBt);
        photoButton = findViewById(R.id.mountainPhotoBt);
        mountainNameView = findViewById(R.id.moutainNameView);
        addressView = findViewById(R.id.mntnAddressView);
        aeatReasonView = findViewById(R.id.aeatreasonView);
        tourismInfView = findViewById(R.id.tourisminfView);
        transportView = findViewById(R.id.transportView);
        maleStatsProgress = findViewById(R.id.maleStatsProgressbar);
        femaleStatsProgress = findViewById(R.id.femaleStatsProgressbar);

        infoLayout = findViewById(R.id.infomationLayout);
        photoLayout = findViewById(R.id.photoLayout);
        youtubeLayout = findViewById(R.id.youtubeLayout);

        // Each tab listener gets the code of the button it is attached to: 0 for info, 1 for photo
        // and 2 for video; the upload button gets 3.
        infoButton.setOnClickListener(new TabClickListener(this, 0));
        photoButton.setOnClickListener(new TabClickListener(this, 1));
        youtubeButton.setOnClickListener(new TabClickListener(this, 2));

        photoUploadButton = findViewById(R.id.photoUploadBt);
        photoUploadButton.setOnClickListener(new TabClickListener(this, 3));

        // Created before any request or result, so onActivityResult and handleMessage can always
        // add to them.
        pickedPhotos = new ArrayList();
        uploadPhotos = new ArrayList();

        // 유투브 어댑터
        youtubeList = new ArrayList();
        LinearLayoutManager youtubeLinearLayoutManager = new LinearLayoutManager(this);
        youtubeAdapter = new YoutubeAdapter(youtubeList, this);
        RecyclerView youtubeListView = findViewById(R.id.youtubeListView);
        // With nested scrolling off, the list moves with the enclosing layout instead of scrolling
        // on its own.
        youtubeListView.setNestedScrollingEnabled(false);
        youtubeListView.setAdapter(youtubeAdapter);
        youtubeListView.setLayoutManager(youtubeLinearLayoutManager);

        // 사진 어댑터
        final RequestManager imageLoader = Glide.with(this);
        photoList = new ArrayList();
        // The photo grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoAdapter = new PhotoAdapter(imageLoader, photoList, this);
        photoListView = findViewById(R.id.photoListView);
        photoListView.setNestedScrollingEnabled(false);
        photoListView.setAdapter(photoAdapter);
        photoListView.setLayoutManager(gridLayoutManager);
        // The scroll listener gets the grid's layout manager so it can tell how far the user has
        // scrolled.
        photoListView.addOnScrollListener(new PagingScrollListener(this, gridLayoutManager, 0));

        photoEmptyView = findViewById(R.id.photoEmptyView);
        trekButton = findViewById(R.id.mntnTrekBt);
        trekButton.setOnClickListener(new ActionButtonListener(this, mntn_name, 1));

        // Registering lets onMessageEvent receive BundleEvent posts on the main thread.
        EventBus.getDefault().register(this);

        // 산 정보 요청
        showLoading();
        // The first network request; its reply starts the chain in handleMessage.
        HashMap params = ApiClient.defaultParams();
        params.put("uid", famouseUid);
        ApiClient.client.create(ApiService.class).fetchMountain(params).enqueue(new ApiResponseCallback(this, 0));

        // 배너 광고
        if (TextUtils.equals("Y", TrackingUtils.getShowBannerAd())) {
            LinearLayout layout = findViewById(R.id.admobBannerLayout);
            AdBanner adView = new AdMobBanner(this);
            adView.setAdSize(CommonUtils.getBannerAdSize(this));
            adView.setAdUnitId(TrackingUtils.getAdmobBannerId());

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            // The ad starts loading before its view is added to the layout.
            adView.loadAd(new AdRequest(adRequestBuilder));

            layout.addView(adView);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so the bus no longer holds this activity or
        // delivers events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen when a posted BundleEvent has follw_route_click equal to "Y" in any letter
     * case; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        Bundle bundle = event.bundle;

        if ("Y".equalsIgnoreCase(bundle.getString("follw_route_click"))) {
            finish();
        }
    }

    // 산 정보 표시
    public final void bindMountain(MountainModel.FamouseMountainObj obj) {
        if (!TextUtils.isEmpty(obj.getImage_file_url())) {
            Glide.with(this)
                    .load(obj.getImage_file_url())
                    .into(mountainImageView);
        } // if

        mntnCode = obj.getMntn_code();
        famousUidText = obj.getFamous_uid() + "";
        latitude = obj.getLatitude();
        longitude = obj.getLongitude();

        // The trek button text depends only on whether stamp_point is empty.
        if (!TextUtils.isEmpty(obj.getStamp_point())) {
            trekButton.setText(R.string.famouseDetail_trekViewText);
        } else {
            trekButton.setText(R.string.famouseDetail_trekRouteViewText);
        }

        mountainNameView.setText(obj.getMntn_nm());
        addressView.setText(obj.getAddress());

        if (!TextUtils.isEmpty(obj.getAeatreason())) {
            aeatReasonView.setText(CommonUtils.fromHtml(obj.getAeatreason()));
        }

        if (!TextUtils.isEmpty(obj.getTourisminf())) {
            tourismInfView.setText(CommonUtils.fromHtml(obj.getTourisminf()));
            // The extra icon is shown only when there is tourism info text.
            etcIconView.setVisibility(View.VISIBLE);
        } else {
            etcIconView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(obj.getTransport())) {
            transportView.setText(CommonUtils.fromHtml(obj.getTransport()));
        }

        int maleStat = obj.getMale_state();
        int totalStat = obj.getFemale_state() + maleStat;

        stateSumView.setText(CommonUtils.formatThousands(totalStat));

        // The counts are divided as doubles so the share is not cut to 0 by integer division: male
        // 30 and female 10 give a total of 40, 30/40*100 = 75 and 25. Each rate is rounded on its
        // own, so 1 and 2 give 33 and 67. With both counts zero, 0/0 is NaN and Math.round returns
        // 0 for each.
        long maleRate = Math.round((obj.getMale_state() * 1.0) / (totalStat * 1.0) * 100.0);

        long femaleRate = Math.round((obj.getFemale_state() * 1.0) / (totalStat * 1.0) * 100.0);

        maleStateRateView.setText(maleRate + "%");
        femaleStateRateView.setText(femaleRate + "%");

        // Each bar animates to its rate over 1500 ms.
        Animation animation = new ProgressAnimation(maleStatsProgress, maleRate);
        animation.setDuration(1500L);
        maleStatsProgress.startAnimation(animation);

        Animation animation2 = new ProgressAnimation(femaleStatsProgress, femaleRate);
        animation2.setDuration(1500L);
        femaleStatsProgress.startAnimation(animation2);
    }

    // 사진 목록 요청
    public final void requestPhotos() {
        showLoading();
        HashMap params = ApiClient.defaultParams();
        params.put("uid", famouseUid);
        params.put("pageIdx", currentPage + "");
        ApiClient.client.create(ApiService.class).fetchPhotos(params).enqueue(new ApiResponseCallback(this, 2));
    }

    // 선택된 사진들 미리보기 열기
    public final void openPhotoPreview() {
        if (pickedPhotos.size() > 0) {

            ArrayList<String> fileList = new ArrayList();

            for (final HashMap<String, String> hashMap : (ArrayList<HashMap>) pickedPhotos) {
                fileList.add(hashMap.get("file_path"));
            }

            final Bundle bundle = new Bundle();
            bundle.putSerializable("file_list", fileList);
            bundle.putBoolean("preview_yn", true);

            final Intent intent = new Intent(this, ImageViewPager.class);
            intent.putExtra("bundle", bundle);
            // SINGLE_TOP reuses the viewer if it is already on top instead of stacking another
            // copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivityForResult(intent, 300);
            overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    } // openPhotoPreview

    // 선택된 사진 업로드
    public final void uploadPhotos() {
        final String tag = logTag;
        showLoading();
        HashMap params = ApiClient.signedParams();
        params.put("famous_uid", RequestBody.create(MediaType.parse("text/plain"), famousUidText));
        params.put("source_title", RequestBody.create(MediaType.parse("text/plain"), sourceTitle));
        params.put("where", RequestBody.create(MediaType.parse("text/plain"), "app"));

        ArrayList<MultipartBody.Part> parts = new ArrayList();

        if (uploadPhotos.size() > 0) {
            int cnt = 0;
            for (final HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>) uploadPhotos) {
                String path = hashMap.get("file_path");
                if (!TextUtils.isEmpty(path)) {
                    File f = new File(hashMap.get("file_path"));
                    Log.e(tag, "f = " + f);
                    // The MIME type for each file part is worked out from the file's path.
                    String mimeType = CommonUtils.getMimeType(this, Uri.parse(path));
                    MediaType mediaType = MediaType.parse(mimeType);
                    RequestBody photoBody = RequestBody.create(mediaType, f);
                    parts.add(MultipartBody.Part.createFormData("image_multi_file", f.getName(), photoBody));
                } else {
                    uploadPhotos.remove(cnt);
                }
                cnt++;
            }
            // Serialized after the loop, so photo_json reflects the list after any removals above.
            Gson gson = new Gson();
            String photoJson = gson.toJson(uploadPhotos);
            params.put("photo_json", RequestBody.create(MediaType.parse("text/plain"), photoJson));
        }

        // The file parts go alongside the text params in one multipart request; the callback gets
        // code 4.
        ApiClient.client.create(ApiService.class).uploadPhotos(params, parts).enqueue(new ApiResponseCallback(this, 4));
    }

    // 탭 버튼 상태 변경
    public final void updateTabs() {
        infoButton.setBackground(null);
        photoButton.setBackground(null);
        youtubeButton.setBackground(null);

        photoUploadButton.setVisibility(View.GONE);

        infoButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextMid));
        photoButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextMid));
        youtubeButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextMid));

        if (TextUtils.equals("info", currentTab)) {
            infoButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            infoButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        } else if (TextUtils.equals("photo", currentTab)) {
            photoButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            photoButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            photoUploadButton.setVisibility(View.VISIBLE);

        } else {
            youtubeButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            youtubeButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }
}
