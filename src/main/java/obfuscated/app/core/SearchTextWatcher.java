package obfuscated.app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradelix.tracking.content.RouteInfoListActivity;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Filters a list by what its search box holds: kind 1 the nearby routes of the tab shown, by name;
 * 2 the main screen's mountains whose name contains the text, or all of them for an empty text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;
    /** Kind 1: every route of listAdapter (the adapter since the last tab change), shown or not. */
    public ArrayList allRoutes;
    public RecyclerAdapter listAdapter;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (kind == 1) {
            filterRoutes((RouteInfoListActivity) owner, s.toString().trim());
        } else if (kind == 2) {
            MainOneActivity activity = (MainOneActivity) owner;
            String text = s.toString();
            ArrayList found = new ArrayList();
            for (Object item : activity.mountainList) {
                String name = ((MountainModel.MountainObj) item).getMntn_nm();
                if (name != null && name.contains(text)) found.add(item);
            }
            activity.mountainAdapter.setItems(found);
        }
    }

    /** Shows the routes whose name holds the keyword; routes that arrived since are kept too. */
    public final void filterRoutes(RouteInfoListActivity activity, String keyword) {
        ArrayList shown = "mountain".equals(activity.routeType) ? activity.mountainList
                : "stroll".equals(activity.routeType) ? activity.strollList : activity.bikeList;
        if (allRoutes == null || listAdapter != activity.listAdapter) {
            allRoutes = new ArrayList();
            listAdapter = activity.listAdapter;
        }
        for (Object route : shown) {
            if (!allRoutes.contains(route)) {
                allRoutes.add(route);
            }
        }
        shown.clear();
        for (Object route : allRoutes) {
            String name = route instanceof MountainModel.MountainObj ? ((MountainModel.MountainObj) route).getMntn_nm()
                    : route instanceof MountainModel.StrollObj ? ((MountainModel.StrollObj) route).getStroll_nm()
                    : ((BikeModel.BikeObj) route).getTrail_nm();
            if (name != null && name.contains(keyword)) {
                shown.add(route);
            }
        }
        activity.listAdapter.refresh();
    }
}
