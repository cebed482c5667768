/*
 * Shows one recorded trail in detail: a map of the route, elevation and speed charts, weather and
 * activity stats, photos and comments, plus export, share, modify, delete and comment buttons.
 * onCreate reads the feed uid and flags from the "bundle" extra, binds views, configures both
 * charts and registers for the map; onMapReady then styles the map, builds the route overlay and
 * only then calls loadTrailDetail. Network replies come back through FeedDetailCallback objects
 * and are routed by message code into handleMessage, which fills the screen, starts the GPX
 * download, moves the camera and refreshes after edits. Shared fields such as photoList, gpxFile,
 * gpxFileName and the chart axes are written by one step and read by a later one, so gpxFileName
 * must be set by showTrailDetail before the download-complete branch builds the cache path from
 * it.
 */
package com.dradelix.tracking.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.CommentModel;
import com.dradelix.tracking.model.MemberModel;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import obfuscated.app.core.LineJoin;
import obfuscated.app.core.UiTask;
import obfuscated.app.core.ResourceUtils;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.LatLngBoundsBuilder;
import obfuscated.app.core.common.ActionClickListener;
import obfuscated.app.core.common.SlideAction;
import obfuscated.app.core.DialogClickListener;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.common.FeedDetailCallback;
import obfuscated.app.core.common.Entry;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.common.FinishDialogListener;
import obfuscated.app.core.CommonUtils;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.TaskDispatcher;
import obfuscated.app.core.common.ConfirmDialogListener;
import obfuscated.app.core.ChartUtils;
import obfuscated.app.core.MapType;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.common.XAxis;
import obfuscated.app.core.common.IndexAxisValueFormatter;
import obfuscated.app.core.common.PickedPhotoAdapter;
import obfuscated.app.core.common.YAxis;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.ApiClient;
import androidx.core.content.ContextCompat;
import obfuscated.app.core.common.LineData;
import obfuscated.app.core.common.LineDataSet;
import obfuscated.app.core.IntroImageClickListener;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.common.ValueSelectedListener;
import org.greenrobot.eventbus.EventBus;
import obfuscated.app.core.LineCap;

public class FeedDetailNaverActivity extends BaseActivity implements MapReadyCallback, ValueSelectedListener, ResultCallback {
    /**
     * Glide request manager tied to this activity; the same instance feeds the photo adapter and
     * the thumbnail loads in showTrailDetail.
     */
    public RequestManager glideRequests;

    public MapView mapView;
    public NaverMap naverMap;

    /**
     * Created and styled in onMapReady, so it exists only after the map is ready.
     */
    public PolylineOverlay routeOverlay;

    /**
     * Maps of photo info (name, path, latitude, longitude, capture time) added in onActivityResult
     * for request 3000, shown by photoAdapter, trimmed by onResult and serialized to JSON in
     * uploadTrail.
     */
    public ArrayList photoList;
    /**
     * Paired by index with photoList; uploadTrail sends files only when both lists have the same,
     * non-zero size.
     */
    public ArrayList photoPaths;
    public PickedPhotoAdapter photoAdapter;

    public RecyclerView pictureRecycler;

    /**
     * Image objects from the detail reply; showTrailDetail turns each into one thumbnail view.
     */
    public List trailImageList;
    public LineChart elevationChart, speedChart;
    public XAxis elevationXAxis, speedXAxis;
    public YAxis elevationYAxis, speedYAxis;

    /**
     * Used as elevation x labels only when its size equals the number of elevation points passed
     * to drawElevationChart.
     */
    public ArrayList elevationLabels;

    /**
     * Feed uid from the launching bundle, "0" when the key is absent; sent as "uid" in the detail
     * and update requests.
     */
    public String feedUid = "0";
    /**
     * Set in the detail branch of handleMessage from the trail's GPX url and passed straight to
     * downloadGpx.
     */
    public String gpxUrl = "";   // 파일 주소
    /**
     * Built in showTrailDetail from the title (spaces turned into underscores) and the date text,
     * e.g. a title "my walk" gives "트레일로그_my_walk" followed by the date text and ".gpx"; the
     * download-complete branch uses it to find the cached file.
     */
    public String gpxFileName;
    public String memberId = "";

    /**
     * Set when the download completes; onActivityResult reads its whole content for request 100,
     * so it must be set before that result arrives.
     */
    public File gpxFile;

    /**
     * Comes from "my_feed" and only sets the first visibility of the bottom buttons;
     * showTrailDetail sets it again from the trail owner.
     */
    public boolean isMyFeed = false;    // true 본인 - 다정보 노출, false 외부유저가 봤을때
    public boolean needToSnap = false;

    /**
     * Taken from the detail reply and replaced by the url in the update reply.
     */
    public String mapImageUrl = "";

    public static final int DEFAULT_INDEX = 0;

    public TextView titleView, startTimeView, endTimeView;
    public TextView dateView, weekDayView, dustView, activityView, temperatureView, distanceView, paceView, paceUnitView, activityTimeView, elevationView;
    public TextView commentCountView, commentMoreButton;
    public EditText commentInput;
    public ImageView weatherIconView;

    public ConstraintLayout downloadLayout;
    public TextView downloadProgressText;

    /**
     * Inflates the layout, reads "uid", "my_feed" and "need_to_snap" from the "bundle" extra,
     * wires the map, configures both charts and binds the click handlers; no data is loaded here,
     * that waits for onMapReady. The launching intent must carry the "bundle" extra, since its
     * getters are called without a null check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail_naver);

        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(new ModifyInfoListener(this, 14));

            loadingLayout = findViewById(R.id.loadingLayout);
            titleView = findViewById(R.id.toolbar_title);    // title

            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");

            feedUid = bundle.getString("uid", "0");
            isMyFeed = bundle.getBoolean("my_feed", false);
            needToSnap = bundle.getBoolean("need_to_snap", false);
            ImageView polylineImageView = findViewById(R.id.polylineImageView);

            mapView = findViewById(R.id.mapView);
            // The map view gets the saved state before the ready callback is registered; onStart,
            // onStop, onDestroy, onLowMemory and onSaveInstanceState forward the later lifecycle
            // calls to it.
            mapView.restoreState(savedInstanceState);
            mapView.addOnMapReadyCallback(this);

            String uid = "uid = " + feedUid;
            Log.e(logTag, uid);

            // First guess from the caller only; showTrailDetail sets the same visibility again by
            // comparing the trail owner with the logged-in member.
            if (isMyFeed) {
                findViewById(R.id.bottomBtnLayout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bottomBtnLayout).setVisibility(View.GONE);
            }

            // The same bundle that opened this screen is handed to the handler of the map click
            // area.
            findViewById(R.id.mapClickView).setOnClickListener(new ClickDispatcher(11, this, bundle));

            glideRequests = Glide.with(this);

            // Created before the adapter because the adapter is given this same list object, so
            // later adds and removes appear after notifyDataSetChanged.
            photoList = new ArrayList<HashMap<String, String>>();
            photoPaths = new ArrayList();

            photoAdapter = new PickedPhotoAdapter(glideRequests, photoList, this);

            dateView = findViewById(R.id.yyyymmddView);
            weekDayView = findViewById(R.id.weekDayView);
            dustView = findViewById(R.id.dustyView);
            activityView = findViewById(R.id.activityGbView);
            weatherIconView = findViewById(R.id.weatherView);
            temperatureView = findViewById(R.id.temperatureView);
            distanceView = findViewById(R.id.distanceView);
            paceView = findViewById(R.id.paceView);
            paceUnitView = findViewById(R.id.paceUnit);
            activityTimeView = findViewById(R.id.activityTimeView);
            elevationView = findViewById(R.id.elevationView);
            commentCountView = findViewById(R.id.commentCountView);
            commentMoreButton = findViewById(R.id.commentMoreBt);
            commentInput = findViewById(R.id.commentInputView);
            LinearLayout pictureLayout = findViewById(R.id.pictureLayout);
            startTimeView = findViewById(R.id.startTime);
            endTimeView = findViewById(R.id.endTime);

            elevationLabels = new ArrayList<>();

            // Elevation chart: white background, no description, touch, drag and pinch zoom on,
            // and value selection reported to this activity.
            elevationChart = findViewById(R.id.elevationChart);
            elevationChart.setBackgroundColor(Color.WHITE);

            elevationChart.getDescription().enabled = false;

            // enable touch gestures
            elevationChart.setTouchEnabled(true);

            // set listeners
            elevationChart.setOnChartValueSelectedListener(this);

            elevationChart.setDrawGridBackground(false);

            // enable scaling and dragging
            elevationChart.setDragEnabled(true);
            elevationChart.setPinchZoom(true);

            elevationXAxis = elevationChart.getXAxis();

            elevationXAxis.enableGridDashedLine();
            // The same position value is used for the speed chart x-axis below.
            elevationXAxis.position = 2;

            elevationYAxis = elevationChart.getAxisLeft();

            // Only the left axis is drawn, so every y limit for this chart is set on
            // elevationYAxis.
            elevationChart.getAxisRight().enabled = false;    // use the left y-axis instead

            elevationYAxis.enableGridDashedLine();

            // Minimum fixed at 0; axisRange is recomputed here and again in drawElevationChart
            // whenever axisMaximum changes, keeping it equal to max minus min.
            elevationYAxis.customAxisMin = true;
            elevationYAxis.axisMinimum = 0f;    // y축 최솟값을 0으로 고정
            elevationYAxis.axisRange = Math.abs(elevationYAxis.axisMaximum - elevationYAxis.axisMinimum);

            // Configured exactly like the elevation chart, with its own listener registration and
            // left-only y-axis.
            speedChart = findViewById(R.id.speedChart);
            speedChart.setBackgroundColor(Color.WHITE);
            speedChart.getDescription().enabled = false;
            speedChart.setTouchEnabled(true);
            speedChart.setOnChartValueSelectedListener(this);
            speedChart.setDrawGridBackground(false);
            speedChart.setDragEnabled(true);
            speedChart.setPinchZoom(true);

            speedXAxis = speedChart.getXAxis();
            speedXAxis.enableGridDashedLine();
            speedXAxis.position = 2;
            speedYAxis = speedChart.getAxisLeft();

            speedChart.getAxisRight().enabled = false;    // use the left y-axis instead
            speedYAxis.enableGridDashedLine();

            // Same fixed 0 minimum; showTrailDetail later sets the maximum and recomputes
            // axisRange.
            speedYAxis.customAxisMin = true;
            speedYAxis.axisMinimum = 0f;
            speedYAxis.axisRange = Math.abs(speedYAxis.axisMaximum - speedYAxis.axisMinimum);

            downloadLayout = findViewById(R.id.downloadLayout);
            // Hidden at start; the download-complete branch hides it again.
            downloadLayout.setVisibility(View.GONE);

            TextView downloadText = findViewById(R.id.downloadText);
            downloadProgressText = findViewById(R.id.downloadPrograssText);

            // Export, share, modify, delete and comment save share one listener class, told apart
            // by the index given to each.
            findViewById(R.id.exportBtn).setOnClickListener(new ActionClickListener(this, 0));
            findViewById(R.id.shareBtnBack).setOnClickListener(new ActionClickListener(this, 1));
            findViewById(R.id.modifyBtn).setOnClickListener(new ActionClickListener(this, 2));
            findViewById(R.id.deleteBtn).setOnClickListener(new ActionClickListener(this, 3));
            findViewById(R.id.commentSaveBt).setOnClickListener(new ActionClickListener(this, 4));

    }

    /**
     * Stores the map, applies its settings including the terrain map type, styles the route
     * polyline and only then requests the trail detail, so later branches that move the camera
     * find naverMap set.
     */
    @Override
    public final void onMapReady(NaverMap naverMap){
        this.naverMap = naverMap;

        if (!naverMap.o) {
            naverMap.o = true;
            naverMap.d();
        }
        naverMap.c.a(true);
        naverMap.c.b(false);
        naverMap.c.f = false;
        naverMap.c.c(false);
        naverMap.q(MapType.Terrain);
        naverMap.n(0f);
        naverMap.o(0, 0, 0, 100);

        routeOverlay = new PolylineOverlay();
        routeOverlay.setColor(ContextCompat.getColor(this, R.color.colorPolyline));
        // Width comes from CommonUtils.fourDpToPx; round caps and joins keep corners smooth at
        // sharp turns.
        routeOverlay.setWidth(CommonUtils.fourDpToPx(this));
        routeOverlay.setCapType(LineCap.Round);
        routeOverlay.setJoinType(LineJoin.Round);

        // The detail request starts here rather than in onCreate so the map already exists when
        // the route reply arrives.
        loadTrailDetail();
    }

    /**
     * Receives a photo index from a callback; non-Integer values and indexes past the end are
     * ignored. With 3 photos, position 3 is skipped while position 1 removes the second entry, and
     * the refresh is posted to the UI thread.
     */
    @Override
    public final void onResult(Object o) {
        if (o instanceof Integer) {
            int position = (Integer) o;

            if (photoList.size() > position) {
                String log = ResourceUtils.concat("position = ", position);
                Log.e(logTag, log);

                photoList.remove(position);

                // A failure to post the refresh is only printed; the entry stays removed.
                try {
                    runOnUiThread(new SlideAction(this, 18));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dispatches replies by msg.what; the whole switch is in one try, so an exception such as a
     * wrong obj type is only printed and the rest of that branch is skipped.
     */
    @Override
    public final void handleMessage(Message msg) {
        try{
            switch (msg.what) {
                // Shows the obj text, or the generic comm_error string when the text is null or
                // empty.
                case -1 :  // 오류가 발생하였습니다. 메시지 출력하면 됨
                    hideLoading();
                    String message = (String) msg.obj;

                    if (!TextUtils.isEmpty(message)) {
                        showMessage(message);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }

                    break;
                // Detail loaded: fills the screen, then shows the loader again and starts the GPX
                // download with the file url from the same reply.
                case 1 :

                    hideLoading();

                    MemberModel mm = (MemberModel)msg.obj;
                    // A null model ends this branch with the loader hidden and no download
                    // started.
                    if (mm != null) {
                        showTrailDetail(mm);

                        MemberModel.TrailObj trail = mm.getTrailDetail();

                        double lat = trail.getLatitude().doubleValue();
                        double lng = trail.getLongitude().doubleValue();

                        gpxUrl = trail.getFile_url_gpx();

                        showLoading();
                        ApiClient.client.create(ApiService.class).downloadGpx(gpxUrl).enqueue(new FeedDetailCallback(this, 3));
                    }
                    break;

                // Route points arrive here and the camera is moved to fit them.
                case 2 :

                    hideLoading();

                    List<LatLng> lstLatLng = (List<LatLng>) msg.obj;

                    moveCameraToRoute(lstLatLng);

                    break;

                // Elevation values: the chart is drawn, animated and given its legend form only
                // for a non-empty list.
                case 3 :

                    List<Float> list = (List<Float>) msg.obj;

                    if (list != null && list.size() > 0) {
                        drawElevationChart(list);

                        elevationChart.animateIn();
                        //legend - 범례
                        elevationChart.getLegend().form = 6;
                    }
                    break;


                // Speed data was already set in showTrailDetail; this branch only animates the
                // chart and sets its legend form.
                case 4 :
                    // speed
                    List paceList = (List) msg.obj;

                    speedChart.animateIn();
                    //legend - 범례
                    speedChart.getLegend().form = 6;

                    break;

                // obj is the percentage without a sign, e.g. "42" shows as "42%".
                case 5 : // download progress
                    String percent = (String) msg.obj;

                    downloadProgressText.setText(percent + "%");

                    break;

                // The finished file is looked up in the cache dir under gpxFileName, kept in
                // gpxFile for a later export and offered through the share chooser.
                case 6 : // download complete

                    String gpxXml = null;
                    downloadLayout.setVisibility(View.GONE);

                    gpxXml = (String) msg.obj;

                    StringBuilder sb = new StringBuilder();

                    sb.append(getCacheDir());
                    sb.append("/");
                    sb.append(gpxFileName);

                    File file = new File(sb.toString());

                    gpxFile = file;

                    shareGpxFile(file);

                    break;

                // Update saved: keeps the new map image url and posts "feed_refrash" = "Y" on
                // EventBus for other screens to reload.
                case 7 :

                    MemberModel model = (MemberModel) msg.obj;
                    mapImageUrl = model.getFile_url_map();

                    hideLoading();

                    Bundle data = new Bundle();
                    data.putString("feed_refrash", "Y");
                    EventBus.getDefault().post(new BundleEvent(data));

                    break;

                // A reply message is shown with a confirm dialog; with no message the detail is
                // loaded again, which runs showTrailDetail once more.
                case 8 :

                    hideLoading();
                    MemberModel memberModel = (MemberModel) msg.obj;

                    if(memberModel.getResMsg() != null){

                        showMessageWithAction(memberModel.getResMsg(), new ConfirmDialogListener(this));

                    }else{
                        loadTrailDetail();
                    }
                    break;

                // A reply message is shown with a dialog given this activity; with no message the
                // refresh event is posted and the screen is closed.
                case 9 :

                    hideLoading();
                    memberModel = (MemberModel) msg.obj;

                    if(memberModel.getResMsg() != null){

                        showMessageWithAction(memberModel.getResMsg(),new FinishDialogListener(this));

                    }else{

                        data = new Bundle();
                        data.putString("feed_refrash", "Y");
                        EventBus.getDefault().post(new BundleEvent(data));

                        finish();

                    }
                    break;
                // Comment saved: the keyboard is hidden 100 ms later through UiTask, a message is
                // shown, the count updated, the more button shown only for a count above 0, and
                // the refresh event posted.
                case 10 :

                    hideLoading();

                    CommentModel commentModel = (CommentModel) msg.obj;

                    // 키보드 숨김 처리
                    final InputMethodManager immA = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    handler.postDelayed(new UiTask(this, immA, 24, 0), 100);

                    if(!TextUtils.isEmpty(commentModel.getResMsg())) {
                        showMessage(commentModel.getResMsg());
                    }else{
                        showMessage(getString(R.string.comm_saveDone));
                    }

                    commentCountView.setText(commentModel.getCommentCount() + "");
                    if(commentModel.getCommentCount().intValue() > 0){
                        commentMoreButton.setVisibility(View.VISIBLE);
                    }else{
                        commentMoreButton.setVisibility(View.GONE);
                    }

                    data = new Bundle();
                    data.putString("feed_refrash", "Y");
                    EventBus.getDefault().post(new BundleEvent(data));
                    break;

                // obj is the trail name to send with the update request.
                case 1000 :
                    hideLoading();
                    uploadTrail((String)msg.obj);
                    break;

                // Shows the comm_reducedFailMsg text with a dialog handled by this activity.
                case 2000 :
                    hideLoading();
                    showMessageWithAction(getString(R.string.comm_reducedFailMsg), new DialogClickListener(this, 16));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two requests: 100 copies the cached GPX bytes into the document Uri the user picked,
     * and 3000 appends picked photos to photoList.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        String tag = logTag;
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            if (data != null && data.getData() != null)
            {
                Uri uri = data.getData();

                try {
                    // The buffer is sized to gpxFile's length, so an empty file writes zero bytes;
                    // read is called in a loop because one call may return fewer bytes than asked,
                    // e.g. a 10000-byte file read as 8192 then 1808.
                    byte[] buffer = new byte[(int)gpxFile.length()];

                    // 내보낼 GPX 파일 내용을 읽어 온다
                    if (buffer.length > 0) {
                        FileInputStream in = new FileInputStream(gpxFile);
                        int offset = 0;
                        int read;
                        while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) > 0) {
                            offset += read;
                        }
                        in.close();
                    }

                    // The output stream comes from the content resolver for the chosen Uri; any
                    // failure in reading or writing shows comm_error.
                    OutputStream out = getContentResolver().openOutputStream(uri);

                    out.write(buffer);
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(getString(R.string.comm_error));
                }
            }
        }

        // "all_path" holds the picked file paths; null and empty entries are skipped.
        if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                String[] files = data.getStringArrayExtra("all_path");
                for (String orgPath : files) {
                    if (orgPath != null && !"".equals(orgPath)) {
                        File file = new File(orgPath);

                        HashMap photoInfo = new HashMap<String, String>();
                        photoInfo.put("photo_name", file.getName());
                        photoInfo.put("file_path", orgPath);
                        // These "0.0" defaults stay when the file has no GPS tags or EXIF cannot
                        // be read.
                        photoInfo.put("latitude", "0.0");
                        photoInfo.put("longitude", "0.0");

                        // Capture time is "HH:mm" of the file's last modified time, or of now when
                        // lastModified returns 0 for an unknown time.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.KOREA);
                        Date date = Calendar.getInstance().getTime();
                        String captureTime;
                        if (file.lastModified() == 0) {
                            captureTime = sdf.format(date);
                        } else {
                            captureTime = sdf.format(file.lastModified());
                        }

                        photoInfo.put("capture_time", captureTime);

                        float[] latLong;

                        try {
                            ExifInterface exif = new ExifInterface(orgPath);

                            // The EXIF date is only logged; the stored capture time comes from the
                            // file time above.
                            String captureDate = exif.getAttribute(ExifInterface.TAG_DATETIME);
                            Log.e(tag, "captureDate = " + captureDate);

                            latLong = new float[2];
                            // getLatLong fills [latitude, longitude] and returns false when the
                            // tags are missing, leaving the defaults.
                            boolean hasLatLong = exif.getLatLong(latLong);
                            if (hasLatLong) {
                                photoInfo.put("latitude", latLong[0] + "");
                                photoInfo.put("longitude", latLong[1] + "");
                            }
                        } catch (IOException e) {
                            Log.e(tag, "Couldn't read exif info: " + e.getLocalizedMessage());
                        }

                        photoList.add(photoInfo);
                    }
                }
                // The list view is shown only when it exists and at least one photo is listed.
                if (pictureRecycler != null && photoList.size() > 0) {
                    pictureRecycler.setVisibility(View.VISIBLE);
                }

                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        mapView.pause();
    }

    /**
     * MapView needs its own state saved alongside the activity so restoreState in onCreate can use
     * it.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.saveState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapView.destroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mapView.stop();
    }

    /**
     * Fills every view from one detail reply: owner buttons, weather, activity, distance, times,
     * photos, pace, comments and the speed chart. It can run more than once (after a reload), so
     * the speed chart path reuses an existing dataset instead of adding a second one.
     */
    public final void showTrailDetail(MemberModel mm){
        MemberModel.TrailObj trailObj = mm.getTrailDetail();

        memberId = trailObj.getMember_id();

        trailImageList = mm.getTrailImageList();

        titleView.setText(trailObj.getTrail_name());

        Math.round(CommonUtils.calcItemWidth(this, 70.f, 1) * 1.06);

        // Bottom buttons are shown only when the trail's member id equals the logged-in member id,
        // overriding the my_feed flag.
        if(TextUtils.equals(trailObj.getMember_id(), TrackingUtils.getMemberId())) {
            findViewById(R.id.bottomBtnLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bottomBtnLayout).setVisibility(View.GONE);
        }

        mapImageUrl = trailObj.getFile_url_map();

        dateView.setText(trailObj.getYyyymmdd());
        weekDayView.setText(trailObj.getWeek_day());

        // Null or empty dust text shows comm_notInfo; the same rule applies to temperature below.
        if(TextUtils.isEmpty(trailObj.getDusty())){
            dustView.setText(R.string.comm_notInfo);
        }else {
            dustView.setText(trailObj.getDusty());
        }

        if(TextUtils.isEmpty(trailObj.getTemperature())){
            temperatureView.setText(R.string.comm_notInfo);
        }else {
            temperatureView.setText(trailObj.getTemperature() + "℃");
        }

        // Weather codes "1" to "5" each pick one icon; any other value, including null, hides the
        // icon.
        if(TextUtils.equals(trailObj.getWeather(), "1")){ // 날씨정보(sunny, clouds, cloudy, rain, snow)
            weatherIconView.setImageResource(R.drawable.icon_weather_sunny_white);
        }else if(TextUtils.equals(trailObj.getWeather(), "2")){
            weatherIconView.setImageResource(R.drawable.icon_weather_clouds_white);
        }else if(TextUtils.equals(trailObj.getWeather(), "3")){
            weatherIconView.setImageResource(R.drawable.icon_weather_cloudy_white);
        }else if(TextUtils.equals(trailObj.getWeather(), "4")){
            weatherIconView.setImageResource(R.drawable.icon_weather_rain_white);
        } else if(TextUtils.equals(trailObj.getWeather(), "5")){
            weatherIconView.setImageResource(R.drawable.icon_weather_snow_white);
        }else{
            weatherIconView.setVisibility(View.GONE);
        }

        // "walk", "run" and "bike" set both icon and label; any other value leaves the view as the
        // layout made it.
        String activityGb = trailObj.getActivity_gb();

        if(TextUtils.equals("walk", activityGb)){
            activityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walk_white, 0, 0, 0);
            activityView.setText("등산 트레킹");
        }else if(TextUtils.equals("run", activityGb)){
            activityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_run_white, 0, 0, 0);
            activityView.setText("달리기");
        }else if(TextUtils.equals("bike", activityGb)){
            activityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_cycle_white, 0, 0, 0);
            activityView.setText("자전거");
        }

        // Meters to km rounded to two decimals: 12345 m gives 12.345, times 100 is 1234.5, rounded
        // 1235, divided by 100 is 12.35.
        double distanceKm = Math.round(trailObj.getTotal_distance().floatValue() / 1000.f * 100) / 100.0d;
        distanceView.setText(distanceKm + "");

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.KOREA);

        // Start and end times are epoch millis shown as "HH:mm" in the device time zone.
        String strStartDate = sdf.format(new Date(trailObj.getStart_time().longValue()));
        String strEndDate = sdf.format(new Date(trailObj.getEnd_time().longValue()));

        startTimeView.setText(strStartDate);
        endTimeView.setText(strEndDate);

        String activityTime = CommonUtils.formatHourMinuteSecond(trailObj.getTotal_time().longValue());
        activityTimeView.setText(activityTime);

        elevationView.setText(trailObj.getAccrue_elevation() + "");

        // Local list of photo urls, separate from the field of the same name; every thumbnail
        // listener gets this same list and its own index, and the list is complete once the loop
        // ends, before any click.
        ArrayList<String> photoList = new ArrayList<>();

        if (trailImageList != null && trailImageList.size() > 0) {
            LayoutInflater inflate = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout pictureLayout = findViewById(R.id.pictureLayout);
            pictureLayout.removeAllViews();

            int i = 0;

            for (MemberModel.ImageObj imageObj : (List<MemberModel.ImageObj>) trailImageList) {
                View view = inflate.inflate(R.layout.layout_history_photo, pictureLayout, false);

                TextView captureTime = view.findViewById(R.id.captureTime);
                ImageView photoView = view.findViewById(R.id.photoView);

                // A one-element array carries this view's index into its click listener.
                Integer[] position = new Integer[1];
                position[0] = i;

                photoView.setOnClickListener(new IntroImageClickListener(this, photoList, position, 2));

                captureTime.setText(imageObj.getCapture_time());

                glideRequests.load(imageObj.getFile_url_photo()).into(photoView);
                pictureLayout.addView(view);

                photoList.add(imageObj.getFile_url_photo());

                i++;
            }
        }

        // The name is taken from the view texts set above, so title and date must be filled first.
        gpxFileName = "트레일로그_" + titleView.getText().toString().replace(" ", "_") + dateView.getText().toString() + ".gpx";

        // average pace
        long totalPace = 0;
        // Average pace is the sum of pace_time over the entry count; totalPace above 0 implies at
        // least one entry, so the division never divides by zero.
        for(MemberModel.PaceObj obj : mm.getTrailPaceList()) {
            totalPace += obj.getPace_time();
        }

        if (totalPace > 0) {
            long averagePaceTime = totalPace / (long)mm.getTrailPaceList().size();

            averagePaceTime = Math.round(averagePaceTime);

            // Distances up to 2 km show the pace per 100m, longer ones per 1km, e.g. 1.5 km gives
            // "100m".
            if (distanceKm <= 2.f) {
                String format = getString(R.string.feedDetail_paceUnitText);
                String pace = String.format(format, "100m");

                paceUnitView.setText(pace);
            } else {
                String format = getString(R.string.feedDetail_paceUnitText);
                String pace = String.format(format, "1km");

                paceUnitView.setText(pace);
            }

            SimpleDateFormat sdfPace = new SimpleDateFormat("mm:ss", Locale.KOREA);

            // The millis are formatted as minutes and seconds through a Date, e.g. 330000 ms shows
            // "05:30".
            String paceCost = sdfPace.format(new Date(averagePaceTime));
            paceView.setText(paceCost);
        } else {
            // No pace data shows "00:00" per 1km.
            String format = getString(R.string.feedDetail_paceUnitText);
            String pace = String.format(format, "1km");

            paceUnitView.setText(pace);

            paceView.setText("00:00");
        }

        commentCountView.setText(trailObj.getCommentCount() + "");

        if(trailObj.getCommentCount() > 0){
            commentMoreButton.setVisibility(View.VISIBLE);
        }else{
            commentMoreButton.setVisibility(View.GONE);
        }

        // Bound after the count is known; the button itself is visible only when comments exist.
        commentMoreButton.setOnClickListener(new ActionClickListener(this, 6));

        // speed chart
        List<MemberModel.PaceObj> paceList = mm.getTrailPaceList();

        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();

        String unitStr;
        int pace_distance;

        // Below 2 km each speed entry stands for 100 m, otherwise for 1 km.
        if (distanceKm < 2) { // 100m
            unitStr = " m";
            pace_distance = 100;
        } else {
            unitStr = " km";
            pace_distance = 1;
        }

        float totalSpeed = 0f;
        float maxSpeed = 0f;

        int i = 0;

        for(MemberModel.PaceObj p : paceList) {
            Entry e = new Entry(i, p.getPace_speed());
            values.add(e);

            if (maxSpeed < p.getPace_speed())
                maxSpeed = p.getPace_speed();

            totalSpeed += p.getPace_speed();

            // Label for entry i is (i + 1) steps, e.g. entry 0 gives "100 m" and entry 2 gives
            // "300 m" on a short trail.
            labels.add(i * pace_distance + pace_distance + unitStr);

            i++;
        }

        // An empty pace list gives 0f / 0, which is NaN, and Math.round(NaN) returns 0.
        int averageSpeed = Math.round(totalSpeed / paceList.size());

        if (paceList.size() == labels.size()) {
            speedXAxis.valueFormatter = new IndexAxisValueFormatter(labels);
        }

        speedYAxis.customAxisMax = true;
        // The top is the maximum plus the average for headroom, e.g. max 12 and average 8 give 20.
        speedYAxis.axisMaximum = maxSpeed + averageSpeed;
        speedYAxis.axisRange = Math.abs(speedYAxis.axisMaximum - speedYAxis.axisMinimum);

        LineDataSet set1;

        // With an existing dataset only its entries are swapped and min/max recalculated before
        // the chart is notified; otherwise a new styled dataset is built.
        List existingSets = speedChart.getData() != null ? ((LineData) speedChart.getData()).dataSets : null;

        if (existingSets != null && existingSets.size() > 0) {
            set1 = (LineDataSet) ((LineData) speedChart.getData()).getDataSetByIndex(0);
            set1.entries = values;
            set1.calcMinMax();

            set1 = (LineDataSet) ((LineData) speedChart.getData()).getDataSetByIndex(0);
            set1.calcMinMax();

            ((LineData) speedChart.getData()).calcMinMax();
            speedChart.notifyDataSetChanged();
            speedChart.animateIn();

            //legend - 범례
            speedChart.getLegend().form = 6;

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet("평균속도", values);

            set1.drawValues = false;
            // A dash of 10 with a gap of 0 draws a solid line.
            set1.dashPathEffect = new DashPathEffect(new float[]{10, 0}, 0);

            // 선 색상
            int lineColor = Color.parseColor("#3E67D6");
            if (set1.colors == null) {
                set1.colors = new ArrayList<>();
            }
            set1.colors.clear();
            set1.colors.add(lineColor);

            // 원 색상
            if (set1.circleColors == null) {
                set1.circleColors = new ArrayList<>();
            }
            set1.circleColors.clear();
            // Circle color 0 is fully transparent, and circles are turned off anyway.
            set1.circleColors.add(0);

            set1.circleRadius = ChartUtils.dpToPx(1f);
            Log.e("LineDataSet", "Circle radius cannot be < 1");
            set1.drawCircles = false;
            set1.formLineWidth = 1f;
            set1.formLineDashEffect = new DashPathEffect(new float[]{10, 5}, 0);
            set1.formSize = 15f;
            set1.valueTextSize = ChartUtils.dpToPx(0f);
            set1.highlightDashPathEffect = new DashPathEffect(new float[]{10, 5}, 0);
            set1.drawFilled = true;
            set1.fillFormatter = new ConfirmDialogListener(this);
            set1.fillColor = Color.parseColor("#3E67D6");
            // Fill alpha 20 of 255 keeps the area under the line faint.
            set1.fillAlpha = 20;

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            LineData lineData = new LineData(dataSets);

            speedChart.setData(lineData);
            speedChart.animateIn();

            //legend - 범례
            speedChart.getLegend().form = 6;
        }
    }

    /**
     * Sends the default parameters plus uid; the reply comes back through FeedDetailCallback into
     * handleMessage. Called from onMapReady and again after an update that returns no message.
     */
    public final void loadTrailDetail(){
        showLoading();

        HashMap params = ApiClient.defaultParams();
        params.put("uid", feedUid);

        ApiClient.client.create(ApiService.class).getTrailDetail(params).enqueue(new FeedDetailCallback(this, 2));
    }

    /**
     * Builds a content Uri through the "<package>.fileprovider" authority for the file of the same
     * name in the cache dir, grants read and write access to every app that can take ACTION_SEND,
     * then opens a chooser titled with the file name and "저장". The file must sit in a directory
     * that provider exposes.
     */
    public final void shareGpxFile(File gpxFile) {
        File sharedFile = new File(getCacheDir(), gpxFile.getName());

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        Uri uri1 = FileProvider.getUriForFile(getApplicationContext(),
                getApplicationContext().getPackageName() + ".fileprovider",
                sharedFile);

        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri1);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri1, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(sharingIntent, gpxFile.getName() + "저장"));
    }

    /**
     * One Entry per point with its list index as x; max starts at 0, so a list of only negative
     * heights leaves the y maximum at 0. For [120, 340, 210], x runs 0 to 2 and the axis maximum
     * and range become 340.
     */
    public final void drawElevationChart(List<Float> gpxList){
        ArrayList values = new ArrayList();

        int i = 0;
        float max = 0;

        for (float pointElevation : gpxList) {
            Entry e = new Entry(i, pointElevation);
            values.add(e);

            if (max < pointElevation) max = pointElevation;

            i++;
        }

        if(elevationLabels.size() == gpxList.size())
            elevationXAxis.valueFormatter = new IndexAxisValueFormatter(elevationLabels);

        elevationYAxis.customAxisMax = true;
        elevationYAxis.axisMaximum = max;
        elevationYAxis.axisRange = Math.abs(elevationYAxis.axisMaximum - elevationYAxis.axisMinimum);

        LineDataSet set1;

        List existingSets = elevationChart.getData() != null ? ((LineData) elevationChart.getData()).dataSets : null;

        // Existing dataset: entries replaced and min/max recalculated; else a new red styled
        // dataset is set on the chart.
        if (existingSets != null && existingSets.size() > 0) {
            set1 = (LineDataSet) ((LineData) elevationChart.getData()).getDataSetByIndex(0);
            set1.entries = values;
            set1.calcMinMax();

            set1 = (LineDataSet) ((LineData) elevationChart.getData()).getDataSetByIndex(0);
            set1.calcMinMax();

            ((LineData) elevationChart.getData()).calcMinMax();
            elevationChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet("고도", values);

            set1.drawValues = false;
            set1.dashPathEffect = new DashPathEffect(new float[]{10, 0}, 0);

            // 선 색상
            int lineColor = Color.parseColor("#ff0000");
            if (set1.colors == null) {
                set1.colors = new ArrayList<>();
            }
            set1.colors.clear();
            set1.colors.add(lineColor);

            // 원 색상
            if (set1.circleColors == null) {
                set1.circleColors = new ArrayList<>();
            }
            set1.circleColors.clear();
            set1.circleColors.add(0);

            set1.circleRadius = ChartUtils.dpToPx(1f);
            Log.e("LineDataSet", "Circle radius cannot be < 1");
            set1.drawCircles = false;
            set1.formLineWidth = 1f;
            set1.formLineDashEffect = new DashPathEffect(new float[]{10, 5}, 0);
            set1.formSize = 15f;
            set1.valueTextSize = ChartUtils.dpToPx(0f);
            set1.highlightDashPathEffect = new DashPathEffect(new float[]{10, 5}, 0);
            set1.drawFilled = true;
            set1.fillFormatter = new FinishDialogListener(this);
            set1.fillColor = Color.parseColor("#ff0000");
            set1.fillAlpha = 20;

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            LineData lineData = new LineData(dataSets);

            elevationChart.setData(lineData);
        }
    }

    /**
     * Null or empty lists do nothing. The bounds include every point and give the center, while
     * the zoom comes from the largest distance from the first point, e.g. a point 3 km out on an
     * out-and-back route, not from the width of the whole bounds.
     */
    public final void moveCameraToRoute(List<LatLng> latLngList) {
        if ((latLngList != null) && (latLngList.size() > 0)) {

            float max = 0f;

            // 경로를 다 포함하는 센터의 위치를 구한다.
            // 1. 최대 직선거리를 구한다.
            // 2. 센터의 위경도를 구한다.
            // 3. zoom level 구함
            LatLngBoundsBuilder latLngBoundsBuilder = new LatLngBoundsBuilder(3);

            LatLng startLatLng = latLngList.get(0);

            for (LatLng latLng : latLngList) {
                float distance = CommonUtils.distanceMeters(startLatLng.latitude, startLatLng.longitude, latLng.latitude, latLng.longitude);
                latLngBoundsBuilder.include(latLng);
                if (max < distance) max = distance;
            }

            LatLng centerPosition = latLngBoundsBuilder.build().a();

            CameraPosition cameraPosition = new CameraPosition(centerPosition, CommonUtils.getZoomLevel(max), 0, 0);
            CameraUpdate cameraUpdate = new CameraUpdate(cameraPosition);
            cameraUpdate.animation = 4;
            // The move animates over 2000 ms, and the finish callback is given the same point
            // list.
            cameraUpdate.animationDuration = 2000;

            cameraUpdate.finishCallback = new TaskDispatcher(6, this, latLngList);
            this.naverMap.l(cameraUpdate);
        }
    }

    /**
     * Signed parameters plus uid and trail_name as text parts; photo files and the photo_json part
     * are added only when photoPaths is non-empty and as long as photoList. For paths ["a", "",
     * "b"], "a" uses index 0 and moves to 1, "" is removed from both lists at 1, and "b" then sits
     * at index 1.
     */
    public final void uploadTrail(String trailName) {
        HashMap info = ApiClient.signedParams();

        info.put("uid", RequestBody.create(MediaType.parse("text/plain"), feedUid));
        info.put("trail_name", RequestBody.create(MediaType.parse("text/plain"), trailName));

        ArrayList<MultipartBody.Part> images = new ArrayList<>();

        if (photoPaths.size() > 0 && photoPaths.size() == photoList.size()) {
            int index = 0;
            // A copy is walked, because an empty path is removed from photoPaths on the way.
            for (Object photoPath : new ArrayList(photoPaths)) {
                String path = (String)photoPath;

                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);

                    Uri imageUri = Uri.parse(path);
                    // The MIME type comes from CommonUtils.getMimeType on a Uri parsed from the
                    // plain path and is used for that file's part.
                    String imageType = CommonUtils.getMimeType(this, imageUri);
                    MediaType mediaType = MediaType.parse(imageType);
                    RequestBody file_body = RequestBody.create(mediaType, file);
                    MultipartBody.Part multiBody = MultipartBody.Part.createFormData("photo_file", file.getName(), file_body);
                    images.add(multiBody);
                } else {
                    // The next entry moves into this index, so the index stays.
                    photoPaths.remove(index);
                    photoList.remove(index);
                    continue;
                }

                index += 1;
            }

            Gson gson = new Gson();
            // Serialized after the loop, so the JSON holds only entries whose path was kept.
            String json = gson.toJson(photoList);
            info.put("photo_json", RequestBody.create(MediaType.parse("text/plain"), json));
        }

        // The reply comes back through FeedDetailCallback into handleMessage.
        ApiClient.client.create(ApiService.class).updateTrail(info, images).enqueue(new FeedDetailCallback(this, 5));
    }
}
