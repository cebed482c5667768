/*
 * Receives location results and handles them one of two ways. In one, it records the first fix
 * into TrackingUtils once and sends a message to the activity's handler. In the other, it turns
 * each result's first fix into a broadcast of position extras limited to the app's own package.
 * Both paths read only the first Location of a result and do nothing further on null or empty
 * results, though mode 0 logs the null case.
 */
package obfuscated.app.core;

import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.dradelix.tracking.IntroActivity;

import java.util.List;

public final class TrackerLocationCallback extends LocationCallback {
    public final int mode;
    public final ContextWrapper owner;

    /**
     * mode selects the branch in onLocationResult; owner must be an IntroActivity for 0 and a
     * tracking service (TrackerService, or TrackerGpsService for its GPS fixes) otherwise.
     */
    public TrackerLocationCallback(ContextWrapper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 serves IntroActivity, any other mode serves a tracking service.
    @Override
    public void onLocationResult(LocationResult locationResult) {
        switch (mode) {
            case 0:
                if (locationResult == null) {
                    Log.e(((IntroActivity) owner).logTag, "locationResult = " + locationResult);
                    return;
                }
                List<Location> locations = locationResult.getLocations();
                if (locations.size() > 0) {
                    IntroActivity introActivity = (IntroActivity) owner;
                    // The started flag makes this branch one-shot: once it is set, later results
                    // are ignored.
                    if (!introActivity.started) {
                        Location loc = locations.get(0);
                        TrackingUtils.setLatitude(loc.getLatitude() + "");
                        TrackingUtils.setLongitude(loc.getLongitude() + "");
                        // Sends message code 1 to the activity's handler only after both
                        // coordinates have been stored.
                        introActivity.handler.sendEmptyMessage(1);
                        introActivity.started = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (locationResult != null) {
                    List<Location> fixes = locationResult.getLocations();
                    if (fixes != null && fixes.size() > 0) {
                        Location fix = fixes.get(0);
                        Intent polyIntent = new Intent();
                        // Rounds altitude to two decimals: 123.456 becomes 12345.6, Math.round
                        // gives 12346, and dividing by 100.0 gives 123.46.
                        double elevation = Math.round(fix.getAltitude() * 100.0d) / 100.0d;
                        // Each value is put as a String built by concatenation, so receivers must
                        // read it with getStringExtra and parse it.
                        polyIntent.putExtra("latitude", "" + fix.getLatitude());
                        polyIntent.putExtra("longitude", "" + fix.getLongitude());
                        polyIntent.putExtra("bearing", "" + fix.getBearing());
                        polyIntent.putExtra("altitude", "" + fix.getAltitude());
                        polyIntent.putExtra("elevation", "" + elevation);
                        String pkg = owner.getPackageName();
                        // The action is the package name plus ".POLYLINE_UPDATE", and setPackage
                        // restricts delivery to receivers in this same package.
                        polyIntent.setAction(pkg + ".POLYLINE_UPDATE");
                        polyIntent.setPackage(pkg);
                        owner.sendBroadcast(polyIntent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
