/*
 * Runs the app interactively inside a single Robolectric test method. main starts the backend,
 * runs the run method through JUnitCore and exits with its status. run reads one command per stdin
 * line and passes it to command; settle then drains the main looper and turns what the app
 * recorded on its shadows into lifecycle calls. Those records are started activities and services,
 * stops and finishing screens, and the controllers are kept in stack and services. The screen
 * stack, the reported dialogs, the pending outside request and the home flag are shared by open,
 * close, background and windows, so lifecycle changes must go through those methods.
 */
package com.dradelix.tracking;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.facebook.server.FacebookServer;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.MarkerIcon;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app for a person with Robolectric as its host, the phone: the Application, then the
 * launcher activity, with the replacement server (stubs/backend) started first and the app pointed
 * at it. It keeps what a phone keeps: the app's screens as a stack (a finished one closes and hands
 * its result to the one below), the services that the app starts, windows (dialogs, popups, the
 * floating button over the screen), time, GPS, notifications, alarms, a few photos of the person's
 * own, and the other apps that the app opens. Commands on stdin (see HELP).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own classes read the phone's clock (System.currentTimeMillis), which time passing moves on.
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = {"com.dradelix.tracking", "obfuscated.app.core"})
public class AppLauncher {
    // Printed for any word not matched in command, including an empty line, which splits into one
    // empty word.
    private static final String HELP = "commands: tree | click <id> [n] | type <id> <text> | scroll <id> [n] | back"
            + " | allow | deny | wait <ms> | loc <lat> <lng> [alt] | still | moving | notification [n] | screen on|off"
            + " | link <url> | pick <file> | photo | cancel | google <email> <name> | kakao <email> <name> | facebook <email> <name> [M|F] | shot <file.png> | start | quit";

    /** A screen of the app on the stack, with the request that it answers when it was started for a result. */
    private static final class Screen {
        /**
         * Drives this screen's lifecycle; get() returns the activity instance.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The screen that started this one for a result, or null; close hands this screen's result
         * to it.
         */
        final Activity caller;
        /**
         * Kept only when the screen was started for a result, so close can pass it back with
         * receiveResult.
         */
        final Intent request;
        /**
         * Set by background and close after pause and stop, and cleared by restart, so those calls
         * are never repeated on one screen.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    // Bottom screen at index 0 and top at the end; top(), close and windows rely on this order.
    private final List<Screen> stack = new ArrayList<>();
    // Keyed by component, so a second start reaches the same instance; insertion order makes
    // settle check the services in the order they were started.
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    // Dialogs already printed by report, so each is announced once; close removes the dialogs of a
    // closed screen.
    private final Set<Dialog> dialogs = new HashSet<>();
    /** The other app that was asked for a result, and the screen that asked; the next answer goes to it. */
    private Intent asking;
    // Receives the answer in answer; it is replaced each time another app is asked for a result.
    private Activity askingCaller;
    // True while the app is in the background: windows then hides the app's screens, and close
    // leaves the newly uncovered screen stopped.
    private boolean home;
    // Number of toasts already printed, compared with the shadow's count in report.
    private int toasts;
    // Incremented before each startCommand, so the first start gets id 1.
    private int startId;
    // The last permission request already printed, compared by identity.
    private Object permissionAsked;
    /** The phone's clock's minute (its uptime is set to the time of day), whose change sends the system's TIME_TICK. */
    private long minute;
    // Scratch bitmap of 360 by 760 pixels; it is drawn into only to move animations on, and its
    // pixels are never read.
    private final Bitmap frame = Bitmap.createBitmap(360, 760, Bitmap.Config.ARGB_8888);

    public static void main(String[] args) throws IOException {
        // The app's log and the host's notes go to a file, so that the person reads only the phone.
        System.setErr(new PrintStream(new FileOutputStream("target/app.log"), true, "UTF-8"));
        // Started before the run so the app's first requests find it; its address is printed for
        // the person.
        System.out.println("Backend (stubs/backend) at " + BackendRule.start());
        // Runs only the run method, under the runner and the @Config and @GraphicsMode set on this
        // class.
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "run"));
        // The failures are printed to stdout because stderr now goes to the log file.
        for (Failure failure : result.getFailures()) {
            System.out.println("the app failed: " + failure.getException());
            failure.getException().printStackTrace(System.out);
        }
        // Exit status 1 when anything escaped run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Done before the launch so the app finds the photos, the storage and the aligned clock
        // from its first screen.
        preparePhone();
        // The launcher activity as the manifest declares it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application started: " + TrackingApplication.instance);
        // NEW_TASK is needed to start an activity from an application context; settle picks the
        // start up from the application's record and builds the screen.
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // prompt always returns true, so it only prints "> " before each read; the end of stdin
        // ends the loop just as quit does.
        for (String line; prompt() && (line = in.readLine()) != null; ) {
            // At most three parts: the command, the first argument and the rest kept as typed, so
            // typed text and names keep their spaces.
            String[] cmd = line.trim().split("\\s+", 3);
            if (cmd[0].equals("quit")) {
                break;
            }
            try {
                command(cmd);
            } catch (RuntimeException e) {
                System.out.println("the app failed: " + e);
                e.printStackTrace(System.out);
            }
            settle();
            // The screen draws a frame, which moves on what scrolls by itself (a pager's slide).
            for (View window : windows()) {
                window.draw(new Canvas(frame));
            }
        }
    }

    /** The phone as a person has it: public folders where a phone keeps them, photos in the gallery, alarms that go off, Instagram. */
    private void preparePhone() throws IOException {
        // Moves the shadow uptime forward by the wall clock minus the uptime, so uptimeMillis then
        // equals the time of day in milliseconds.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()));
        // The public directories are placed under external storage, so the DCIM albums below are
        // created there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Alarms then fire on their own once the shadow clock passes their trigger time.
        ShadowAlarmManager.setAutoSchedule(true);
        // What a phone grants at install: the manifest's normal permissions (the others are asked for).
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_LOCATION,
                Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WAKE_LOCK);
        // One flat colour for each of the three photos.
        int[] colours = {Color.rgb(46, 125, 50), Color.rgb(21, 101, 192), Color.rgb(239, 108, 0)};
        // Two in the camera's album, the third in a second album.
        String[] albums = {"Camera", "Camera", "Hiking"};
        for (int i = 0; i < colours.length; i++) {
            File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + albums[i]);
            album.mkdirs();
            // The photo number runs 1 to 3 and is appended to the fixed name prefix.
            File photo = new File(album, "IMG_2024060" + (i + 1) + ".jpg");
            writePhoto(photo, colours[i]);
            ExifInterface exif = new ExifInterface(photo);
            // Taken on the way up 북한산 (the seed's trail), as the person walks it.
            exif.setLatLong(37.6594 + i * 0.0008, 126.985 + i * 0.008);
            exif.saveAttributes();
            // Each photo is listed for DeviceContent with its album, its path and 100 + i, that is
            // 100, 101 and 102.
            DeviceContent.images.add(new Object[]{albums[i], photo.getPath(), 100L + i});
        }
        // Called only after all three rows are in the list.
        DeviceContent.install();
        // The person's Instagram, to which the app hands pictures.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Intents aimed at that package then resolve as if the app were installed.
        shadowOf(app.getPackageManager()).installPackage(instagram);
        // Taken after the clock was moved, so tick sends its first broadcast only when a minute
        // boundary is crossed.
        minute = SystemClock.uptimeMillis() / 60000;
        // Facebook's servers, as the phone reaches them (the stand-in).
        FacebookServer.start();
    }

    private static void writePhoto(File file, int colour) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // The stream overload writes the image; try-with-resources closes the file.
            writePhoto(out, colour);
        }
    }

    private static void writePhoto(OutputStream out, int colour) {
        // A 640 by 480 bitmap of one colour, written as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    private void command(String[] cmd) throws Exception {
        // Missing arguments become "" so each case can test isEmpty instead of null.
        String arg = cmd.length > 1 ? cmd[1] : "";
        String rest = cmd.length > 2 ? cmd[2] : "";
        switch (cmd[0]) {
            case "tree":
                for (View window : windows()) {
                    Activity owner = owner(window);
                    // A window that is its owner's decor view is the screen; another owned
                    // DecorView is a dialog; any other owned window is a popup; a window with no
                    // owning activity is drawn over other apps.
                    System.out.println(owner == null ? "[over other apps]" : owner.getWindow().getDecorView() == window
                            ? "[screen " + owner.getClass().getSimpleName() + "]" : "[" + (window instanceof ViewGroup
                            && window.getClass().getSimpleName().equals("DecorView") ? "dialog" : "popup") + "]");
                    tree(window, "  ");
                }
                break;
            case "click": {
                // "click Marker n" taps the n-th marker of the shown map instead of a view.
                if (arg.equals("Marker")) {
                    tapMarker(rest);
                    break;
                }
                // For click, rest holds the optional 1-based index.
                View view = find(arg, rest);
                if (view != null) {
                    tap(view);
                }
                break;
            }
            case "type": {
                View view = find(arg, "");
                // setText skips key events, so the text watchers of the field run but its key
                // listeners do not.
                if (view instanceof TextView) {
                    view.requestFocus();
                    ((TextView) view).setText(rest);
                    System.out.println("typed into " + arg);
                }
                break;
            }
            case "link": {
                // A link in the shown web page, tapped: the page's client may take it, else the page loads it.
                WebView page = (WebView) find("WebView", "");
                if (page != null) {
                    // Remembered so the history entries below are made only when the page really
                    // moved.
                    String before = page.getUrl();
                    if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, arg)) {
                        page.loadUrl(arg);
                    }
                    // Entries go into the shadow's history only when the page now shows arg; the
                    // first time, the starting page goes in first so going back has somewhere to
                    // go.
                    if (!arg.equals(before) && arg.equals(page.getUrl())) {
                        if (!page.canGoBack() && !page.canGoForward()) {
                            shadowOf(page).pushEntryToHistory(before);
                        }
                        shadowOf(page).pushEntryToHistory(arg);
                    }
                }
                break;
            }
            case "scroll": {
                View view = find(arg, rest);
                // A pager moves one page on without animation; a view that scrolls sideways moves
                // by its width; any other view moves by its height.
                if (view instanceof ViewPager) {
                    ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1, false);
                } else if (view != null && view.canScrollHorizontally(1)) {
                    view.scrollBy(view.getWidth(), 0);
                } else if (view != null) {
                    view.scrollBy(0, view.getHeight());
                }
                break;
            }
            case "back": {
                List<View> windows = windows();
                if (!windows.isEmpty()) {
                    // windows() is top first, so the back key goes to the window in front.
                    View top = windows.get(0);
                    // Both the down and the up event are sent, since back handling acts on the
                    // key's release.
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "allow":
            case "deny":
                answerPermission(cmd[0].equals("allow"));
                break;
            case "wait":
                // The argument is in milliseconds; a non-number throws, and run prints it as a
                // failure.
                pass(Long.parseLong(arg));
                break;
            case "loc": {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(arg));
                // rest is "lng [alt]": its first word is the longitude, and an optional second
                // word is the altitude.
                location.setLongitude(Double.parseDouble(rest.split("\\s+")[0]));
                String[] more = rest.split("\\s+");
                if (more.length > 1) {
                    location.setAltitude(Double.parseDouble(more[1]));
                }
                // Accuracy of 5 metres, with times from the shadowed clocks, so the fix is as
                // fresh as the phone's time.
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
                System.out.println("GPS fix " + location.getLatitude() + ", " + location.getLongitude());
                break;
            }
            case "still":
            case "moving":
                // still sends ENTER of the STILL activity, and moving sends its EXIT.
                transition(cmd[0].equals("still") ? ActivityTransition.ACTIVITY_TRANSITION_ENTER : ActivityTransition.ACTIVITY_TRANSITION_EXIT);
                break;
            case "notification":
                notification(arg);
                break;
            case "screen":
                // Any word other than "on" turns the screen off.
                shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(arg.equals("on"));
                System.out.println("screen " + arg);
                break;
            case "pick":
            case "photo":
            case "cancel":
            case "google":
                // Each of these answers the other app that is waiting; answer rejects them when
                // none is.
                answer(cmd[0], arg, rest);
                break;
            case "kakao":
                // The account that Kakao's sign-in (the stand-in) answers with when the app asks.
                UserApiClient.Companion.getInstance().setAccount(new User((long) arg.hashCode() & 0xffffffL,
                        new Account(arg, false, new Profile(rest, null), false, null, false, false)));
                System.out.println("Kakao account: " + arg);
                break;
            case "facebook": {
                // The account that Facebook's login page (the stand-in) signs in with; M or F after the name is its gender.
                String gender = rest.matches(".* [MF]") ? rest.substring(rest.length() - 1) : "";
                FacebookServer.account = new FacebookServer.Account(arg, gender.isEmpty() ? rest : rest.substring(0, rest.length() - 2),
                        gender.equals("M") ? "male" : gender.equals("F") ? "female" : "");
                System.out.println("Facebook account: " + arg);
                break;
            }
            case "shot":
                shot(arg);
                break;
            case "start":
                // The app's icon on the home screen, once its last screen has closed.
                if (stack.isEmpty()) {
                    // The same launch intent that run uses, which settle then turns into a screen.
                    app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    System.out.println("the app is open");
                }
                break;
            default:
                System.out.println(HELP);
        }
    }

    private static boolean prompt() {
        System.out.print("> ");
        System.out.flush();
        return true;
    }

    // ---- The app's screens and services, as the system runs them ----

    private Activity top() {
        // The newest screen on the stack, or null when no screen is open.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs what is due (the minute's tick among it), then starts, closes and stops what the app asked for, until nothing is left. */
    private void settle() {
        // The minute broadcast is sent first, so its receivers run in the idle below.
        tick();
        // At most 100 rounds, so an app that keeps starting things or keeps a call running ends
        // settle after about 100 × 20 ms = 2 s of sleeping.
        for (int round = 0; round < 100; round++) {
            // Runs everything due at the current shadow time.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // What the app started since: the phone's record holds the newest first.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            Activity top = top();
            if (top != null) {
                // Adding each start at index 0 undoes the newest-first order, so screens open in
                // the order the app asked for them.
                for (ShadowActivity.IntentForResult next; (next = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
                    started.add(0, next);
                }
            } else {
                // With no screen open, starts can only come from an application context and are
                // read from the application's record.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Request code -1 marks these as not started for a result.
                    started.add(0, new ShadowActivity.IntentForResult(next, -1, null));
                }
            }
            // Drops whatever is left in the application's record, which the loop above reads only
            // when no screen is open.
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult next : started) {
                // A request code of 0 or more means startActivityForResult, so the current top
                // screen becomes the caller.
                open(next.intent, next.requestCode >= 0 ? top : null);
                changed = true;
            }
            // The loop's update sets changed each time a start is taken.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) {
                startService(next);
            }
            for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; changed = true) {
                stopService(next.getComponent());
            }
            for (Map.Entry<ComponentName, ServiceController<? extends Service>> service : new ArrayList<>(services.entrySet())) {
                // The shadow records a stopSelf call, which is handled here as a stop.
                if (shadowOf(service.getValue().get()).isStoppedBySelf()) {
                    stopService(service.getKey());
                    changed = true;
                }
            }
            // Goes from the top down, so indices stay valid while close removes screens.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            // Ends once a round changed nothing and no server call is running; otherwise it waits
            // 20 ms for replies posted to the main looper.
            if (!changed && !busy()) {
                break;
            }
            sleep(20);
        }
        // Prints what the final state shows.
        report();
    }

    /** The app's own server calls that are under way (their replies come back on the main looper). */
    private static boolean busy() {
        // Counts only calls that are running on the client's dispatcher, not calls still queued.
        return ((OkHttpClient) ApiClient.client.callFactory()).dispatcher().runningCallsCount() > 0;
    }

    private static void sleep(long ms) {
        try {
            // The real sleep lets the network threads progress, and the shadow looper then moves
            // on by the same amount so the app's clock keeps pace.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Time passes: the app's clock moves on by ms; the first seconds also pass for real, for replies to arrive. */
    private void pass(long ms) {
        // For wait 65000, 5000 ms pass in 100 real steps of 50 ms, then step = max(50, 60000/500)
        // = 120, giving 500 shadow-only steps; wait 3000 uses only the first loop.
        long real = Math.min(ms, 5000);
        for (long t = 0; t < real; t += 50) {
            sleep(50);
            settle();
        }
        long step = Math.max(50, (ms - real) / 500);
        for (long t = real; t < ms; t += step) {
            // The last step is cut short so that exactly ms passes in total.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - t)));
            settle();
        }
    }

    /** The system's TIME_TICK, sent as the clock enters a new minute. */
    private void tick() {
        // Uptime was aligned with the time of day in preparePhone, so this is the minute of the
        // day.
        long now = SystemClock.uptimeMillis() / 60000;
        if (now != minute) {
            minute = now;
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        }
    }

    /** Starts an activity as the system does: the app's own ones on the stack, another app's printed. */
    private void open(Intent intent, Activity caller) {
        // An implicit intent is resolved through the package manager; an explicit one uses its
        // component.
        ResolveInfo resolved = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : resolved != null ? new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name) : null;
        // Permission requests never become screens.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return;  // the system's permission dialog: reported below, answered by allow or deny
        }
        // The launcher's home intent only sends the app to the background.
        if (intent.hasCategory(Intent.CATEGORY_HOME)) {
            background();
            System.out.println("Home screen: the app goes on in the background");
            return;
        }
        ActivityInfo info = null;
        try {
            info = component == null ? null : app.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not one of the app's screens (a library's that the app does not declare is another app's).
        }
        // An activity that is not the app's own is only printed; when the app asked for a result,
        // the request is kept so answer can reply to it.
        if (info == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("Other app: " + describe(intent));
            if (caller != null) {
                asking = intent;
                askingCaller = caller;
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // When the request wraps another intent in EXTRA_INTENT, the inner action decides
                // which answer commands are offered.
                String action = (inner != null ? inner : intent).getAction() + " " + intent.getComponent();
                System.out.println("  it answers: " + (action.startsWith(MediaStore.ACTION_IMAGE_CAPTURE) ? "photo"
                        : action.startsWith(Settings.ACTION_MANAGE_OVERLAY_PERMISSION) ? "allow | deny"
                        : action.contains("DOCUMENT") || action.startsWith(Intent.ACTION_GET_CONTENT) ? "pick <file>"
                        : action.contains("SignIn") ? "google <email> <name>" : "nothing but") + " | cancel");
            }
            return;
        }
        try {
            Class<? extends Activity> kind = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // Single-top comes either from the intent's flag or from the manifest's launch mode.
            boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    close(stack.size() - 1);
                }
            }
            // Index of the highest screen of the same class, or -1 if there is none.
            int below = stack.size() - 1;
            while (below >= 0 && stack.get(below).controller.get().getClass() != kind) {
                below--;
            }
            // With stack [A, B, C] and B opened with CLEAR_TOP, below is 1: without single-top the
            // stack shrinks to [A] and a new B is built; with single-top it stays [A, B] and B
            // gets the intent.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && below >= 0) {
                while (stack.size() > below + (singleTop ? 1 : 0)) {
                    close(stack.size() - 1);
                }
            }
            Activity top = top();
            // The same class already on top with single-top set reuses that screen instead of
            // adding one.
            if (top != null && top.getClass() == kind && singleTop) {
                Screen screen = stack.get(stack.size() - 1);
                // When the app returns from the background or this screen is stopped, the screen
                // restarts and resumes; newIntent is called only in the else branch.
                if (home || screen.stopped) {
                    restart(screen);
                    screen.controller.resume();
                    home = false;
                } else {
                    screen.controller.pause();
                    screen.controller.newIntent(intent);
                    screen.controller.resume();
                }
                System.out.println("Screen: " + kind.getName() + " (new intent)");
                return;
            }
            // Kept for the printed line, since home is cleared before it.
            boolean wasHome = home;
            // The previous top stops under the new screen, unless it already stopped when the app
            // went home.
            if (!home && !stack.isEmpty()) {
                background();
            }
            home = false;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(kind, intent);
            // Only the first screen on the stack is the task's root.
            shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty());
            if (caller != null) {
                // Lets the new screen's getCallingActivity name its caller.
                shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
            }
            // The request intent is stored only for a result-bearing start, matching the caller.
            stack.add(new Screen(controller, caller, caller != null ? intent : null));
            System.out.println("Screen: " + kind.getName() + (wasHome ? " (the app comes back)" : ""));
            controller.create();
            // A screen that finishes during onCreate is not started; settle closes it in its next
            // round.
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
        } catch (ClassNotFoundException e) {
            System.out.println("no such screen: " + component.getClassName());
        }
    }

    /** The top screen stops, as when another covers it or the person goes home. */
    private void background() {
        // Skipped when the top screen is already stopped, so pause and stop are never repeated.
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).stopped) {
            Screen screen = stack.get(stack.size() - 1);
            screen.controller.pause().stop();
            screen.stopped = true;
        }
        // Set even with no screen open, which keeps the app's windows hidden until the next open.
        home = true;
    }

    /** Closes the screen at index; the one that comes to the top gets the result that it asked for. */
    private void close(int index) {
        Screen screen = stack.remove(index);
        Activity activity = screen.controller.get();
        // After the removal, an index equal to the new size means the closed screen was the top.
        boolean wasTop = index == stack.size();
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
        // Forgets dialogs of the destroyed screen so the set holds none of its windows.
        dialogs.removeIf(dialog -> owner(dialog.getWindow().getDecorView()) == activity);
        Activity top = top();
        // The caller is restarted before it receives the result code and intent that the closing
        // screen set.
        for (Screen caller : stack) {
            if (caller.controller.get() == screen.caller) {
                restart(caller);
                shadowOf(screen.caller).receiveResult(screen.request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
        }
        // The uncovered screen resumes only when the app is in the foreground; while home is set,
        // it stays stopped until open brings the app back.
        if (wasTop && top != null && !home) {
            Screen below = stack.get(stack.size() - 1);
            restart(below);
            below.controller.resume().topActivityResumed(true);
            System.out.println("Screen: " + top.getClass().getName() + " (back)");
        } else if (stack.isEmpty()) {
            System.out.println("The app's last screen closed.");
        }
    }

    /** A stopped screen starts again, as when it comes back into sight. */
    private static void restart(Screen screen) {
        // Does nothing for a screen that is running, so restart is never called twice in a row.
        if (screen.stopped) {
            screen.controller.restart();
            screen.stopped = false;
        }
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            // Services of other packages are ignored without a message.
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                return;
            }
            // Throws for a service the manifest does not declare, which is reported as no such
            // service.
            app.getPackageManager().getServiceInfo(component, 0);
            ServiceController<? extends Service> service = services.get(component);
            if (service == null) {
                // Created only once; later starts deliver their intents to the same instance.
                service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent).create();
                services.put(component, service);
                System.out.println("Service started: " + component.getClassName());
            }
            // Flags 0, and an id one higher than the previous command's.
            service.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("no such service: " + component.getClassName());
        }
    }

    private void stopService(ComponentName component) {
        ServiceController<? extends Service> service = services.remove(component);
        if (service != null) {
            service.destroy();
            System.out.println("Service stopped: " + component.getClassName());
        }
    }

    /** Prints what the app showed since: toasts, dialogs and permission requests. */
    private void report() {
        // Comparing counts prints at most one toast per call, and only the latest one's text.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // add returns false for a dialog already seen, so each is printed once.
            if (dialog.isShowing() && dialogs.add(dialog)) {
                System.out.println("Dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
            }
        }
        Activity top = top();
        // Identity comparison, so the same request object is not printed twice.
        if (top != null && shadowOf(top).getLastRequestedPermission() != null && shadowOf(top).getLastRequestedPermission() != permissionAsked) {
            permissionAsked = shadowOf(top).getLastRequestedPermission();
            System.out.println("The system asks for permission: " + String.join(", ",
                    shadowOf(top).getLastRequestedPermission().requestedPermissions) + " (allow | deny)");
        }
    }

    private static List<String> texts(View view, List<String> out) {
        // Hidden views and their whole subtrees add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String describe(Intent intent) {
        // The form is "class action to package data (type)", followed by one indented line per
        // extra; an extra that is itself an intent is described the same way.
        StringBuilder text = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName() + " "
                : "").append(intent.getAction());
        if (intent.getPackage() != null) {
            text.append(" to ").append(intent.getPackage());
        }
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            text.append(" (").append(intent.getType()).append(')');
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append("\n    ").append(key).append(" = ").append(value instanceof Intent ? describe((Intent) value) : value);
            }
        }
        return text.toString();
    }

    // ---- Windows, and a finger on them ----

    /** The windows that a person sees, top first: the top screen's, its dialogs and popups, and the app's overlays. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        // The window manager lists the oldest window first; adding at index 0 puts the newest in
        // front.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = owner(root);
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
                    && (owner == null || (!home && owner == top() && !owner.isFinishing()))) {
                windows.add(0, root);
            }
        }
        return windows;
    }

    private Activity owner(View root) {
        for (Screen screen : stack) {
            // A screen's own decor view is matched first.
            if (screen.controller.get().getWindow().getDecorView() == root) {
                return screen.controller.get();
            }
        }
        Context context = root.getContext();
        // Other windows are traced through their context wrappers down to an Activity, or to null
        // when there is none.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The n-th shown view (from 1) with that id (or else with that class, as tree shows it), in the windows top first. */
    private View find(String name, String n) {
        // The "android:" prefix looks up the platform's ids instead of the app's.
        boolean android = name.startsWith("android:");
        // getIdentifier returns 0 when no such id exists, and collect then matches by simple class
        // name.
        int id = app.getResources().getIdentifier(android ? name.substring(8) : name, "id", android ? "android" : app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            collect(window, id, name, found);
        }
        // n counts from 1; a word that is not a number throws, and run prints it as a failure.
        int index = n.isEmpty() ? 0 : Integer.parseInt(n.trim()) - 1;
        if (index >= found.size()) {
            System.out.println("no shown view " + name + (n.isEmpty() ? "" : " " + n) + " (" + found.size() + " shown)");
            return null;
        }
        return found.get(index);
    }

    private static void collect(View view, int id, String name, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Nonzero id: matched by id; zero: matched by simple class name, as tree prints it.
        if (id != 0 ? view.getId() == id : view.getClass().getSimpleName().equals(name)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, name, found);
            }
        }
    }

    /** A finger's tap on the middle of the view, scrolled into sight first; the window hands it on as a screen does. */
    private static void tap(View view) {
        // Asks the scrolling parents to bring the whole view into sight; the idle lets that scroll
        // happen.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // When the centre still lies outside the root window, nothing is tapped.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            System.out.println("not on the screen: " + view.getClass().getSimpleName());
            return;
        }
        touch(root, x, y);
    }

    /** A finger's tap at a point of the window. */
    private static void touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 60 ms apart.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        // The finger's lift: a list's row answers once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** A tap on the n-th marker of the shown map, just inside it from its anchor; the map takes it once no second tap follows. */
    private void tapMarker(String n) {
        MapView view = (MapView) find("MapView", "");
        List<Marker> markers = markers(view);
        int index = n.isEmpty() ? 0 : Integer.parseInt(n.trim()) - 1;
        if (index >= markers.size()) {
            System.out.println("no shown Marker " + n + " (" + markers.size() + " shown)");
            return;
        }
        Marker marker = markers.get(index);
        // toScreen gives the marker's position in the map view's pixels; at adds the view's offset
        // in the window.
        PointF point = view.mapDelegate.k.toScreen(marker.getPosition());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (point.x < 0 || point.y < 0 || point.x >= view.getWidth() || point.y >= view.getHeight()) {
            // Out of sight: the finger first drags the map until the marker is in the middle, then rests and lifts.
            float x = at[0] + Math.max(0, Math.min(view.getWidth() - 1, point.x));
            // x and y are clamped into the view so the drag starts on the map.
            float y = at[1] + Math.max(0, Math.min(view.getHeight() - 1, point.y));
            float dx = view.getWidth() / 2f - point.x;
            float dy = view.getHeight() / 2f - point.y;
            long now = SystemClock.uptimeMillis();
            View root = view.getRootView();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                // Ten moves 20 ms apart, each a tenth of the way: with dx of 200 the finger is at
                // 20, 40, … 200 pixels from its start.
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
            }
            // The lift comes 500 ms after the down, then 500 ms pass so the map settles before its
            // position is read again.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            point = view.mapDelegate.k.toScreen(marker.getPosition());
        }
        // One pixel is taken off on an axis whose anchor is at the icon's far edge, so the tap
        // lands inside the icon: with anchor (0.5, 1) it lands one pixel above the point.
        touch(view.getRootView(), at[0] + point.x - (marker.getAnchor().x >= 1 ? 1 : 0), at[1] + point.y - (marker.getAnchor().y >= 1 ? 1 : 0));
        // Waiting out the double-tap timeout makes the map take this as a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
    }

    private static List<Marker> markers(MapView view) {
        List<Marker> markers = new ArrayList<>();
        // No view, or no map yet, gives an empty list.
        for (Overlay overlay : view == null || view.mapDelegate.k == null ? Collections.<Overlay>emptyList() : view.mapDelegate.k.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private void tree(View view, String indent) {
        String id = "";
        // Only ids whose top byte is 0x7f, the app's resources, or 0x01, the platform's, are
        // looked up by name; other ids print no name.
        if (view.getId() > 0 && (view.getId() >>> 24 == 0x7f || view.getId() >>> 24 == 0x01)) {
            id = "#" + (view.getId() >>> 24 == 0x01 ? "android:" : "") + view.getResources().getResourceEntryName(view.getId());
        }
        // Text views show their text and web views their URL in the line.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : view instanceof WebView ? " <" + ((WebView) view).getUrl() + ">" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof MapView && ((MapView) view).mapDelegate.k != null) {
            // What the map shows: its type, its lines and its markers (numbered for click Marker n), where they stand on the view.
            NaverMap map = ((MapView) view).mapDelegate.k;
            System.out.println(indent + "  (map " + map.g() + ")");
            int n = 0;
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Marker) {
                    PointF point = map.toScreen(((Marker) overlay).getPosition());
                    MarkerIcon icon = ((Marker) overlay).getIcon();
                    // A marker icon without a resource id is printed as "picture".
                    System.out.println(indent + "  Marker " + ++n + " " + (icon == null || icon.resourceId == 0 ? "picture"
                            : app.getResources().getResourceEntryName(icon.resourceId)) + " at " + Math.round(point.x) + "," + Math.round(point.y));
                } else {
                    System.out.println(indent + "  " + overlay.getClass().getSimpleName() + (overlay instanceof PolylineOverlay
                            ? " of " + ((PolylineOverlay) overlay).getCoords().size() + " points" : ""));
                }
            }
        }
        // Children of a hidden group are not printed.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The screen as a person sees it: the windows bottom up, dialogs in the middle. */
    private void shot(String file) throws IOException {
        List<View> windows = windows();
        // Reversed to bottom first; the bottom window is the screen and sets the bitmap's size, or
        // 320 by 470 when nothing is shown.
        Collections.reverse(windows);
        View screen = windows.isEmpty() ? null : windows.get(0);
        int width = screen == null ? 320 : Math.max(1, screen.getWidth());
        int height = screen == null ? 470 : Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int save = canvas.save();
            if (window != screen) {
                // Centred on the screen: a 280 by 200 window on a 360 by 760 screen shifts by 40
                // and 280.
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    // ---- The device and the other apps ----

    /** The system's permission dialog, or the settings page that grants drawing over other apps. */
    private void answerPermission(boolean allow) throws Exception {
        // A pending overlay-settings request is answered by setting the overlay grant, then
        // returned like cancel, with RESULT_CANCELED and no data.
        if (asking != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(asking.getAction())) {
            ShadowSettings.setCanDrawOverlays(allow);
            answer("cancel", "", "");
            return;
        }
        Activity top = top();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no permission was asked for");
            return;
        }
        // Entries default to 0, which is PERMISSION_GRANTED, so allow reports every permission
        // granted.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Delivered straight to the top screen with the request code it used.
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The other app that was asked for a result answers: a picked or created document, a photo taken, an account, or nothing. */
    private void answer(String how, String arg, String rest) throws Exception {
        if (asking == null) {
            System.out.println("no other app is waiting for an answer");
            return;
        }
        Intent request = asking;
        Intent inner = request.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent result = null;
        if (how.equals("pick")) {
            // The file becomes DeviceContent's document, and its encoded name goes into a content
            // Uri under DeviceContent.DOCUMENTS.
            DeviceContent.document = new File(arg).getAbsoluteFile();
            result = new Intent().setData(Uri.parse("content://" + DeviceContent.DOCUMENTS + "/document/" + Uri.encode(DeviceContent.document.getName())));
        } else if (how.equals("photo")) {
            // When the caller gave an output Uri, the photo is written there; otherwise a 160 by
            // 120 thumbnail goes into the "data" extra.
            Uri output = (inner != null ? inner : request).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            result = new Intent();
            if (output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    writePhoto(out, Color.rgb(0, 131, 143));
                }
            } else {
                Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
                thumbnail.eraseColor(Color.rgb(0, 131, 143));
                result.putExtra("data", thumbnail);
            }
        } else if (how.equals("google")) {
            // What Play services' sign-in returns for the account: its ID token names the e-mail and the name.
            String payload = Base64.encodeToString(("{\"email\":\"" + arg + "\",\"name\":\"" + rest + "\"}").getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab("{\"tokenId\":\"h." + payload
                    + ".s\",\"expirationTime\":0,\"obfuscatedIdentifier\":\"" + arg.hashCode() + "\",\"grantedScopes\":[]}"));
        }
        // Cleared before the result is delivered, so a second answer reports that nothing is
        // waiting.
        asking = null;
        System.out.println("answered: " + how);
        // cancel, or any answer that built no result, is returned as RESULT_CANCELED with null
        // data.
        shadowOf(askingCaller).receiveResult(request, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    /** Play services' activity recognition reports that the person stands still (ENTER) or moves on (EXIT). */
    private void transition(int type) {
        // FLAG_NO_CREATE returns a PendingIntent only if the app already made one with the same
        // request code and intent; null means the app never asked for updates.
        PendingIntent updates = PendingIntent.getBroadcast(app, 7567, new Intent(app, TransitionBroadcastReceiver.class)
                .setAction(app.getPackageName() + ".TRANSITION_ACTION"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        if (updates == null) {
            System.out.println("the app asked for no activity updates");
            return;
        }
        Intent result = new Intent();
        // The event travels in the intent the way the location library carries its results, so the
        // receiver can extract it.
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.STILL, type, SystemClock.elapsedRealtimeNanos()))),
                result, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        try {
            updates.send(app, 0, result);
        } catch (PendingIntent.CanceledException e) {
            System.out.println("the app cancelled its activity updates");
        }
    }

    /** Lists the app's notifications, or taps the n-th. */
    private void notification(String n) throws PendingIntent.CanceledException {
        // Listed from 1, matching the number that "notification n" takes.
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (n.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                System.out.println((i + 1) + ": " + all.get(i).extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + all.get(i).extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        } else if (Integer.parseInt(n) <= all.size() && all.get(Integer.parseInt(n) - 1).contentIntent != null) {
            // Sends the content intent of the chosen notification, as a tap on it would.
            all.get(Integer.parseInt(n) - 1).contentIntent.send();
        } else {
            System.out.println("no such notification");
        }
    }
}
