/*
 * Graph request callback that sorts the permissions in a response's data array into three sets by
 * status: granted, declined or expired. The sets and the loaded flag come from the caller and are
 * stored as given, so results are read through those same objects once the callback runs.
 */
package obfuscated.app.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PermissionStatusParser implements GraphRequest.Callback {

    public final AtomicBoolean dataLoaded;

    @NonNull
    public final Set granted;

    @NonNull
    public final Set declined;

    @NonNull
    public final Set expired;

    public PermissionStatusParser(
            @NonNull AtomicBoolean dataLoaded,
            @NonNull HashSet       granted,
            @NonNull HashSet       declined,
            @NonNull HashSet       expired) {
        this.dataLoaded = dataLoaded;
        this.granted    = granted;
        this.declined   = declined;
        this.expired    = expired;
    }

    @Override
    public final void onCompleted(@NonNull GraphResponse response) {
        JSONObject body = response.getJsonObject();
        // A missing body or missing data array leaves the flag and all sets unchanged.
        if (body != null) {
            JSONArray permissions = body.optJSONArray("data");
            if (permissions != null) {
                // The flag turns true once a data array exists, even if it is empty or no entry is
                // usable.
                this.dataLoaded.set(true);
                int length = permissions.length();

                for (int i = 0; i < length; ++i) {
                    JSONObject obj = permissions.optJSONObject(i);
                    if (obj != null) {
                        String permissionName   = obj.optString("permission");
                        String permissionStatus = obj.optString("status");
                        // Entries whose name or status fails Strings.isEmpty are skipped, as are
                        // non-object entries.
                        if (!Strings.isEmpty(permissionName) && !Strings.isEmpty(permissionStatus)) {
                            // Lowercasing with Locale.US makes "Declined" match "declined" the
                            // same way on any device locale.
                            permissionStatus = permissionStatus.toLowerCase(Locale.US);
                            if (permissionStatus.equals("granted")) {
                                // The targets are sets, so a permission listed twice with the same
                                // status is stored once.
                                this.granted.add(permissionName);
                            } else if (permissionStatus.equals("declined")) {
                                this.declined.add(permissionName);
                            } else if (permissionStatus.equals("expired")) {
                                this.expired.add(permissionName);
                            } else {
                                // Any other status is only logged and is stored in no set.
                                Log.w("AccessTokenManager", "Unexpected status: ".concat(permissionStatus));
                            }
                        }
                    }
                }
            }
        }
    }
}
