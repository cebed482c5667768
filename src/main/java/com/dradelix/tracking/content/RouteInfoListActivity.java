/*
 * Shows mountain, stroll or bike routes near the user's current location in one list, with three
 * tabs for the route types. routeType, read from the intent, picks the highlighted tab, the title,
 * the adapter and which request is sent. handleMessage appends each reply to the list for its case
 * and refreshes the current adapter. Tapping a route opens ContentDetailNaverMap with the id key
 * that matches its route_gb. The screen registers with EventBus in onCreate, unregisters in
 * onDestroy, and closes itself when a follow-route event with follw_route_click "Y" arrives.
 */
package com.dradelix.tracking.content;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BikeListAdapter;
import obfuscated.app.core.BikeService;
import androidx.core.content.ContextCompat;
import obfuscated.app.core.ListReloadTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import obfuscated.app.core.ContentService;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.MountainListAdapter;
import obfuscated.app.core.RecyclerAdapter;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.RouteListCallback;
import obfuscated.app.core.RouteTypeClickListener;
import obfuscated.app.core.SearchTextWatcher;
import obfuscated.app.core.StrollListAdapter;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.TrackingUtils;

import org.greenrobot.eventbus.ThreadMode;

public class RouteInfoListActivity extends BaseActivity implements ResultCallback {

    /**
     * Each route type keeps its own list, and only the list passed to the current listAdapter is
     * shown.
     */
    public ArrayList mountainList;
    public ArrayList strollList;
    public ArrayList bikeList;
    /**
     * "mountain", "stroll" or any other value; the tab styles and the adapter choice treat every
     * other value as bike.
     */
    public String routeType = "mountain";
    public TextView mountainButton;
    public TextView strollButton;
    public TextView bikeButton;
    public RecyclerAdapter listAdapter;
    public RecyclerView recyclerView;
    public TextView titleText;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        if ("Y".equalsIgnoreCase(event.bundle.getString("follw_route_click"))) {
            finish();
        }
    }

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof HashMap) {
            HashMap resultMap = (HashMap) obj;
            if (resultMap.get("route_gb") != null) {
                Bundle bundle = new Bundle();
                String routeGb = resultMap.get("route_gb").toString();
                bundle.putString("route_gb", (String) resultMap.get("route_gb"));
                if (TextUtils.equals(routeGb, "m")) {
                    bundle.putString("mntn_code", (String) resultMap.get("mntn_code"));
                } else if (TextUtils.equals(routeGb, "s")) {
                    bundle.putString("stroll_uid", (String) resultMap.get("stroll_uid"));
                } else if (TextUtils.equals(routeGb, "b")) {
                    bundle.putString("bike_uid", (String) resultMap.get("bike_uid"));
                }
                openActivity(this, ContentDetailNaverMap.class, bundle);
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            this.hideLoading();
            switch (msg.what) {
                case 1:
                    hideLoading();
                    ArrayList mountList = (ArrayList) msg.obj;
                    this.mountainList.addAll(mountList);
                    this.listAdapter.refresh();
                    break;
                case 2:
                    hideLoading();
                    ArrayList strollList = (ArrayList) msg.obj;
                    this.strollList.addAll(strollList);
                    this.listAdapter.refresh();
                    break;
                case 3:
                    hideLoading();
                    ArrayList bikeList = (ArrayList) msg.obj;
                    this.bikeList.addAll(bikeList);
                    this.listAdapter.refresh();
                    break;
                case -1:
                    hideLoading();
                    String errorMessage = (String) msg.obj;
                    if (!"".equals(errorMessage)) {
                        showMessage(errorMessage);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_info_list);
        loadingLayout = findViewById(R.id.loadingLayout);
        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(new ModifyInfoListener(this, 12));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Defaults to "mountain" when the bundle has no route_gb.
        routeType = bundle.getString("route_gb", "mountain");
        mountainList = new ArrayList();
        strollList = new ArrayList();
        bikeList = new ArrayList();
        titleText = findViewById(R.id.toolbar_title);
        mountainButton = findViewById(R.id.mountainRouteBt);
        strollButton = findViewById(R.id.strollRouteBt);
        bikeButton = findViewById(R.id.bikeRouteBt);
        // Must come after titleText and the three buttons are found, since updateTabStyles writes
        // to all of them.
        updateTabStyles();
        mountainButton.setOnClickListener(new RouteTypeClickListener(this, 0));
        strollButton.setOnClickListener(new RouteTypeClickListener(this, 1));
        bikeButton.setOnClickListener(new RouteTypeClickListener(this, 2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.listView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Any routeType other than "mountain" or "stroll" gets the bike adapter, matching the tab
        // chosen in updateTabStyles.
        if (TextUtils.equals("mountain", routeType)) {
            listAdapter = new MountainListAdapter(mountainList, this);
        } else if (TextUtils.equals("stroll", routeType)) {
            listAdapter = new StrollListAdapter(strollList, this);
        } else {
            listAdapter = new BikeListAdapter(bikeList, this);
        }
        recyclerView.setAdapter(listAdapter);
        EditText searchText = findViewById(R.id.routeSearch);
        searchText.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Only the exact value "bike" uses BikeService. Every other type goes through
        // ContentService.
        if ("bike".equals(routeType)) {
            loadBikeRoutes();
        } else {
            loadRoutes();
        }
        // Paired with unregister in onDestroy, so the subscriber is not kept after the screen is
        // gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the current location from TrackingUtils to the bike route endpoint, with loading shown
     * until a message is handled.
     */
    public final void loadBikeRoutes() {
        this.showLoading();
        HashMap params = ApiClient.defaultParams();
        params.put("latitude", TrackingUtils.getLatitude());
        params.put("longitude", TrackingUtils.getLongitude());
        BikeService bikeService = ApiClient.client.create(BikeService.class);
        bikeService.getBikeRoutes(params).enqueue(new RouteListCallback(this, 1));
    }

    /**
     * Example: routeType "stroll" calls getStrollRoutes, while "mountain" and every other value
     * call getMountainRoutes; from onCreate this is reached only for types other than "bike".
     */
    public final void loadRoutes() {
        this.showLoading();
        HashMap params = ApiClient.defaultParams();
        params.put("latitude", TrackingUtils.getLatitude());
        params.put("longitude", TrackingUtils.getLongitude());
        ContentService contentService = ApiClient.client.create(ContentService.class);
        (TextUtils.equals("mountain", routeType) ? contentService.getMountainRoutes(params)
                : TextUtils.equals("stroll", routeType) ? contentService.getStrollRoutes(params)
                : contentService.getMountainRoutes(params))
                .enqueue(new RouteListCallback(this, 0));
    }

    /**
     * Empties all three lists and refreshes the old adapter before swapping it, then builds the
     * new adapter from routeType, so routeType must already hold the new type when this is called.
     * ListReloadTask with 10 is then run on the UI thread.
     */
    public final void resetList() {
        mountainList.clear();
        strollList.clear();
        bikeList.clear();
        listAdapter.refresh();
        if (TextUtils.equals("mountain", routeType)) {
            listAdapter = new MountainListAdapter(mountainList, this);
        } else if (TextUtils.equals("stroll", routeType)) {
            listAdapter = new StrollListAdapter(strollList, this);
        } else {
            listAdapter = new BikeListAdapter(bikeList, this);
        }
        recyclerView.setAdapter(listAdapter);
        try {
            this.runOnUiThread(new ListReloadTask(this, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every tab to no background and accent text, then gives only the current type's tab
     * the rounded background, the primary text colour and its title.
     */
    public final void updateTabStyles() {
        mountainButton.setBackground(null);
        strollButton.setBackground(null);
        bikeButton.setBackground(null);
        mountainButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        strollButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        bikeButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        if (TextUtils.equals("mountain", routeType)) {
            mountainButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            mountainButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            titleText.setText("등산로");
        } else if (TextUtils.equals("stroll", routeType)) {
            strollButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            strollButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            titleText.setText("둘레길");
        } else {
            bikeButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            bikeButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            titleText.setText("자전거길");
        }
    }
}
