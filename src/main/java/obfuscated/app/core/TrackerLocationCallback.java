package obfuscated.app.core;

import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.dradelix.tracking.IntroActivity;
import com.dradelix.tracking.TrackerService;

import java.util.List;

public final class TrackerLocationCallback extends LocationCallback {
    public final int mode;
    public final ContextWrapper owner;

    /**
     * i selects the branch in onLocationResult; owner must be an IntroActivity for 0 and a
     * TrackerService otherwise, or the casts throw.
     */
    public TrackerLocationCallback(ContextWrapper receiver, int i) {
        this.mode = i;
        this.owner = receiver;
    }

    // Mode 0 serves IntroActivity, any other mode serves TrackerService.
    @Override
    public void onLocationResult(LocationResult locationResult) {
        int i = this.mode;
        ContextWrapper contextWrapper = this.owner;
        switch (i) {
            case 0:
                if (locationResult == null) {
                    Log.e(((IntroActivity) contextWrapper).logTag, "locationResult = " + locationResult);
                    return;
                }
                List<Location> locations = locationResult.getLocations();
                // Only the first location is used; an empty list does nothing.
                if (locations.size() > 0) {
                    IntroActivity introActivity = (IntroActivity) contextWrapper;
                    // Once started is set, later results are ignored, so coordinates are stored
                    // only once.
                    if (!introActivity.started) {
                        Location loc = locations.get(0);
                        TrackingUtils.setLatitude(loc.getLatitude() + "");
                        TrackingUtils.setLongitude(loc.getLongitude() + "");
                        // Coordinates are stored before message 1 is sent, so its handler can read
                        // them.
                        introActivity.handler.sendEmptyMessage(1);
                        introActivity.started = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (locationResult != null) {
                    List<Location> locations2 = locationResult.getLocations();
                    // A null or empty list sends no broadcast.
                    if (locations2 != null && locations2.size() > 0) {
                        Location loc2 = locations2.get(0);
                        Intent polyIntent = new Intent();
                        // Rounds altitude to two decimals, e.g. 123.456 becomes 123.46; the
                        // unrounded value is still sent as altitude.
                        double elevation = Math.round(loc2.getAltitude() * 100.0d) / 100.0d;
                        polyIntent.putExtra("latitude", "" + loc2.getLatitude());
                        polyIntent.putExtra("longitude", "" + loc2.getLongitude());
                        polyIntent.putExtra("bearing", "" + loc2.getBearing());
                        polyIntent.putExtra("altitude", "" + loc2.getAltitude());
                        polyIntent.putExtra("elevation", "" + elevation);
                        TrackerService trackerService = (TrackerService) contextWrapper;
                        String pkg = trackerService.getPackageName();
                        // The action and target package both come from the app's package name, so
                        // the broadcast goes only to this app.
                        polyIntent.setAction(pkg + ".POLYLINE_UPDATE");
                        polyIntent.setPackage(pkg);
                        trackerService.sendBroadcast(polyIntent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
