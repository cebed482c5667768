/*
 * Drives the nearby-routes list through its mountain, stroll and bike tabs and its search box
 * against the shared backend. Each tab swap reloads the same RecyclerView, so every step waits for
 * both the loaded list and its laid-out rows before reading titles. Tapping a row must start
 * ContentDetailNaverMap with the route's keys in a "bundle" extra. A posted follow-route event
 * closes the list.
 */
package com.dradelix.tracking.content;

import static com.dradelix.tracking.content.ContentDetailNaverMapTest.await;
import static com.dradelix.tracking.content.ContentDetailNaverMapTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.BundleUtils;

/** The nearby routes as the tracking panel opens them: the three tabs, the search box, a row tap. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoListActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Reads the title of a laid-out row, so the row must already be a child of the RecyclerView.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.itemTitleView)).getText().toString();
    }

    /**
     * Clicks the row and returns the "bundle" extra of the activity it started, after checking
     * that this is the route map.
     */
    private static Bundle tap(RouteInfoListActivity routes, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        Intent next = shadowOf(routes).getNextStartedActivity();
        assertEquals(ContentDetailNaverMap.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("bundle");
    }

    @Test
    public void eachTabListsItsRoutesNearestFirstAndARowOpensItsMap() throws InterruptedException {
        // At Namsan: the Namsan stroll is nearer than Seoul Forest, which the server lists first.
        BundleUtils.putString("Latitude", "37.5547");
        BundleUtils.putString("Longitude", "126.9707");
        // route_gb "mountain" opens the list on the mountain tab.
        RouteInfoListActivity routes = Robolectric.buildActivity(RouteInfoListActivity.class, intent("route_gb", "mountain")).setup().get();
        RecyclerView list = routes.findViewById(R.id.listView);
        // Four mountain routes must be loaded and at least one row laid out, since title() reads
        // child views.
        await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        assertEquals("북한산 백운대 코스", title(list, 0));
        Bundle mountain = tap(routes, list, 0);
        // The map gets the short code "m", not the "mountain" the list was opened with.
        assertEquals("m", mountain.getString("route_gb"));
        assertEquals("M001", mountain.getString("mntn_code"));

        routes.strollButton.performClick();
        // Waiting on both the stroll list's size and the row count makes sure the adapter has
        // switched away from the mountain rows.
        await(() -> list.getChildCount() == 2 && routes.strollList.size() == 2);
        assertEquals("둘레길", routes.titleText.getText().toString());
        assertEquals("남산 둘레길", title(list, 0));
        // Namsan's stroll route is ranked first by distance here and carries stroll_uid 2.
        assertEquals("2", tap(routes, list, 0).getString("stroll_uid"));

        routes.bikeButton.performClick();
        // The bike tab has a single route, so one list entry and one row.
        await(() -> routes.bikeList.size() == 1 && list.getChildCount() == 1);
        assertEquals("한강 자전거길", title(list, 0));
        Bundle bike = tap(routes, list, 0);
        assertEquals("b", bike.getString("route_gb"));
        assertEquals("1", bike.getString("bike_uid"));

        // The follow-route event that the route map posts closes the list.
        EventBus.getDefault().post(new BundleEvent(BundleUtils.of("follw_route_click", "Y")));
        // Posting on the default bus reaches the list, which finishes.
        assertTrue(routes.isFinishing());
    }

    @Test
    public void searchBoxKeepsTheRoutesWhoseNameHoldsTheText() throws InterruptedException {
        // No location is stored in this test, and the stroll tab's two routes are searched.
        RouteInfoListActivity routes = Robolectric.buildActivity(RouteInfoListActivity.class, intent("route_gb", "stroll")).setup().get();
        RecyclerView list = routes.findViewById(R.id.listView);
        await(() -> list.getChildCount() == 2);
        EditText search = routes.findViewById(R.id.routeSearch);
        // Setting the text filters the rows down to the names that contain it.
        search.setText("서울숲");
        await(() -> list.getChildCount() == 1);
        assertEquals("서울숲 산책길", title(list, 0));
        // Emptying the box brings back both routes.
        search.setText("");
        await(() -> list.getChildCount() == 2);
    }
}
