package com.dradelix.tracking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app for a person with Robolectric as its host: the Application, then the launcher
 * activity, with the replacement server (stubs/backend) started first and the app pointed at it.
 * Commands on stdin: tree (the screen's views: ids and texts), click (a view by its id name), allow
 * or deny (the permissions that the screen asked for), shot (a PNG of the screen), wait (ms for
 * replies to arrive), quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private Activity activity;

    public static void main(String[] args) throws IOException {
        System.out.println("Backend (stubs/backend) at " + BackendRule.start());
        System.exit(new JUnitCore().run(Request.method(AppLauncher.class, "run")).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application started: " + TrackingApplication.instance);
        if (launch != null) {
            show(launch);
        } else {
            System.out.println("The manifest names no launcher activity yet.");
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; prompt() && (line = in.readLine()) != null; ) {
            String[] cmd = line.trim().split("\\s+", 2);
            if (cmd[0].equals("quit")) {
                break;
            } else if (cmd[0].equals("tree") && activity != null) {
                tree(activity.getWindow().getDecorView(), "");
            } else if (cmd[0].equals("click") && cmd.length > 1 && activity != null) {
                View view = activity.findViewById(activity.getResources().getIdentifier(cmd[1], "id", activity.getPackageName()));
                System.out.println(view == null ? "no view " + cmd[1] : "clicked: " + view.performClick());
                settle();
            } else if (cmd[0].equals("wait") && cmd.length > 1) {
                long end = System.currentTimeMillis() + Long.parseLong(cmd[1]);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    // The app's clock goes on with this one, so that its delayed work (timeouts) runs.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
            } else if ((cmd[0].equals("allow") || cmd[0].equals("deny")) && activity != null
                    && shadowOf(activity).getLastRequestedPermission() != null) {
                // The system's permission dialog, answered for every permission that it asks for.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                if (cmd[0].equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                settle();
            } else if (cmd[0].equals("shot") && cmd.length > 1 && activity != null) {
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(cmd[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + cmd[1]);
            } else {
                System.out.println("commands: tree | click <id> | allow | deny | wait <ms> | shot <file.png> | quit");
            }
        }
    }

    private static boolean prompt() {
        System.out.print("> ");
        System.out.flush();
        return true;
    }

    private void show(Intent intent) throws ClassNotFoundException {
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        settle();
    }

    /** Runs what is due on the main looper, and shows the next activity that the screen started. */
    private void settle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(next);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void tree(View view, String indent) {
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
