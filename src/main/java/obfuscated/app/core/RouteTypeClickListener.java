/*
 * Tab click listener for the route list. Index 0 picks mountain, 1 picks stroll, and any other
 * index picks bike. Each branch then refreshes the tab styles and resets the list.
 */
package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.content.RouteInfoListActivity;

public final class RouteTypeClickListener implements View.OnClickListener {
    public final int index;
    public final RouteInfoListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // routeType is assigned before updateTabStyles and resetList are called, in all
                // three branches.
                activity.routeType = "mountain";
                activity.updateTabStyles();
                activity.resetList();
                break;
            case 1:
                activity.routeType = "stroll";
                activity.updateTabStyles();
                activity.resetList();
                break;
            default:
                activity.routeType = "bike";
                activity.updateTabStyles();
                activity.resetList();
                break;
        }
    }

    public RouteTypeClickListener(RouteInfoListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
