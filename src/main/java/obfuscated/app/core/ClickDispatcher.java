/*
 * Single click listener that routes each click by an action code fixed at construction. It casts
 * target and payload to the types that action expects. Most actions hand the payload, or a map
 * built from it, to an adapter's listener.onResult. Three actions toggle a map between terrain and
 * satellite, and the rest update preferences, post events or open screens. A mismatch between
 * action and object types shows up only as a ClassCastException when the click happens.
 */
package obfuscated.app.core;

import org.greenrobot.eventbus.EventBus;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.IntroActivity;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;
import com.dradelix.tracking.feed.FeedDetailMapNaverActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.map.NaverMap;

import java.util.HashMap;
import java.util.Map;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * action picks the switch branch, and target and payload must be the exact types that branch
     * casts to.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // Both map types are read once per click and used only by the toggle branches 4, 5 and 10.
        MapType terrainType = MapType.Terrain;
        MapType satelliteType = MapType.Satellite;
        switch (action) {
            // Action 0 clears the ReadPermission preference, hides the payload layout, then runs
            // initIntro before requestLocationPermission.
            case 0:
                IntroActivity activity = (IntroActivity) target;
                View v = (ConstraintLayout) payload;
                SharedPreferences pref = TrackingUtils.getPreferences();
                SharedPreferences.Editor edit = pref.edit();
                edit.putBoolean("ReadPermission", false);
                // apply() writes the preference change asynchronously, so the click does not wait
                // on disk.
                edit.apply();

                v.setVisibility(View.GONE);
                activity.initIntro();
                activity.requestLocationPermission();
                break;
            case 1:
                CommonWebViewActivity activity2 = (CommonWebViewActivity) target;
                String agree = (String) payload;
                Bundle bundle = new Bundle();
                // Payload "1" sets agree_1 and "2" sets agree_2. Any other value still posts an
                // empty bundle and closes the screen.
                if (TextUtils.equals("1", agree)) {
                    bundle.putString("agree_1", "Y");
                }
                if (TextUtils.equals("2", agree)) {
                    bundle.putString("agree_2", "Y");
                }

                // The event is posted on the default EventBus before finish(), so subscribers
                // receive the bundle while the activity is still closing.
                EventBus.getDefault().post(new BundleEvent(bundle));
                activity2.finish();
                break;
            case 2:
                ImageViewPager self = (ImageViewPager) target;
                EditText editText = (EditText) payload;
                if (editText.getText().toString().trim().length() == 0) {
                    self.showMessage(self.getString(R.string.famouse_instagramAccountEmpty));
                } else {
                    try {
                        String url2 = "https://www.instagram.com/" + editText.getText().toString().trim();
                        CommonUtils.openInBrowser(self, url2);
                    } catch (Exception e) {
                        // A failure to open the browser is only printed; the click then ends
                        // silently.
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                BikeListAdapter bikeAdapter = (BikeListAdapter) target;
                BikeModel.BikeObj bikeObj = (BikeModel.BikeObj) payload;
                // Bike results carry route_gb "b" and the uid as a string, built by concatenating
                // with "".
                HashMap<String, Object> bikeResults = new HashMap<String, Object>();
                bikeResults.put("route_gb", "b");
                bikeResults.put("bike_uid", "" + bikeObj.getUid());
                bikeAdapter.listener.onResult(bikeResults);
                break;
            case 4:
                ContentDetailNaverMap contentMap = (ContentDetailNaverMap) target;
                TextView changeMapBtn = (TextView) payload;
                NaverMap naverMap = contentMap.naverMap;

                // With no map yet the click does nothing. Otherwise a true flag passes the terrain
                // type to q, a false flag passes satellite, and the button gets the other type's
                // label.
                if (naverMap != null) {
                    if (contentMap.isLoaded) {
                        naverMap.q(terrainType);
                        changeMapBtn.setText(R.string.contentDetail_changeMapTypeSatelliteBtn);
                    } else {
                        naverMap.q(satelliteType);
                        changeMapBtn.setText(R.string.contentDetail_changeMapTypeTerrainBtn);
                    }

                    // Flipping the flag after each switch makes successive clicks alternate
                    // between the two types.
                    contentMap.isLoaded = !contentMap.isLoaded;
                }
                break;
            case 5:
                FamouseMountainMapNaverActivity map = (FamouseMountainMapNaverActivity) target;
                TextView textView = (TextView) payload;
                NaverMap naverMap2 = map.naverMap;

                // Same toggle as action 4, driven by this activity's initialized flag.
                if (naverMap2 != null) {
                    if (map.initialized) {
                        naverMap2.q(terrainType);
                        textView.setText(R.string.contentDetail_changeMapTypeSatelliteBtn);
                    } else {
                        naverMap2.q(satelliteType);
                        textView.setText(R.string.contentDetail_changeMapTypeTerrainBtn);
                    }

                    map.initialized = !map.initialized;
                }
                break;
            case 6:
                FamouseMountainAdapter famouseMountainAdapter = (FamouseMountainAdapter) target;
                // Action 6 forwards the mountain object itself, exactly as action 12 does.
                MountainModel.FamouseMountainObj famouseMountainObj = (MountainModel.FamouseMountainObj) payload;
                famouseMountainAdapter.listener.onResult(famouseMountainObj);
                break;
            case 7:
                BlogListAdapter blogAdapter = (BlogListAdapter) target;
                MountainModel.BlogObj blogObj = (MountainModel.BlogObj) payload;
                blogAdapter.listener.onResult(blogObj);
                break;
            case 8:
                MountainListAdapter mountainAdapter = (MountainListAdapter) target;
                MountainModel.MountainObj mountainObj = (MountainModel.MountainObj) payload;
                // Mountain results carry route_gb "m" plus the mountain code and name.
                HashMap<String, Object> mountainResults = new HashMap<String, Object>();
                mountainResults.put("route_gb", "m");
                mountainResults.put("mntn_code", mountainObj.getMntn_code());
                mountainResults.put("mntn_name", mountainObj.getMntn_nm());
                mountainAdapter.listener.onResult(mountainResults);
                break;
            case 9:
                StrollListAdapter strollAdapter = (StrollListAdapter) target;
                MountainModel.StrollObj strollObj = (MountainModel.StrollObj) payload;
                // Stroll results carry route_gb "s", the uid as a string, and the stroll name
                // under the same mntn_name key that mountains use.
                HashMap<String, Object> strollResults = new HashMap<String, Object>();
                strollResults.put("route_gb", "s");
                strollResults.put("stroll_uid", "" + strollObj.getUid());
                strollResults.put("mntn_name", strollObj.getStroll_nm());
                strollAdapter.listener.onResult(strollResults);
                break;
            case 10:
                FeedDetailMapNaverActivity mapNaverActivity = (FeedDetailMapNaverActivity) target;
                TextView textView2 = (TextView) payload;
                NaverMap naverMap3 = mapNaverActivity.naverMap;

                // Same toggle as action 4, driven by mapInitialized.
                if (naverMap3 != null) {
                    if (mapNaverActivity.mapInitialized) {
                        naverMap3.q(terrainType);
                        textView2.setText(R.string.contentDetail_changeMapTypeSatelliteBtn);
                    } else {
                        naverMap3.q(satelliteType);
                        textView2.setText(R.string.contentDetail_changeMapTypeTerrainBtn);
                    }

                    mapNaverActivity.mapInitialized = !mapNaverActivity.mapInitialized;
                }
                break;
            case 11:
                FeedDetailNaverActivity naverActivity = (FeedDetailNaverActivity) target;
                Bundle bundle3 = (Bundle) payload;
                // Two analytics events are recorded, one to Firebase with an empty bundle and one
                // through AnalyticsLogger with the current session id. The map screen is then
                // opened with the payload bundle.
                FirebaseAnalytics.getInstance(naverActivity).logEvent("피드상세_지도클릭", new Bundle());

                new AnalyticsLogger(naverActivity, null).logEvent("dradelix_feed_detail_map_click", null, new Bundle(), false, AnalyticsConfig.getSessionId());

                naverActivity.openActivity(naverActivity, FeedDetailMapNaverActivity.class, bundle3);
                break;
            case 12:
                FamouseMountainAdapter famouseMountainAdapter2 = (FamouseMountainAdapter) target;
                MountainModel.FamouseMountainObj famouseMountainObj2 = (MountainModel.FamouseMountainObj) payload;
                famouseMountainAdapter2.listener.onResult(famouseMountainObj2);
                break;
            case 13:
                InstagramPagerAdapter instagramAdapter = (InstagramPagerAdapter) target;
                MountainModel.FamouseMountainObj famouseMountainObj3 = (MountainModel.FamouseMountainObj) payload;
                // Only the link is forwarded, not the whole mountain object.
                instagramAdapter.listener.onResult(famouseMountainObj3.getLink());
                break;
            case 14:
                MainOneActivity mainOneActivity = (MainOneActivity) target;
                EditText keywordView = (EditText) payload;
                String keyword = keywordView.getText().toString();
                // Unlike action 2 there is no trim, so a keyword of spaces passes this check.
                // TextUtils.isEmpty is true for null or zero length.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mainOneActivity, R.string.main_emptyBlogKeyword, Toast.LENGTH_SHORT).show();
                } else {
                    // The field is cleared before the blog screen opens, so returning shows an
                    // empty input.
                    keywordView.setText("");
                    mainOneActivity.openMountainBlog(keyword);
                }
                break;
            case 15:
                MemberFeedAdapter adapter2 = (MemberFeedAdapter) target;
                MemberModel.TrailObj trailObj = (MemberModel.TrailObj) payload;
                adapter2.listener.onResult(trailObj);
                break;
            case 16:
                FamouseMountainPhotoAdapter adapter3 = (FamouseMountainPhotoAdapter) target;
                MountainModel.PhotoObj photoObj = (MountainModel.PhotoObj) payload;
                adapter3.listener.onResult(photoObj);
                break;
            case 17:
                MyFeedAdapter myFeedAdapter = (MyFeedAdapter) target;
                MemberModel.TrailObj trailObj2 = (MemberModel.TrailObj) payload;
                myFeedAdapter.listener.onResult(trailObj2);
                break;
            case 18:
                ThemeMountainAdapter mountainAdapter2 = (ThemeMountainAdapter) target;
                MountainModel.ThemeMountainObj themeMountainObj = (MountainModel.ThemeMountainObj) payload;
                mountainAdapter2.listener.onResult(themeMountainObj);
                break;
            case 19:
                ChallengeListAdapter challengeAdapter = (ChallengeListAdapter) target;
                MemberModel.ChallengeObj challengeObj = (MemberModel.ChallengeObj) payload;
                challengeAdapter.listener.onResult(challengeObj);
                break;
            default:
                // Every action outside 0–19 ends up here, so target must then be a FavoriteRouteAdapter
                // and payload a Map.
                FavoriteRouteAdapter adapter = (FavoriteRouteAdapter) target;
                Map<String, Object> values = (Map<String, Object>) payload;
                adapter.listener.onResult(values);
                break;
        }
    }

    /**
     * No arguments are checked here; a wrong combination surfaces only as a cast failure in
     * onClick.
     */
    public ClickDispatcher(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
