/*
 * Runs the main screen: it sets up lists of regions, mountains, strolls, famous mountains, photos,
 * stamps, feeds and theme mountains, wires their click handlers, and starts several network
 * requests from onCreate. handleMessage takes results tagged by msg.what, refills the shared
 * ArrayList fields and notifies the matching adapters, and some branches start follow-up requests
 * (stamps, feeds, region mountains). onResult takes a tapped list item, picks a branch by its
 * runtime type, logs analytics events and opens the matching detail screen with a Bundle of string
 * extras. Login state arrives through EventBus in onMessageEvent, which calls updateLoginView and
 * reloadsmember data. Tracking actions are watched by a broadcast receiver registered in onCreate
 * and released in onDestroy, and onBackPressed closes overlaid panels before it offers an exit
 * dialog.
 */
package com.dradelix.tracking.main;

import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dradelix.tracking.AlarmWakeupReceiver;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CircleAnimIndicator;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.common.MeasuredViewPager;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;
import com.dradelix.tracking.content.MountainBlogActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;
import com.dradelix.tracking.model.NotiModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import obfuscated.app.core.ActivityRef;
import obfuscated.app.core.ActivityStopper;
import obfuscated.app.core.AdRequest;
import obfuscated.app.core.AdRequestBuilder;
import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiResultCallback;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BlogSearchEditorListener;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.ClearAnimationListener;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.ContextUtils;
import obfuscated.app.core.CoupangBannerView;
import obfuscated.app.core.DialogButtonListener;
import obfuscated.app.core.DialogTextProcessor;
import obfuscated.app.core.DispatchReceiver;
import obfuscated.app.core.EdgeCalculator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import obfuscated.app.core.FamouseMountainAdapter;
import obfuscated.app.core.FamouseMountainPhotoAdapter;
import obfuscated.app.core.FullAdListener;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.IntroPopupCallback;
import obfuscated.app.core.InstagramPagerAdapter;
import obfuscated.app.core.InstagramSlideTask;
import obfuscated.app.core.ContentService;
import obfuscated.app.core.InterstitialAdLoader;
import obfuscated.app.core.IntroImageClickListener;
import obfuscated.app.core.IntroPopupApi;
import obfuscated.app.core.MainFeedCallback;
import obfuscated.app.core.MainOneClickListener;
import obfuscated.app.core.MemberFeedAdapter;
import obfuscated.app.core.MountainListAdapter;
import obfuscated.app.core.MultiHandler;
import obfuscated.app.core.MyFeedAdapter;
import obfuscated.app.core.MyStampAdapter;
import obfuscated.app.core.PageChangeListener;
import obfuscated.app.core.PopupDisplayer;
import obfuscated.app.core.RegionAdapter;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.SearchTextWatcher;
import obfuscated.app.core.SearchTouchListener;
import obfuscated.app.core.StampFilterClickListener;
import obfuscated.app.core.StrollListAdapter;
import obfuscated.app.core.ThemeMountainAdapter;
import obfuscated.app.core.TrackingUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The class implements ResultCallback so it can take item objects of several model types in
 * onResult; most adapters below get this activity as a constructor argument.
 */
public class MainOneActivity extends BaseActivity implements ResultCallback {

    public TextView mainStampTitle1, mainPhotoTitle1;
    public TextView todayDateView, todayWeekDayView;
    public TextView weatherView;
    /**
     * Starting value for both the running index and the selected index in the photo branch of
     * onResult; if no photo URL matches the tapped one, sel_idx stays 0.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Formats today's device date as a four-digit year, two-digit month and two-digit day joined
     * by dots; only handleMessage case 30 uses it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
    /**
     * The pattern prints the Korean-locale short weekday name, and the quoted part is copied as
     * literal text after it.
     */
    public final SimpleDateFormat weekDayFormat = new SimpleDateFormat("E'요일'", Locale.KOREA);
    // 지역 리스트
    public ArrayList regionList;

    // 산 리스트
    public ArrayList mountainList, mountainStampList, strollList;
    /**
     * famouseMountainPhotoList also feeds the photo branch of onResult, which builds the viewer's
     * parallel lists from it in the same order.
     */
    public ArrayList famouseMountainList, famouseMountainPhotoList;
    // 내 도장리스트
    public ArrayList myStampList;

    // 회원 피드 리스트
    public ArrayList memberFeedList;
    public RecyclerView themeMountainListView;
    // 테마 산 리스트
    public ArrayList themeMountainList;
    public ThemeMountainAdapter themeMountainAdapter;

    public TextView trackingStatusBtn;
    public TextView challengeTitle1;
    public TextView themeTitle;

    public TextView totalActivityHourTime, totalActivityMinTime;
    public TextView totalDistance;
    public TextView myRegionView, addressView;
    public TextView myRegionSelectView;
    public TextView mountainRouteBt, strollRouteBt;
    public TextView myStampCount;
    public TextView todayDustView;
    public CircularImageView profileView;
    public ImageView trekkingBtnView;
    public ConstraintLayout mainBannerLayout;
    public ImageView mainBannerImage;
    /**
     * bannerLink is set in handleMessage case 10 when a banner image arrives; the banner click
     * listener is expected to read it.
     */
    public String bannerLink = "";
    /**
     * An empty endPopupImage makes onBackPressed fall back to the plain two-button dialog; case 10
     * resets both fields to "" when the server sends no image, so an old image is not reused.
     */
    public String endPopupImage = "";
    public String endPopupLink = "";

    public ConstraintLayout overlayPermissionLayout;

    public EditText mountainSearch;

    public ConstraintLayout mountainListLayout;


    public ConstraintLayout activityLayout;

    //지역별 등산로
    public RegionAdapter regionAdapter;
    public RecyclerView mountainListView;
    public MountainListAdapter mountainAdapter;
    public StrollListAdapter strollAdapter;

    // 백대명산
    public RecyclerView famouseMountainListView;
    public FamouseMountainAdapter famouseMountainAdapter;
    public FamouseMountainPhotoAdapter famouseMountainPhotoAdapter;

    public MeasuredViewPager instagramViewPager;

    public ConstraintLayout trackingStartBtnLayout;
    public CircleAnimIndicator instagramIndicator;
    public Timer slideTimer;
    public InstagramSlideTask instagramSlideTask;
    public InstagramPagerAdapter instagramPagerAdapter;
    public ArrayList instagramList;

    //테마
    public ConstraintLayout themeLayout;

    public MyStampAdapter myStampAdapter;
    public ConstraintLayout myActivityNoLoginLayout, myActivityLoginLayout;
    public ConstraintLayout loginBtnsLayout, stampBtnsLayout;

    public ConstraintLayout loginStampTitleLayout, logoutStampTitleLayout;

    public ConstraintLayout myFeedLayout;
    public MyFeedAdapter myFeedAdapter;
    public ArrayList myFeedList;
    public MemberFeedAdapter memberFeedAdapter;
    public TextView instagramTagContent;

    public RequestManager imageRequestManager;

    /**
     * currentAddress and memberRegion are filled from member info in case 10; memberRegion is also
     * left out of regionList.
     */
    public String currentAddress = "";
    public String memberRegion = "";

    /**
     * selectedRegion is sent as the "region" parameter by loadRegionMountains, so it must be set
     * before that method is called.
     */
    public String selectedRegion = "";
    /**
     * Sent as "list_sort" with every region mountain request; this file only reads it.
     */
    public String listSort = "popular";

    /**
     * pushType and targetUid come from the "bundle" intent extra and stay "" when it is missing,
     * which skips push navigation in onCreate.
     */
    public String pushType = "";
    public String targetUid = "";

    /**
     * Set from Settings.canDrawOverlays in onCreate and set to true again in onActivityResult once
     * the permission is granted.
     */
    public boolean overlayPermitted = false;

    /**
     * Registered in onCreate for three package-scoped actions and unregistered in onDestroy; the
     * registration must stay paired with that call.
     */
    public final DispatchReceiver screenReceiver = new DispatchReceiver(this, 15);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 resultCode is ignored; the overlay permission is checked directly,
        // and only a grant hides the prompt and enables the widget, so a denial leaves the prompt
        // showing.
        if (requestCode == 100) {
            if (Settings.canDrawOverlays(this)) {
                overlayPermitted = true;

                overlayPermissionLayout.setVisibility(View.GONE);
                TrackingUtils.setWidgetEnabled(true);

            }
        }
    }

    @Override
    public final void onResult(Object result) {
        // Branches are chosen by the runtime type of the tapped item; any other type falls through
        // and nothing happens.
        if (result instanceof MountainModel.RegionObj) {
            String regionName = ((MountainModel.RegionObj) result).getRegion_name();
            // The region is marked selected and the views are swapped first, then selectedRegion
            // is set before loadRegionMountains, because that method reads the field when it
            // builds its request.
            selectRegion(regionName);
            myRegionSelectView.setVisibility(View.INVISIBLE);
            myRegionView.setVisibility(View.VISIBLE);

            selectedRegion = regionName;
            loadRegionMountains();
        } else if (result instanceof MountainModel.FamouseMountainObj) {
            MountainModel.FamouseMountainObj it = (MountainModel.FamouseMountainObj) result;
            // Items that carry a link open it in a browser and log a separate event; only items
            // without a link go to the detail screen.
            if (it.getLink() != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(this).logEvent("메인_유투브보기", bundle);

                AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
                analyticsLogger.logEvent("dradelix_main_youtube", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                CommonUtils.openInBrowser(this, it.getLink());
            } else {
                int famouse_uid = it.getFamous_uid();
                // The bracket is escaped because split takes a regex; element 0 is the text before
                // the first bracket, so "Name(Alias)" gives "Name". A name made only of brackets
                // splits to an empty array, so the length check skips such an item and no screen
                // opens.
                String[] arrMntmNm = it.getMntn_nm().split("\\(");
                if (arrMntmNm.length > 0) {
                    // 파이어베이스 이벤트 로그(검색 컨텐츠 키값)
                    Bundle bundle = new Bundle();
                    bundle.putString("content", arrMntmNm[0]);
                    FirebaseAnalytics.getInstance(this).logEvent("백대명산_정보", bundle);

                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
                    analyticsLogger.logEvent("dradelix_famouse_infomation", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                    final Bundle finishBundle = new Bundle();
                    // The int uid is joined to "" so the detail screen gets it as a String extra.
                    finishBundle.putString("uid", "" + famouse_uid);
                    finishBundle.putString("mntn_name", arrMntmNm[0]);

                    openActivity(this, FamouseMountainDetailActivity.class, finishBundle);
                }
            }
        } else if (result instanceof HashMap) {
            HashMap map = (HashMap) result;

            // 파이어베이스 이벤트 로그(검색 컨텐츠 키값)
            Bundle bundle = new Bundle();
            bundle.putString("content", (String) map.get("mntn_name"));

            // Search results are HashMaps and are acted on only when route_gb is present. "m" adds
            // mntn_code, "s" adds stroll_uid, and any other value still opens the detail map with
            // route_gb alone and logs no event.
            if (map.get("route_gb") != null) {
                final Bundle finishBundle = new Bundle();

                String route_gb = (String) map.get("route_gb");
                finishBundle.putString("route_gb", (String) map.get("route_gb"));
                if (TextUtils.equals(route_gb, "m")) {
                    finishBundle.putString("mntn_code", (String) map.get("mntn_code"));
                    FirebaseAnalytics.getInstance(this).logEvent("산검색", bundle);

                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
                    analyticsLogger.logEvent("dradelix_mountain_search", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                } else if (TextUtils.equals(route_gb, "s")) {
                    finishBundle.putString("stroll_uid", (String) map.get("stroll_uid"));
                    FirebaseAnalytics.getInstance(this).logEvent("둘레길검색", bundle);

                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
                    analyticsLogger.logEvent("dradelix_stroll_search", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                }

                openActivity(this, ContentDetailNaverMap.class, finishBundle);

                // After the search result is opened, the mountain adapter gets the full
                // mountainList back and the search panel is cleared and slid away, so returning
                // shows the unfiltered list.
                mountainAdapter.setItems(mountainList);

                mountainSearch.clearFocus();

                // selectTab also empties the search field and re-attaches mountainAdapter, so the
                // list view no longer shows strolls.
                selectTab("mountain");
                CommonUtils.hideWithSlideDown(mountainListLayout);
            }
        } else if (result instanceof MountainModel.PhotoObj) {
            MountainModel.PhotoObj it = (MountainModel.PhotoObj) result;

            // 파이어베이스 이벤트 로그
            FirebaseAnalytics.getInstance(this).logEvent("메인_사진클릭", new Bundle());

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_main_photo", null, new Bundle(), false, AnalyticsConfig.getSessionId());

            // The six lists run in parallel, one entry per photo in list order; empty strings
            // stand in for missing fields so index i matches across all lists in the viewer.
            ArrayList<String> fileList = new ArrayList<>();
            ArrayList<String> sourceTitleList = new ArrayList<>();
            ArrayList<String> sourceLinkList = new ArrayList<>();
            ArrayList<String> trailUidList = new ArrayList<>();
            ArrayList<String> mntnCodeList = new ArrayList<>();
            ArrayList<String> mntnNameList = new ArrayList<>();
            int selectedIndex = DEFAULT_INDEX;

            int index = DEFAULT_INDEX;
            for (MountainModel.PhotoObj photoObj : (ArrayList<MountainModel.PhotoObj>) famouseMountainPhotoList) {
                fileList.add(photoObj.getFile_url());
                String content = "";
                if (!TextUtils.isEmpty(photoObj.getSource_title())) {
                    content = photoObj.getSource_title();
                    sourceTitleList.add(content);
                } else {
                    sourceTitleList.add("");
                }
                if (!TextUtils.isEmpty(photoObj.getSource_link())) {
                    content = photoObj.getSource_link();
                    sourceLinkList.add(content);
                } else {
                    sourceLinkList.add("");
                }
                if (!TextUtils.isEmpty(photoObj.getMntn_code())) {
                    content = photoObj.getMntn_code();
                    mntnCodeList.add(content);
                } else {
                    mntnCodeList.add("");
                }
                if (!TextUtils.isEmpty(photoObj.getMntn_nm())) {
                    content = photoObj.getMntn_nm();
                    mntnNameList.add(content);
                } else {
                    mntnNameList.add("");
                }
                // trail_uid is turned into a String when present and "" otherwise, which keeps
                // this list the same length as fileList.
                trailUidList.add(photoObj.getTrail_uid() != null ? "" + photoObj.getTrail_uid() : "");

                // selectedIndex is the last photo whose file_url equals the tapped one; a tap on
                // the third photo gives sel_idx 2, and with duplicate URLs the later match wins.
                if (photoObj.getFile_url().equals(it.getFile_url())) selectedIndex = index;
                index++;
            }

            final Bundle finishBundle = new Bundle();
            finishBundle.putSerializable("file_list", fileList);
            finishBundle.putSerializable("source_title_list", sourceTitleList);
            finishBundle.putSerializable("source_link_list", sourceLinkList);
            finishBundle.putSerializable("trail_uid_list", trailUidList);
            finishBundle.putSerializable("mntn_code", mntnCodeList);
            finishBundle.putSerializable("mntn_name", mntnNameList);
            finishBundle.putInt("sel_idx", selectedIndex);

            openActivity(this, ImageViewPager.class, finishBundle);
        } else if (result instanceof MountainModel.ChallengeObj) {
            MountainModel.ChallengeObj it = (MountainModel.ChallengeObj) result;

            Bundle bundle = new Bundle();
            bundle.putString("content", it.getMntn_nm());
            FirebaseAnalytics.getInstance(this).logEvent("메인_도장깨기클릭", bundle);

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_main_stamp", null, new Bundle(), false, AnalyticsConfig.getSessionId());

            // A stamp item with a mountain code opens the route detail map; without one, its
            // coordinates and famous uid go to the famous mountain map as strings.
            if (!TextUtils.isEmpty(it.getMntn_code())) {
                final Bundle finishBundle = BundleUtils.of("route_gb", "m");
                finishBundle.putString("mntn_code", it.getMntn_code());
                openActivity(this, ContentDetailNaverMap.class, finishBundle);
            } else {
                final Bundle finishBundle = new Bundle();
                finishBundle.putString("latitude", "" + it.getLatitude());
                finishBundle.putString("longitude", "" + it.getLongitude());
                finishBundle.putString("famous_uid", "" + it.getFamous_uid());

                openActivity(this, FamouseMountainMapNaverActivity.class, finishBundle);
            }
        } else if (result instanceof MountainModel.CommentObj) {
            MountainModel.CommentObj it = (MountainModel.CommentObj) result;

            // 파이어베이스 이벤트 로그
            FirebaseAnalytics.getInstance(this).logEvent("메인_댓글보기", new Bundle());

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_main_comment", null, new Bundle(), false, AnalyticsConfig.getSessionId());

            final Bundle finishBundle = new Bundle();
            finishBundle.putString("uid", "" + it.getTrail_uid());
            openActivity(this, FeedDetailNaverActivity.class, finishBundle);
        } else if (result instanceof MountainModel.ThemeMountainObj) {
            MountainModel.ThemeMountainObj it = (MountainModel.ThemeMountainObj) result;

            String mntn_nm = it.getMntn_nm();

            Bundle bundle = BundleUtils.of("content", mntn_nm);
            FirebaseAnalytics.getInstance(this).logEvent("메인_테마", bundle);

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_main_theme", null, new Bundle(), false, AnalyticsConfig.getSessionId());

            // Same routing as the stamp branch, but the theme branch also passes the mountain name
            // to the famous mountain map.
            if (!TextUtils.isEmpty(it.getMntn_code())) {
                final Bundle finishBundle = BundleUtils.of("route_gb", "m");
                finishBundle.putString("mntn_code", it.getMntn_code());
                openActivity(this, ContentDetailNaverMap.class, finishBundle);
            } else {
                final Bundle finishBundle = new Bundle();
                finishBundle.putString("latitude", "" + it.getLatitude());
                finishBundle.putString("longitude", "" + it.getLongitude());
                finishBundle.putString("famous_uid", "" + it.getFamous_uid());
                finishBundle.putString("mntn_name", mntn_nm);

                openActivity(this, FamouseMountainMapNaverActivity.class, finishBundle);
            }
        } else if (result instanceof MemberModel.TrailObj) {
            MemberModel.TrailObj it = (MemberModel.TrailObj) result;

            // 파이어베이스 이벤트 로그
            FirebaseAnalytics.getInstance(this).logEvent("메인_내피드상세", new Bundle());

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(this, null);
            analyticsLogger.logEvent("dradelix_main_myfeed_detail", null, new Bundle(), false, AnalyticsConfig.getSessionId());

            // A trail from the user's feed opens feed detail by its own uid, while a comment item
            // above opens it by its trail_uid.
            final Bundle finishBundle = new Bundle();
            finishBundle.putString("uid", "" + it.getUid());
            openActivity(this, FeedDetailNaverActivity.class, finishBundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_renewal);
        loadingLayout = findViewById(R.id.loadingLayout);

        // The light status bar flag is OR-ed with the existing flags so they are kept, and with a
        // white bar the status icons show dark.
        View root = getWindow().getDecorView();
        root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        // Push data arrives in a nested "bundle" extra; missing keys default to "" so the push
        // checks below stay false.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            pushType = bundle.getString("pushType", "");
            targetUid = bundle.getString("targetUid", "");
        }

        // One Glide RequestManager bound to this activity is shared by every image adapter and by
        // the image loads in handleMessage.
        imageRequestManager = Glide.with(this);

        trekkingBtnView = findViewById(R.id.trekkingBtnView);
        NestedScrollView mainScrollView = findViewById(R.id.mainScrollView);

        mountainListLayout = findViewById(R.id.mountainListLayout);

        activityLayout = findViewById(R.id.activityLayout);

        myRegionView = findViewById(R.id.myRegionView);
        myRegionSelectView = findViewById(R.id.myRegionSelectView);
        profileView = findViewById(R.id.profileView);
        profileView.setOnClickListener(new MainOneClickListener(this, 0));

        TextView loginBt = findViewById(R.id.loginBt);
        loginBt.setOnClickListener(new MainOneClickListener(this, 9));

        myRegionView.setOnClickListener(new MainOneClickListener(this, 13));

        // 지역별 리스트 설정
        regionList = new ArrayList();
        // regionList is handed to the adapter here; case 10 later clears and refills this same
        // list and then calls notifyDataSetChanged.
        LinearLayoutManager regionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        regionAdapter = new RegionAdapter(regionList, this);
        RecyclerView regionListView = findViewById(R.id.regionListView);
        regionListView.setAdapter(regionAdapter);
        regionListView.setLayoutManager(regionLayoutManager);

        // 산 리스트 설정
        mountainList = new ArrayList();
        mountainStampList = new ArrayList();
        LinearLayoutManager mountainLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The mountain adapter starts with its own empty list instead of mountainList; its rows
        // come only through setItems in case 30, on search close, and in onResult.
        mountainAdapter = new MountainListAdapter(new ArrayList(), this);
        mountainListView = findViewById(R.id.mountainListView);
        mountainListView.setAdapter(mountainAdapter);
        mountainListView.setLayoutManager(mountainLayoutManager);

        // 둘레길 리스트 설정
        strollList = new ArrayList();
        // The stroll adapter is not attached to any view here; selectTab("stroll") puts it into
        // mountainListView in place of the mountain adapter.
        strollAdapter = new StrollListAdapter(strollList, this);

        // 백대명산 리스트 설정
        famouseMountainList = new ArrayList();
        LinearLayoutManager famouseMountainLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        famouseMountainAdapter = new FamouseMountainAdapter(imageRequestManager, famouseMountainList, this);
        famouseMountainListView = findViewById(R.id.famouseMountainListView);
        famouseMountainListView.setAdapter(famouseMountainAdapter);
        famouseMountainListView.setLayoutManager(famouseMountainLayoutManager);

        // 백대명산 사진 리스트 설정
        famouseMountainPhotoList = new ArrayList();
        LinearLayoutManager famouseMountainPhotoLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        famouseMountainPhotoAdapter = new FamouseMountainPhotoAdapter(imageRequestManager, famouseMountainPhotoList, this);
        RecyclerView mountainPhotoListView = findViewById(R.id.mountainPhotoListView);
        mountainPhotoListView.setAdapter(famouseMountainPhotoAdapter);
        mountainPhotoListView.setLayoutManager(famouseMountainPhotoLayoutManager);

        loginStampTitleLayout = findViewById(R.id.loginStampTitleLayout);
        logoutStampTitleLayout = findViewById(R.id.logoutStampTitleLayout);
        myStampCount = findViewById(R.id.myStampCount);

        // 나의 스탬프 이벤트
        myStampList = new ArrayList();
        ConstraintLayout stampEventLayout = findViewById(R.id.myStampLayout);
        // 각종 이벤트 참여 제어 on/off
        if (TextUtils.equals("Y", TrackingUtils.getPreferences().getString("StampEvent", "N")))
            stampEventLayout.setVisibility(View.VISIBLE);
        else stampEventLayout.setVisibility(View.GONE);

        LinearLayoutManager stampLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myStampAdapter = new MyStampAdapter(myStampList);
        RecyclerView myStampListView = findViewById(R.id.myStampListView);
        myStampListView.setAdapter(myStampAdapter);
        myStampListView.setLayoutManager(stampLayoutManager);

        View clickBt = findViewById(R.id.myStampHisBt);
        clickBt.setOnClickListener(new MainOneClickListener(this, 14));
        View requestGiftBt = findViewById(R.id.requestGiftBt);
        requestGiftBt.setOnClickListener(new MainOneClickListener(this, 15));

        myFeedLayout = findViewById(R.id.myFeedLayout);
        // 내 피드
        myFeedList = new ArrayList();
        LinearLayoutManager myFeedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myFeedAdapter = new MyFeedAdapter(imageRequestManager, myFeedList, this);
        RecyclerView myFeedListView = findViewById(R.id.myFeedListView);
        myFeedListView.setAdapter(myFeedAdapter);
        myFeedListView.setLayoutManager(myFeedLayoutManager);

        View feedMore = findViewById(R.id.myFeedMore);
        feedMore.setOnClickListener(new MainOneClickListener(this, 16));

        // 회원 피드
        memberFeedList = new ArrayList();
        LinearLayoutManager memberFeedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        memberFeedAdapter = new MemberFeedAdapter(imageRequestManager, memberFeedList, this);
        RecyclerView memberFeedListView = findViewById(R.id.memberFeedListView);
        memberFeedListView.setAdapter(memberFeedAdapter);
        memberFeedListView.setLayoutManager(memberFeedLayoutManager);

        View memberFeedMore = findViewById(R.id.memberFeedMore);
        memberFeedMore.setOnClickListener(new MainOneClickListener(this, 17));

        // One Timer serves the auto-slide task for the lifetime of the activity; it is cancelled
        // and nulled in onDestroy.
        slideTimer = new Timer();
        instagramList = new ArrayList();
        final EdgeCalculator edgeCalculator = new EdgeCalculator(this, 1);
        instagramPagerAdapter = new InstagramPagerAdapter(this, imageRequestManager, instagramList, edgeCalculator);
        instagramViewPager = findViewById(R.id.instagramViewPager);
        instagramViewPager.setAdapter(instagramPagerAdapter);
        instagramIndicator = findViewById(R.id.instagramViewPagerIndicator);

        instagramViewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        instagramTagContent = findViewById(R.id.instagramTagContent);

        View instagramGoBtnLayout = findViewById(R.id.instagramGoBtnLayout);
        instagramGoBtnLayout.setOnClickListener(new MainOneClickListener(this, 18));

        // 테마 산
        themeMountainList = new ArrayList();
        LinearLayoutManager themeMountainLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        themeMountainAdapter = new ThemeMountainAdapter(imageRequestManager, themeMountainList, this);

        themeMountainListView = findViewById(R.id.themeMountainListView);
        // Nested scrolling is off so the horizontal list does not fight the outer
        // NestedScrollView, and the PagerSnapHelper stops each fling on a single item.
        themeMountainListView.setNestedScrollingEnabled(false);
        themeMountainListView.setAdapter(themeMountainAdapter);
        themeMountainListView.setLayoutManager(themeMountainLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(themeMountainListView);

        mountainSearch = findViewById(R.id.mountainSearch);
        mountainSearch.addTextChangedListener(new SearchTextWatcher(this, 2));

        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // height is the display height minus 70dp in pixels; with a 2000-pixel display where 70dp
        // comes to 210 pixels, the search and filter listeners get 1790.
        int height = outSize.y - CommonUtils.dpToPx(this, 70.0F);
        mountainSearch.setOnTouchListener(new SearchTouchListener(this, height));

        View filterDropBt = findViewById(R.id.mainStampFilter);
        filterDropBt.setOnClickListener(new StampFilterClickListener(height, 1, this));

        trackingStartBtnLayout = findViewById(R.id.trackingStartBtnLayout);
        trackingStartBtnLayout.setOnClickListener(new MainOneClickListener(this, 19));
        trackingStatusBtn = findViewById(R.id.trackingStatusBtn);
        trackingStatusBtn.setOnClickListener(new MainOneClickListener(this, 1));

        challengeTitle1 = findViewById(R.id.challengeTitle1);
        mainStampTitle1 = findViewById(R.id.mainStampTitle1);
        mainPhotoTitle1 = findViewById(R.id.mainPhotoTitle1);
        myActivityNoLoginLayout = findViewById(R.id.myActivityNoLoginLayout);
        myActivityLoginLayout = findViewById(R.id.myActivityLoginLayout);
        stampBtnsLayout = findViewById(R.id.stampBtnsLayout);
        loginBtnsLayout = findViewById(R.id.loginBtnsLayout);
        loginBtnsLayout.setOnClickListener(new MainOneClickListener(this, 2));
        myActivityNoLoginLayout.setOnClickListener(new MainOneClickListener(this, 3));

        themeLayout = findViewById(R.id.themeLayout);
        themeTitle = findViewById(R.id.themeTitle);
        totalActivityHourTime = findViewById(R.id.totalActivityHourTime);
        totalActivityMinTime = findViewById(R.id.totalActivityMinTime);
        totalDistance = findViewById(R.id.totalDistance);
        addressView = findViewById(R.id.addressView);
        todayDateView = findViewById(R.id.todayDateView);
        todayWeekDayView = findViewById(R.id.todayWeekDayView);
        todayDustView = findViewById(R.id.todayDustView);
        weatherView = findViewById(R.id.weatherView);

        mountainRouteBt = findViewById(R.id.mountainRouteBt);
        strollRouteBt = findViewById(R.id.strollRouteBt);

        mountainRouteBt.setOnClickListener(new MainOneClickListener(this, 4));
        strollRouteBt.setOnClickListener(new MainOneClickListener(this, 5));

        View notificationBt = findViewById(R.id.notificationBtLayout);
        notificationBt.setOnClickListener(new MainOneClickListener(this, 6));

        EditText blogSearch = findViewById(R.id.blogSearch);
        blogSearch.setOnEditorActionListener(new BlogSearchEditorListener(this, blogSearch));
        ImageView blogSearchBtn = findViewById(R.id.blogSearchBtn);
        blogSearchBtn.setOnClickListener(new ClickDispatcher(14, this, blogSearch));

        mainBannerLayout = findViewById(R.id.mainBannerLayout);//메인 배너
        mainBannerImage = findViewById(R.id.mainBannerImage);
        mainBannerImage.setOnClickListener(new MainOneClickListener(this, 7));
        // The banner starts hidden and is shown only when case 10 gets a non-empty banner image.
        mainBannerLayout.setVisibility(View.GONE);

        // Push routing runs only here in onCreate; type "1" opens a web page with member values as
        // query parameters, type "2" opens a feed by targetUid, and both need a non-empty
        // targetUid.
        if (!TextUtils.isEmpty(pushType)) {
            // 알림 > 소식
            if ("1".equals(pushType) && !TextUtils.isEmpty(targetUid)) {
                final Bundle bundle2 = new Bundle();
                bundle2.putString("title", getString(R.string.my_app_name));
                bundle2.putString("url", "https://service.example/m/notiDetail.do");
                // The nickname is URL-encoded, so one with '&', '=' or a space stays one value.
                bundle2.putString("url_param", "uid=" + targetUid + "&member_id=" + TrackingUtils.getMemberId() +
                        "&ad_id=" + TrackingUtils.getAdIdNo() + "&nick_name=" + Uri.encode(TrackingUtils.getNickName()));
                openActivity(this, CommonWebViewActivity.class, bundle2);
            }
            // 알림 > 게시글
            if ("2".equals(pushType) && !TextUtils.isEmpty(targetUid)) {
                final Bundle finishBundle = new Bundle();
                finishBundle.putString("uid", targetUid);
                openActivity(this, FeedDetailNaverActivity.class, finishBundle);
            }
        }

        View famouseFilterDropBt = findViewById(R.id.famouseMountainFilter);
        famouseFilterDropBt.setOnClickListener(new MainOneClickListener(this, 8));

        // Registration needs the @Subscribe method onMessageEvent below; onDestroy unregisters it
        // so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);

        // The action names are built from the package name, so only matching in-app broadcasts
        // reach the receiver, and RECEIVER_NOT_EXPORTED keeps other apps from sending them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".ACTIVITT_START");
        intentFilter.addAction(getPackageName() + ".STOP_SERVICE");
        intentFilter.addAction(getPackageName() + ".ACTIVITT_PROGRESS");
        ContextUtils.registerReceiver(this, screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        // 메인 팝업 체크
        HashMap<String, String> introPopupParam = ApiClient.defaultParams();
        ApiClient.client.create(IntroPopupApi.class)
                .fetchIntroPopup(introPopupParam)
                .enqueue(new IntroPopupCallback(this));

        // Several requests are started in a row without waiting on each other, so their results
        // can come back in any order.
        loadNearbyData();

        HashMap<String, String> params2 = ApiClient.defaultParams();
        params2.put("latitude", TrackingUtils.getLatitude());
        params2.put("longitude", TrackingUtils.getLongitude());

        ApiClient.client.create(ContentService.class)
                .getMainInfo(params2)
                .enqueue(new ApiResultCallback(this, 1));

        // 토큰 변경 시 서버 업데이트
        if (!TextUtils.equals(TrackingUtils.getPreferences().getString("FcmToken", ""), TrackingUtils.getNewFcmToken())) {
            HashMap<String, String> params3 = ApiClient.defaultParams();
            params3.put("message_key", TrackingUtils.getNewFcmToken());
            ApiClient.client.create(ApiService.class)
                    .updateFcmToken(params3)
                    .enqueue(new ApiResultCallback(this, 4));

        }

        // updateLoginView touches the profile view, the login and stamp layouts, myStampList and
        // myStampAdapter, so it must run after all of them are set up above.
        updateLoginView();

        // Overlay 권한 뷰 설정
        overlayPermissionLayout = findViewById(R.id.overlayPermissionLayout);
        ImageView guideImageView = findViewById(R.id.overlayGuideImage);
        TextView overlayPermissionBt = findViewById(R.id.overlayPermissionBt);
        // Devices on Android 11 (API 30) or later get a different overlay guide image from older
        // ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Glide.with(this).load(R.drawable.overlay_permission_11_up).into(guideImageView);
        } else {
            Glide.with(this).load(R.drawable.overlay_permission_10_down).into(guideImageView);
        }
        overlayPermissionBt.setOnClickListener(new MainOneClickListener(this, 10));

        // The stored overlay flag is refreshed on every create, so a permission granted or revoked
        // outside the app is picked up here.
        overlayPermitted = Settings.canDrawOverlays(this);
        boolean testDevice = false;
        try {
            // 테스트 기기 여부 확인
            if (!TextUtils.isEmpty(TrackingUtils.getPreferences().getString("TestDevices", ""))
                    && TrackingUtils.getPreferences().getString("TestDevices", "").contains(TrackingUtils.getAdIdNo())) {
                testDevice = true;
                TrackingUtils.loggingEnabled = true;
            }
            TrackingUtils.initialize(this);
        } catch (Exception e) {

        }

        // The two extra buttons get click handlers only on a test device; elsewhere they have
        // none.
        if (testDevice) {
            View promotionBt = findViewById(R.id.textBt1);
            promotionBt.setOnClickListener(new MainOneClickListener(this, 11));

            View pushBt = findViewById(R.id.textBt2);
            pushBt.setOnClickListener(new MainOneClickListener(this, 12));
        }

        // 전면 광고 표출 제어 값 on/off
        if (TextUtils.equals("Y", TrackingUtils.getPreferences().getString("ShowFullAd", "N"))) {
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            AdRequest listener = new AdRequest(requestBuilder);

            InterstitialAdLoader.load(
                    this,
                    TrackingUtils.getPreferences().getString("AdmobFullId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"),
                    listener,
                    new FullAdListener(this)
            );
        }

        // 배너 광고 표출 제어 값 on/off
        if (TextUtils.equals("Y", TrackingUtils.getShowBannerAd())) {
            LinearLayout bannerContainer = findViewById(R.id.admobMainBannerLayout);
            LinearLayout houseAdLayout = findViewById(R.id.houseAdLayout);

            // 배너 광고 타입 제어 값
            if (TextUtils.equals("A", TrackingUtils.getPreferences().getString("BannerAdType", "N"))) {
                ActivityRef bannerLoader = new ActivityRef(this, bannerContainer, houseAdLayout);
                if (TextUtils.equals("admob", TrackingUtils.getPreferences().getString("AdPriority", "admob"))) {
                    bannerLoader.showAdmobBanner();
                } else {
                    bannerLoader.showOtherBanner();
                }
            } else if (TextUtils.equals("C", TrackingUtils.getPreferences().getString("BannerAdType", "N"))) {
                houseAdLayout.setVisibility(View.GONE);
                WebView webView = new CoupangBannerView(this, bannerContainer).webView;
                webView.loadUrl("file:///android_asset/coupang.html");
            }
        }

        // 활동 알람 설정
        if (TextUtils.equals("Y", TrackingUtils.getPreferences().getString("AlarmYn", "Y"))) {
            if (!CommonUtils.isAlarmScheduled(getApplicationContext())) {
                CommonUtils.scheduleRandomAlarm(getApplicationContext());
            }
        } else if (CommonUtils.isAlarmScheduled(getApplicationContext())) {
            // 등록된 알람 해제
            Context applicationContext = getApplicationContext();
            Intent alarmIntent = new Intent(applicationContext, AlarmWakeupReceiver.class);
            // AlarmManager.cancel matches a PendingIntent by its request code and intent, so the
            // code used here (0 on Android 12 and up, 4416 below) must match the one used when the
            // alarm was scheduled, or the alarm keeps firing.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(applicationContext, 4416, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // All cleanup steps share one try, so an exception from an earlier step skips the later
        // ones, including the STOP_SERVICE broadcast.
        try {
            EventBus.getDefault().unregister(this);

            if (slideTimer != null) {
                slideTimer.cancel();
                slideTimer = null;
            }

            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }

            // The STOP_SERVICE broadcast goes out as the activity is destroyed; its own receiver
            // is already unregistered at this point.
            Intent intent = new Intent();
            intent.setAction(getPackageName() + ".STOP_SERVICE");
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            Intent intent = new Intent();
            // The GONE_OVERLAY broadcast goes out each time the screen returns to the foreground,
            // matching the SHOW_OVERLAY sent when back sends the user home.
            intent.setAction(getPackageName() + ".GONE_OVERLAY");
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent only makes later getIntent calls see the new intent; the push routing in
        // onCreate is not run again for it.
        setIntent(intent);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The whole switch sits in one try, so a wrong or null msg.obj in any case is printed and
        // the rest of that case is skipped; a what value with no case does nothing.
        try {
            switch (msg.what) {
                case -1: {
                    hideLoading();

                    String result = (String) msg.obj;
                    // A non-empty message from msg.obj is shown as is; an empty or null one falls
                    // back to the generic error string.
                    if (!TextUtils.isEmpty(result)) showMessage(result);
                    else showMessage(getString(R.string.comm_error));
                    break;
                }
                case 10: {
                    // Login views are refreshed first, then the member fields are read; a missing
                    // member object throws here and the catch ends the case.
                    updateLoginView();

                    MemberModel resultData = (MemberModel) msg.obj;
                    MemberModel.MemberObj memberObj = resultData.getMemberInfo();
                    currentAddress = memberObj.getCurrent_address();
                    memberRegion = memberObj.getRegion();
                    myRegionView.setText(memberRegion);
                    myRegionSelectView.setText(memberRegion);

                    if (!TextUtils.isEmpty(memberObj.getProfile_file_url())) {
                        imageRequestManager.load(memberObj.getProfile_file_url()).into(profileView);
                    }

                    // 회원지역을 제외한 지역 리스트
                    regionList.clear();
                    String[] regionArr = {
                            "강원권",
                            "경기권",
                            "경남권",
                            "경북권",
                            "전남권",
                            "전북권",
                            "제주권",
                            "충남권",
                            "충북권"
                    };
                    MountainModel newMountainModel = new MountainModel();
                    for (String item : regionArr) {
                        if (!TextUtils.equals(memberRegion, item)) {
                            MountainModel.RegionObj region = newMountainModel.getNewRegionObj();
                            region.setSelected(false);
                            region.setRegion_name(item);
                            regionList.add(region);
                        }
                    }
                    regionAdapter.notifyDataSetChanged();

                    // selectedRegion is reset to the member's region before loadRegionMountains
                    // below reads it, so any region picked earlier is dropped.
                    selectedRegion = memberRegion;
                    addressView.setText(currentAddress);

                    // 기록 업데이트
                    if (resultData.getTotalActivityTime() != null) {
                        // The formatted duration is split on ":" and the first two parts fill the
                        // hour and minute views; a null total shows "0" for both.
                        String[] arrTime = CommonUtils.formatDurationShort(resultData.getTotalActivityTime()).split(":");
                        totalActivityHourTime.setText(arrTime[0]);
                        totalActivityMinTime.setText(arrTime[1]);
                    } else {
                        totalActivityHourTime.setText("0");
                        totalActivityMinTime.setText("0");
                    }

                    if (resultData.getTotalDistance() != null) {
                        totalDistance.setText("" + resultData.getTotalDistance());
                    } else {
                        totalDistance.setText("기록없음");
                    }

                    // 도장깨기 리스트
                    if (TextUtils.equals("Y", TrackingUtils.getLogin())) {
                        HashMap params = ApiClient.defaultParams();
                        params.put("allDataYn", "Y");
                        ApiClient.client.create(ApiService.class)
                                .getStampList(params)
                                .enqueue(new ApiResultCallback(this, 3));

                        loadMainList(true);
                    }

                    // 지역별 등산로 리스트 호출
                    loadRegionMountains();

                    // The banner is shown only when an image URL arrives; a later message without
                    // one leaves the earlier banner on screen.
                    if (!TextUtils.isEmpty(resultData.getBannerImg())) {
                        mainBannerLayout.setVisibility(View.VISIBLE);
                        imageRequestManager.load(resultData.getBannerImg()).into(mainBannerImage);
                        bannerLink = resultData.getBannerLink();
                    }

                    if (!TextUtils.isEmpty(resultData.getEndPopupImg())) {
                        endPopupImage = resultData.getEndPopupImg();
                        endPopupLink = resultData.getEndPopupLink();
                    } else {
                        endPopupImage = "";
                        endPopupLink = "";
                    }
                    break;
                }
                case 20: {
                    MountainModel resultData = (MountainModel) msg.obj;
                    instagramTagContent.setText(resultData.getInstagramTag());

                    if (resultData.getInstagramListList() != null) {
                        // New items are appended, so each case 20 message adds to instagramList
                        // instead of replacing it.
                        instagramList.addAll(resultData.getInstagramListList());

                        // 페이저 어댑터 갱신 알림
                        instagramPagerAdapter.notifyDataSetChanged();

                        instagramIndicator.removeAllViews();
                        // The indicator is cleared and rebuilt with one dot per item.
                        instagramIndicator.setupDots(instagramList.size());
                        if (instagramList.size() > 0) {
                            // totalCount is the last page index. The old task is cancelled and a
                            // new one made, because a cancelled TimerTask cannot be scheduled
                            // again. With 1 item totalCount is 0 and no slide is scheduled; with 4
                            // items it is 3 and pages advance every 3000 ms after a 3000 ms delay.
                            int totalCount = instagramList.size() - 1;

                            if (instagramSlideTask != null) {
                                instagramSlideTask.cancel();
                                instagramSlideTask = null;
                            }

                            instagramSlideTask = new InstagramSlideTask(this, totalCount);
                            if (totalCount > 0) {
                                slideTimer.schedule(instagramSlideTask, 3000, 3000);
                            }
                        }
                    }
                    break;
                }
                case 30: {
                    MountainModel resultData = (MountainModel) msg.obj;

                    // A null trekking button image from the server falls back to the bundled
                    // drawable.
                    if (resultData.getTrekking_button_img() != null) {
                        imageRequestManager.load(resultData.getTrekking_button_img()).into(trekkingBtnView);
                    } else {
                        imageRequestManager.load(R.drawable.btn_trekking_fall).into(trekkingBtnView);
                    }

                    challengeTitle1.setText(Html.fromHtml(resultData.getMainFamousTitle1()));
                    mainStampTitle1.setText(Html.fromHtml(resultData.getMainStampTitle1()));
                    mainPhotoTitle1.setText(Html.fromHtml(resultData.getMainPhotoTitle1()));

                    // Mountain and stroll results are appended, and the mountain adapter then gets
                    // the whole accumulated mountainList.
                    if (resultData.getMountainList() != null) mountainList.addAll(resultData.getMountainList());
                    if (resultData.getMountainStampList() != null) mountainStampList.addAll(resultData.getMountainStampList());
                    mountainAdapter.setItems(mountainList);

                    if (resultData.getFamouseMountainPhotoList() != null) {
                        famouseMountainPhotoList.addAll(resultData.getFamouseMountainPhotoList());
                        famouseMountainPhotoAdapter.notifyDataSetChanged();
                    }

                    if (resultData.getStrollList() != null) {
                        strollList.addAll(resultData.getStrollList());
                        strollAdapter.notifyDataSetChanged();
                    }
                    todayDustView.setText(resultData.getDusty());
                    weatherView.setText(resultData.getTemperature() + " ℃");
                    String sky = resultData.getSky();

                    showWeatherIcon(sky);

                    // The date and weekday come from the device clock when the message is handled,
                    // not from the server.
                    Calendar calendar = Calendar.getInstance();
                    Date time = calendar.getTime();
                    String dateStr = dateFormat.format(time);
                    String weekDayStr = weekDayFormat.format(time);
                    todayDateView.setText(dateStr);
                    todayWeekDayView.setText(weekDayStr);

                    // loadMainList(false) asks for the general feed, not the user's own; the
                    // own-feed request goes out from case 10 for logged-in members.
                    loadMainList(false);
                    break;
                }
                case 40: {
                    MountainModel resultData = (MountainModel) msg.obj;

                    // 백대명산 등록
                    famouseMountainList.clear();
                    famouseMountainList.addAll(resultData.getFamouseMountainList());
                    famouseMountainAdapter.notifyDataSetChanged();
                    famouseMountainListView.scrollToPosition(0);

                    break;
                }
                case 50: {
                    NotiModel.NotiObj notiObj = (NotiModel.NotiObj) msg.obj;
                    // A popup is considered only when it carries a non-empty uid.
                    if (notiObj != null && !TextUtils.isEmpty(notiObj.getUid())) {
                        String url = notiObj.getIntro_url();
                        // Member ID and nickname are substituted, as given, only into URLs on these
                        // two hosts.
                        if (url != null && (url.contains("service.example") || url.contains("portal.example"))) {
                            url = url.replace("%member_id%", TrackingUtils.getMemberId());
                            url = url.replace("%nick_name%", TrackingUtils.getNickName());
                            notiObj.setIntro_url(url);
                        }

                        TrackingUtils.getPreferences().getString("IntroPopupUid", "");
                        // 하루에 한번만 보여주기
                        String nowDate = CommonUtils.formatNow("yyyyMMdd");
                        String dateString = TrackingUtils.getPreferences().getString("IntroPopupClickDate", "");
                        if (!TextUtils.equals(nowDate, dateString)) {
                            PopupDisplayer.show(this, notiObj, new ActivityStopper(this));
                        }
                    }
                    break;
                }
                case 60: {
                    final MountainModel mountainResult = (MountainModel) msg.obj;

                    // 테마 산 등록
                    if (mountainResult.getThemeMountainList() != null && mountainResult.getThemeMountainList().size() > 0) {
                        MountainModel.ThemeMountainObj topData = mountainResult.getThemeMountainList().get(0);
                        themeTitle.setText(CommonUtils.fromHtml(topData.getTheme_name()));
                        themeLayout.setVisibility(View.VISIBLE);

                        // Theme mountains are appended, so a repeated message would list them
                        // twice.
                        themeMountainList.addAll(mountainResult.getThemeMountainList());
                        themeMountainAdapter.notifyDataSetChanged();
                    } else {
                        themeLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                case 70: {
                    final MemberModel myStampResult = (MemberModel) msg.obj;

                    myStampList.clear();
                    myStampList.addAll(myStampResult.getChallengeList());
                    // The count is set before padding, so it shows the real number of stamps; 3
                    // stamps display "3" and get 7 blank-name placeholders for 10 slots, while 12
                    // stamps get no padding.
                    myStampCount.setText(myStampList.size() + "");
                    // 10개 미만일 때 빈 항목 채워넣기

                    if (myStampList.size() < 10) {
                        int count = 10 - myStampList.size();
                        for (int i = 0; i < count; i++) {
                            MemberModel.ChallengeObj temp = new MemberModel().getNewChallengeObj();
                            temp.setMntn_nm("");
                            myStampList.add(temp);
                        }
                    }
                    myStampAdapter.notifyDataSetChanged();
                    break;
                }
                case 80: {
                    final MemberModel myTrailResult = (MemberModel) msg.obj;

                    myFeedList.clear();
                    myFeedList.addAll(myTrailResult.getTrailList());
                    // The section is shown only when the user has at least one feed item, which
                    // overrides the VISIBLE that updateLoginView sets for logged-in members.
                    if (myFeedList.size() > 0) myFeedLayout.setVisibility(View.VISIBLE);
                    else myFeedLayout.setVisibility(View.GONE);
                    myFeedAdapter.notifyDataSetChanged();
                    break;
                }
                case 90: {
                    final MemberModel trailResult = (MemberModel) msg.obj;
                    // The member feed list is replaced as a whole on each result.
                    memberFeedList.clear();
                    memberFeedList.addAll(trailResult.getTrailList());
                    memberFeedAdapter.notifyDataSetChanged();

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the first page of trails near the stored coordinates; with myLoading true,
     * "search_gubun" is "my" for the user's own trails, and the same flag goes to MainFeedCallback
     * so it can tell the two requests apart.
     */
    public final void loadMainList(boolean myLoading) {
        // 피드 목록 요청 (myLoading 이면 내 피드)
        HashMap<String, String> myTrailParams = ApiClient.defaultParams();
        myTrailParams.put("pageIdx", "1");
        myTrailParams.put("latitude", TrackingUtils.getLatitude());
        myTrailParams.put("longitude", TrackingUtils.getLongitude());
        myTrailParams.put("where", "main");
        if (myLoading) myTrailParams.put("search_gubun", "my");

        ApiClient.client.create(ApiService.class)
                .getTrailList(myTrailParams)
                .enqueue(new MainFeedCallback(this, myLoading));
    }

    /**
     * selectedRegion and listSort are read when the request is built, so callers set them first;
     * an empty selectedRegion is sent as an empty "region" value.
     */
    public final void loadRegionMountains() {
        // 지역별 등산로 목록 요청
        HashMap<String, String> params = ApiClient.defaultParams();
        params.put("region", selectedRegion);
        params.put("list_sort", listSort);
        ApiClient.client.create(ContentService.class)
                .getRegionMountainList(params)
                .enqueue(new ApiResultCallback(this, 2));
    }

    /**
     * Requests member info with the stored coordinates; onCreate calls it, and so does
     * onMessageEvent after a login or feed refresh.
     */
    public final void loadNearbyData() {
        HashMap<String, String> params = ApiClient.defaultParams();
        params.put("latitude", TrackingUtils.getLatitude());
        params.put("longitude", TrackingUtils.getLongitude());
        ApiClient.client.create(ApiService.class)
                .getMemberInfo(params)
                .enqueue(new ApiResultCallback(this, 0));
    }

    /**
     * Logs the tag tap with the name as "content" and opens the blog screen with the same name as
     * "mntn_name".
     */
    public final void openMountainBlog(String titleName) {
        Bundle bundle = BundleUtils.of("content", titleName);
        FirebaseAnalytics.getInstance(this).logEvent("메인_블로그태그", bundle);
        final Bundle finishBundle = new Bundle();
        finishBundle.putString("mntn_name", titleName);

        openActivity(this, MountainBlogActivity.class, finishBundle);
    }

    public final void updateLoginView() {
        String login = TrackingUtils.getLogin();
        // Any login value other than "Y", null included, is treated as logged out.
        if (!TextUtils.equals("Y", login)) {
            profileView.setImageResource(R.drawable.btn_me);
            myFeedLayout.setVisibility(View.GONE);
            myActivityLoginLayout.setVisibility(View.GONE);
            myActivityNoLoginLayout.setVisibility(View.VISIBLE);
            loginStampTitleLayout.setVisibility(View.GONE);
            logoutStampTitleLayout.setVisibility(View.VISIBLE);
            loginBtnsLayout.setVisibility(View.VISIBLE);
            stampBtnsLayout.setVisibility(View.GONE);

            // Logged out, the stamp row is refilled with exactly 10 blank-name placeholders, so it
            // keeps its shape with no real data.
            myStampList.clear();
            for (int i = 0; i < 10; i++) {
                MemberModel.ChallengeObj temp = new MemberModel().getNewChallengeObj();
                temp.setMntn_nm("");
                myStampList.add(temp);
            }
            myStampAdapter.notifyDataSetChanged();
        } else {
            // Logged in, the stamp list is left as is; case 70 fills it once the stamp request
            // returns.
            myFeedLayout.setVisibility(View.VISIBLE);
            myActivityLoginLayout.setVisibility(View.VISIBLE);
            myActivityNoLoginLayout.setVisibility(View.GONE);
            loginStampTitleLayout.setVisibility(View.VISIBLE);
            logoutStampTitleLayout.setVisibility(View.GONE);
            loginBtnsLayout.setVisibility(View.GONE);
            stampBtnsLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void selectRegion(String regionName) {
        // 선택지역 설정
        for (MountainModel.RegionObj region : (ArrayList<MountainModel.RegionObj>) regionList) {
            // Only a region whose name matches exactly is selected and all others are cleared; a
            // name that is not in the list leaves every region unselected.
            if (TextUtils.equals(region.getRegion_name(), regionName)) {
                region.setSelected(true);
            } else {
                region.setSelected(false);
            }
        }
        regionAdapter.notifyDataSetChanged();
    }

    public final void selectTab(String selectedType) {
        // Both tabs are reset to the plain look first, so only the chosen one ends up highlighted;
        // an unknown type leaves both plain and keeps the current adapter.
        mountainRouteBt.setBackground(null);
        strollRouteBt.setBackground(null);
        mountainRouteBt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        strollRouteBt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

        // Clearing the search text on every tab switch means the search text watcher also runs
        // with an empty query.
        mountainSearch.setText("");

        // 산 / 둘레길 선택
        if (TextUtils.equals("mountain", selectedType)) {
            mountainRouteBt.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            mountainRouteBt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mountainListView.setAdapter(mountainAdapter);
        } else if (TextUtils.equals("stroll", selectedType)) {
            strollRouteBt.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            strollRouteBt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mountainListView.setAdapter(strollAdapter);
        }
    }

    public final void showWeatherIcon(String sky) {
        // Sky codes "1" to "5" each map to one weather drawable; any other value, null included,
        // keeps the icon already on the view.
        if (TextUtils.equals(sky, "1")) {
            weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.main_img_sun, 0, 0, 0);
        } else if (TextUtils.equals(sky, "2")) {
            weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.main_img_little_cloud, 0, 0, 0);
        } else if (TextUtils.equals(sky, "3")) {
            weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.main_img_cloud, 0, 0, 0);
        } else if (TextUtils.equals(sky, "4")) {
            weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.main_img_rain, 0, 0, 0);
        } else if (TextUtils.equals(sky, "5")) {
            weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.main_img_snow, 0, 0, 0);
        }
    }

    @Override
    public final void onBackPressed() {
        // 종료 다이얼로그

        if (activityLayout.getVisibility() == View.VISIBLE) {
            final ConstraintLayout currentLayout = activityLayout;
            // The panel slides right by its own width over 500 ms and fillAfter keeps its final
            // position; it is set GONE right after the animation starts.
            Animation translateAnim = new TranslateAnimation(0, (float)currentLayout.getWidth(), 0, 0);
            translateAnim.setDuration(500);
            translateAnim.setFillAfter(true);
            translateAnim.setAnimationListener(new ClearAnimationListener(currentLayout, 1));
            currentLayout.startAnimation(translateAnim);
            currentLayout.setVisibility(View.GONE);
            // 검색화면 처리
        } else if (mountainListLayout.getVisibility() == View.VISIBLE) {
            // Closing search puts the full mountainList back in the adapter, since typing may have
            // filtered it.
            mountainAdapter.setItems(mountainList);
            mountainSearch.clearFocus();
            mountainSearch.setText("");

            CommonUtils.hideWithSlideDown(mountainListLayout);
        } else {
            String dialogMsg = "";
            boolean showDialog = true;
            boolean allowEndPopup = true;

            // When tracking is running and the floating widget is on, back goes to the home screen
            // and broadcasts SHOW_OVERLAY, so the activity keeps running and no dialog opens. With
            // the widget off, a plain dialog opens without the end popup image.
            if (trackingStatusBtn.getVisibility() == View.VISIBLE) {
                // 플로팅 사용시 - 종료 선택 다이얼로그 표출 X
                if (TrackingUtils.isWidgetEnabled()) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);

                    try {
                        Intent intent = new Intent();
                        intent.setAction(getPackageName() + ".SHOW_OVERLAY");
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showDialog = false;
                } else {
                    showDialog = true;
                    // 종료 팝업 이미지 없이 기본 다이얼로그만 표출
                    allowEndPopup = false;
                    dialogMsg = getString(R.string.main_finishTitleText1);
                }
            } else {
                showDialog = true;
                dialogMsg = getString(R.string.main_finishTitleText2);
            }

            if (showDialog) {
                // The image dialog is used only when the end popup is allowed and a URL is stored;
                // otherwise the plain dialog below runs.
                if (allowEndPopup && !TextUtils.isEmpty(endPopupImage)) {
                    String imageUrl = this.endPopupImage;
                    String linkUrl = this.endPopupLink;

                    MultiHandler handler = new MultiHandler(this, 8);
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_end);
                    Window window = dialog.getWindow();

                    WindowManager.LayoutParams params = window.getAttributes();
                    // The window is made full width with a transparent background so only the
                    // layout's own shapes show.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(params);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    int imageSize = CommonUtils.calcItemWidth(this, 40.0F, 1);

                    // Rounding imageSize as a double gives the same int back, so the image is
                    // square with the side from calcItemWidth.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageSize, (int) Math.round((double) imageSize));
                    LinearLayout.LayoutParams resizedLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                    ImageView image = dialog.findViewById(R.id.introImage);
                    image.setLayoutParams(resizedLayoutParams);

                    Glide.with(this).load(imageUrl).into(image);
                    // The image click listener gets the stored link; the two buttons get the same
                    // handler with 0 and 1 to tell them apart.
                    image.setOnClickListener(new IntroImageClickListener(dialog, this, linkUrl, 0));
                    TextView cancelButton = dialog.findViewById(R.id.dialogCancelBt);
                    cancelButton.setOnClickListener(new DialogButtonListener(handler, dialog, 0));
                    TextView okButton = dialog.findViewById(R.id.dialogOkBt);
                    okButton.setOnClickListener(new DialogButtonListener(handler, dialog, 1));
                    dialog.setCancelable(true);
                    dialog.show();
                } else {
                    String message = dialogMsg;
                    ActivityStopper activityStopper = new ActivityStopper(this);
                    String cancelText = this.getString(R.string.comm_cnacel);
                    String okText = this.getString(R.string.comm_finish);
                    // Plain two-button dialog with the chosen message; the ActivityStopper goes in
                    // as the action for the finish button.
                    DialogTextProcessor dialogProcessor = new DialogTextProcessor(this);
                    dialogProcessor.cancelText = cancelText;
                    dialogProcessor.confirmText = okText;
                    dialogProcessor.showTwoButtonDialog(message, activityStopper);
                }
            }
        }
    }

    /**
     * Events are delivered on the main thread, so views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        BaseBundle bundle = event.bundle;
        // Each flag is checked on its own, so one event can carry several and all of them apply in
        // order; equalsIgnoreCase also accepts "y", and a missing key gives null, which never
        // matches.
        if ("Y".equalsIgnoreCase(bundle.getString("login_out"))) {
            imageRequestManager.load(R.drawable.no_img).into(profileView);

            updateLoginView();
        }

        if ("Y".equalsIgnoreCase(bundle.getString("login_done")) || "Y".equalsIgnoreCase(bundle.getString("feed_refrash"))) {
            // After a login or feed refresh the activity panel is closed and member data is
            // reloaded, and that reload sets off the region, stamp and feed requests again.
            if (activityLayout.getVisibility() == View.VISIBLE) activityLayout.setVisibility(View.GONE);

            loadNearbyData();
        }

        // The panel slides in only when it is fully GONE, so a repeated click event does not start
        // the animation twice.
        if ("Y".equalsIgnoreCase(bundle.getString("follw_route_click"))
                && activityLayout.getVisibility() == View.GONE) {
            CommonUtils.slideInFromLeft(activityLayout, CommonUtils.getScreenWidth(this));
        }
    }
}
