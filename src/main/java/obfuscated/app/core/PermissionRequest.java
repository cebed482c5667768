/*
 * Checks each permission against the application context and collects the ones not granted. It
 * then reports success straight away, or launches a multi-permission request through the
 * listener's activity. listener, permissions and deniedMessage must be set before request, and the
 * listener's target must be a ComponentActivity.
 */
package obfuscated.app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.dradelix.tracking.TrackingApplication;

import java.util.ArrayList;
import java.util.Map;

/**
 * Asks for runtime permissions: when all are held the listener hears at once; otherwise the
 * listener's activity asks the user, and a refusal shows deniedMessage. Called from the activity's
 * onCreate, before it starts.
 */
public final class PermissionRequest {
    public final Context context = TrackingApplication.instance;
    public PermissionCallback listener;
    public CharSequence deniedMessage;
    public String[] permissions;

    public void request() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are asked for; e.g. with camera held and storage not, only
            // storage goes to the system dialog.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        ComponentActivity activity = (ComponentActivity) listener.target;
        // The result map covers only the permissions asked for, so ones held beforehand never
        // appear as denied.
        activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            ArrayList<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (!entry.getValue()) {
                    denied.add(entry.getKey());
                }
            }
            // A single refusal counts as denial, and the callback gets only the refused names.
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
                listener.onPermissionDenied(denied);
            }
        }).launch(missing.toArray(new String[0]));
    }
}
