/*
 * Static helpers for an Android tracking app, most of which read and write keys in one
 * shared-preferences file, with lists kept as Gson JSON strings that are decoded, appended to and
 * re-encoded whole. initialize builds the two preference stores, starts a background task while no
 * device id is stored, and schedules two periodic JobScheduler jobs unless they are already
 * pending. When given an Activity, it may also post a report. Other helpers tint the status bar,
 * turn drawables into bitmaps, persist an event batch to a private file, set hidden view flags by
 * reflection, binary-search primitive arrays, drive a coroutine-style call and pin layout widgets
 * to their container. preferenceStore and onlyJobPrefs stay null until initialize runs.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.facebook.appevents.PersistedEvents;
import com.google.gson.Gson;
import com.dradelix.sdk.cApp.CAppOnlyService;
import com.dradelix.sdk.cApp.CAppService;
import com.dradelix.tracking.R;
import com.dradelix.tracking.TrackingApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

public abstract class TrackingUtils {

    /**
     * isJobServiceScheduled looks up this id. It must differ from the other job id, or each
     * schedule check would find the other job and the schedule call would replace it.
     */
    private static final int CAPP_SERVICE_JOB_ID = 7566;

    /**
     * Id of the second periodic job, looked up by isOnlyJobServiceScheduled.
     */
    private static final int CAPP_ONLY_SERVICE_JOB_ID = 7567;

    public static final int DEFAULT_VALUE = 0;

    public static boolean pendingFlag;

    public static boolean activeFlag;

    // Cleared once the alpha helpers turn out to be missing at runtime
    public static boolean alphaMethodsAvailable = true;

    /**
     * Cached reflective handle to View's private flags field; it stays null if the lookup failed.
     */
    public static Field viewFlagsField;

    /**
     * Set after the first lookup attempt, whether it succeeds or not, so the reflection runs at
     * most once per process.
     */
    public static boolean viewFlagsFieldFetched;

    public static TaskFactory taskFactory;

    /**
     * Assigned by initialize; the job interval, device id and report flag are read from it.
     */
    public static PreferenceStore preferenceStore;

    /**
     * Second store, also assigned by initialize; its "k" value sets the second job's interval.
     */
    public static CAppOnlyStore onlyJobPrefs;

    /**
     * Copied into DebugFlags only when initialize runs, so changes made later are not seen there.
     */
    public static boolean loggingEnabled;

    public static final int[] EMPTY_INTS = new int[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final DecisionState REMOVED_TASK = new DecisionState("REMOVED_TASK", 3);

    public static final DecisionState CLOSED_EMPTY = new DecisionState("CLOSED_EMPTY", 3);

    public static final boolean[] stateFlags = new boolean[3];

    /**
     * Read-modify-write: it decodes the whole stored list, appends map without any duplicate check
     * and stores the full re-encoded JSON. An empty preference starts a fresh list.
     */
    public static void addFavoriteRoute(Map<String, String> map) {
        ArrayList<Map<String, String>> favoriteRouteList = getFavoriteRoutes();
        favoriteRouteList.add(map);
        String favoriteRouteListStr = new Gson().toJson(favoriteRouteList);
        BundleUtils.putString("FavoriteRoute", favoriteRouteListStr);
    }

    /**
     * Same pattern as addFavoriteRoute, under the way-point key that clearLocationCache also
     * empties.
     */
    public static void addLocationWayPoint(Map<String, ?> map) {
        ArrayList<Map<String, ?>> wayPointList = getLocationWayPoints();
        wayPointList.add(map);
        String wayPointListStr = new Gson().toJson(wayPointList);
        BundleUtils.putString("LocationWayPointInfo", wayPointListStr);
    }

    /**
     * Makes the content draw behind a status bar tinted black at alpha (0..255). Flag 1280 is
     * LAYOUT_FULLSCREEN (1024) plus LAYOUT_STABLE (256).
     */
    public static void applyTranslucentStatusBar(Activity activity, int alpha, View view) {
        // With a transparent status bar, the tint view below is the only colour behind it; for
        // example, alpha 128 gives a roughly half-opaque black.
        activity.getWindow().setStatusBarColor(0);
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // An existing tint view is reused by id, so repeated calls never stack extra views. A GONE
        // one is made VISIBLE again.
        View tintView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (tintView != null) {
            if (tintView.getVisibility() == View.GONE) {
                tintView.setVisibility(View.VISIBLE);
            }
            tintView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            View statusBarView = new View(activity);
            int heightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = activity.getResources().getDimensionPixelSize(heightId);
            // The height is the platform's status bar height.
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
            statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            statusBarView.setId(R.id.statusbarutil_translucent_view);
            contentView.addView(statusBarView);
        }
        if (view != null) {
            Object tag = view.getTag(-123);
            // The view was already shifted below the status bar
            if (tag != null && (Boolean) tag) {
                return;
            }
            // The view's layout params must be MarginLayoutParams or the cast throws. The new top
            // margin is the bar height plus the old margin, e.g. 72 + 8 = 80; the tag set below
            // stops a second call from raising it to 152.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int leftMargin = marginLayoutParams.leftMargin;
            int topMargin = marginLayoutParams.topMargin;
            int heightId2 = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            marginLayoutParams.setMargins(leftMargin, activity.getResources().getDimensionPixelSize(heightId2) + topMargin,
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            view.setTag(-123, Boolean.TRUE);
        }
    }

    /**
     * An empty string is written only to those of the four keys that still hold data, so a call on
     * an already clear cache writes nothing. Favourite routes are not touched.
     */
    public static void clearLocationCache() {
        if (!TextUtils.isEmpty(getPreferences().getString("LocationInfo", ""))) {
            BundleUtils.putString("LocationInfo", "");
        }
        if (!TextUtils.isEmpty(getPreferences().getString("PaceTimeList", ""))) {
            BundleUtils.putString("PaceTimeList", "");
        }
        if (!TextUtils.isEmpty(getPreferences().getString("ChallengeUid", ""))) {
            BundleUtils.putString("ChallengeUid", "");
        }
        if (!TextUtils.isEmpty(getPreferences().getString("LocationWayPointInfo", ""))) {
            BundleUtils.putString("LocationWayPointInfo", "");
        }
    }

    /**
     * A BitmapDrawable that has a bitmap is answered with that bitmap directly; no drawing
     * happens.
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        Bitmap createBitmap;
        if ((drawable instanceof BitmapDrawable) && (createBitmap = ((BitmapDrawable) drawable).getBitmap()) != null) {
            return createBitmap;
        }
        // Drawables with no intrinsic size report a non-positive value. Each such dimension falls
        // back to 16 px, so -1 by 40 becomes 16 by 40.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics(), intrinsicWidth > 0 ? intrinsicWidth : 16, intrinsicHeight > 0 ? intrinsicHeight : 16, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole canvas, so the drawable is scaled to fill the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getAdIdNo() {
        return getPreferences().getString("AdIdNo", "");
    }

    public static String getAdmobBannerId() {
        return getPreferences().getString("AdmobBannerId", "ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * A missing or empty preference yields a new empty list. Otherwise Gson decodes the string
     * with the type token, so malformed JSON throws out of fromJson.
     */
    public static ArrayList getChallengeUids() {
        String string = getPreferences().getString("ChallengeUid", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return (ArrayList) new Gson().fromJson(string, new ChallengeUidTypeToken().getType());
    }

    /**
     * Same decode scheme with a list-of-maps type; addFavoriteRoute appends to the returned list
     * before re-encoding it.
     */
    public static ArrayList getFavoriteRoutes() {
        String string = getPreferences().getString("FavoriteRoute", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return (ArrayList) new Gson().fromJson(string, new MapListTypeToken().getType());
    }

    /**
     * Coordinates are stored as strings, and "0.0" is returned while none has been saved.
     */
    public static String getLatitude() {
        return getPreferences().getString("Latitude", "0.0");
    }

    /**
     * Same empty-or-decode scheme; clearLocationCache resets this key to an empty string.
     */
    public static ArrayList getLocationInfo() {
        String string = getPreferences().getString("LocationInfo", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return (ArrayList) new Gson().fromJson(string, new MapListTypeToken().getType());
    }

    public static ArrayList getLocationWayPoints() {
        String string = getPreferences().getString("LocationWayPointInfo", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return (ArrayList) new Gson().fromJson(string, new MapListTypeToken().getType());
    }

    public static String getLogin() {
        return getPreferences().getString("Login", "N");
    }

    public static String getLongitude() {
        return getPreferences().getString("Longitude", "0.0");
    }

    public static String getMemberId() {
        return getPreferences().getString("MemberId", "");
    }

    /**
     * Stored codes "2", "3" and "4" map to three provider names. Any other value, including the
     * default "1", maps to "email".
     */
    public static String getMemberLoginType() {
        String string = getPreferences().getString("MemberGubun", "1");
        return "2".equals(string) ? "facebook" : "3".equals(string) ? "kakao" : "4".equals(string) ? "google" : "email";
    }

    public static String getNewFcmToken() {
        return getPreferences().getString("NewFcmToken", "");
    }

    public static String getNickName() {
        return getPreferences().getString("NickName", "");
    }

    public static ArrayList getPaceTimeList() {
        String string = getPreferences().getString("PaceTimeList", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return (ArrayList) new Gson().fromJson(string, new MapListTypeToken().getType());
    }

    /**
     * Requires TrackingApplication.instance to be set. Mode 0 is MODE_PRIVATE, and every getter
     * and setter here goes through this one file.
     */
    public static SharedPreferences getPreferences() {
        return TrackingApplication.instance.getSharedPreferences("com.dradelix.tracking.preference", 0);
    }

    /**
     * Returns 0 when no delay has been stored.
     */
    public static long getPushDelay() {
        return getPreferences().getLong("PushDelay", 0L);
    }

    public static String getShowBannerAd() {
        return getPreferences().getString("ShowBannerAd", "N");
    }

    public static String getVersion() {
        return getPreferences().getString("Version", "");
    }

    public static void initialize(Context context) {
        // Both stores get the application context, so no Activity is held by these static fields.
        preferenceStore = new PreferenceStore(context.getApplicationContext());
        onlyJobPrefs = new CAppOnlyStore(context.getApplicationContext(), 1);
        DebugFlags.loggingEnabled = TrackingUtils.loggingEnabled;
        // An empty device id means none has been stored yet. Each call made while it is still
        // empty starts another background task.
        if (TextUtils.isEmpty(preferenceStore.getDeviceId())) {
            Context applicationContext = context.getApplicationContext();
            TaskConfig taskConfig = new TaskConfig(8);
            new BackgroundTask(applicationContext, taskConfig).start();
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Job scheduling runs only on API 24 and above; on older versions neither job is checked
        // or scheduled.
        if (sdkInt >= 24) {
            DebugFlags.log("isJobServiceOn = " + isJobServiceScheduled(context.getApplicationContext()));
            // Scheduling only when the job is not already pending keeps repeated calls from
            // replacing it and restarting its period.
            if (!isJobServiceScheduled(context.getApplicationContext())) {
                // The interval is in minutes from the store's "k" key, default 120, so 120 × 60000
                // = 7,200,000 ms, or two hours.
                long intervalMinutes = preferenceStore.preferences.getLong("k", 120L);
                JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext()
                        .getSystemService("jobscheduler");
                Context applicationContext = context.getApplicationContext();
                // A null JobScheduler skips scheduling without any error.
                if (jobScheduler != null) {
                    JobInfo.Builder builder = new JobInfo.Builder(CAPP_SERVICE_JOB_ID,
                            new ComponentName(applicationContext, CAppService.class));
                    // The backoff below is linear,
                    // starting at 10 s. Persisted jobs survive a reboot only with the
                    // boot-completed permission.
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setPersisted(true);
                    builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10L), JobInfo.BACKOFF_POLICY_LINEAR);
                    if (sdkInt >= 24) {
                        JobBuilderCompat.setPeriodicInterval(builder, intervalMinutes * 60000L);
                    } else {
                        builder.setPeriodic(intervalMinutes * 60000L);
                    }
                    jobScheduler.schedule(builder.build());
                }
            }
            DebugFlags.log("isOnlyJobServiceOn = " + isOnlyJobServiceScheduled(context.getApplicationContext()));
            // Same scheduling for the second service, using its own job id and the interval from
            // its own store.
            if (!isOnlyJobServiceScheduled(context.getApplicationContext())) {
                long intervalMinutes = onlyJobPrefs.preferences.getLong("k", 120L);
                JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext()
                        .getSystemService("jobscheduler");
                Context applicationContext = context.getApplicationContext();
                if (jobScheduler != null) {
                    JobInfo.Builder builder = new JobInfo.Builder(CAPP_ONLY_SERVICE_JOB_ID,
                            new ComponentName(applicationContext, CAppOnlyService.class));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setPersisted(true);
                    builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10L), JobInfo.BACKOFF_POLICY_LINEAR);
                    if (sdkInt >= 24) {
                        JobBuilderCompat.setPeriodicInterval(builder, intervalMinutes * 60000L);
                    } else {
                        builder.setPeriodic(intervalMinutes * 60000L);
                    }
                    jobScheduler.schedule(builder.build());
                }
            }
        }
        // The report is sent only from an Activity context and only when the store's "q" flag is
        // true.
        if (context instanceof Activity) {
            if (preferenceStore.preferences.getBoolean("q", false)) {
                CAppReporter reporter = new CAppReporter(context.getApplicationContext());
                CAppResultHandler resultHandler = new CAppResultHandler(8);
                // The request carries the package name, the stored device id, a fixed version
                // string, the current time in milliseconds and two constant flags. The response
                // goes to TaskDispatcher3 together with the result handler.
                HashMap<String, String> params = new HashMap<>();
                params.put("packageName", ((Context) reporter.context).getApplicationContext().getPackageName());
                params.put("deviceId", ((PreferenceStore) reporter.store).getDeviceId());
                params.put("version", "202408080");
                params.put("timeStamp", "" + System.currentTimeMillis());
                params.put("existKc", "1");
                params.put("sm", "0");
                RequestSender.post(params, "https://api.example/d/k1/", RequestHeaders.from((Context) reporter.context),
                        new TaskDispatcher3(reporter, resultHandler, 24));
            }
        }
    }

    public static boolean isJobServiceScheduled(Context context) {
        // Scans every pending job for the id; a job that was cancelled or never scheduled gives
        // false.
        for (JobInfo jobInfo : ((JobScheduler) context.getSystemService("jobscheduler")).getAllPendingJobs()) {
            if (jobInfo.getId() == CAPP_SERVICE_JOB_ID) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnlyJobServiceScheduled(Context context) {
        // Same scan for the second job's id.
        for (JobInfo jobInfo : ((JobScheduler) context.getSystemService("jobscheduler")).getAllPendingJobs()) {
            if (jobInfo.getId() == CAPP_ONLY_SERVICE_JOB_ID) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWidgetEnabled() {
        return getPreferences().getBoolean("Widget", false);
    }

    /**
     * Synchronized on the class. A missing file is the normal first-run case; it, like any read
     * error, leaves persistedEvents null, and a freshly constructed PersistedEvents is returned
     * instead of null.
     */
    public static synchronized PersistedEvents loadPersistedEvents() {
        ParcelUtils.ensureInitialized();
        Context context = EventDefaults.applicationContext;
        EventObjectInputStream eventObjectInputStream = null;
        PersistedEvents persistedEvents = null;
        try {
            eventObjectInputStream = new EventObjectInputStream(new BufferedInputStream(context.openFileInput("AppEventsLogger.persistedevents")));
            persistedEvents = (PersistedEvents) eventObjectInputStream.readObject();
        } catch (FileNotFoundException e) {
            // Nothing has been persisted yet
        } catch (Exception e) {
            Log.w("obfuscated.a.b.c.hb", "Got unexpected exception while reading events: ", e);
        } finally {
            CommonUtils.closeQuietly(eventObjectInputStream);
            // The file is deleted even after a successful read, so a stored batch is handed out by
            // only one load.
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception e) {
                Log.w("obfuscated.a.b.c.hb", "Got unexpected exception when removing events file: ", e);
            }
        }
        return persistedEvents == null ? new PersistedEvents() : persistedEvents;
    }

    /**
     * Mode 0 overwrites the file rather than appending to it. On failure, the possibly partial
     * file is deleted so a later load cannot read a broken stream; errors from that delete are
     * ignored.
     */
    public static void savePersistedEvents(PersistedEvents persistedEvents) {
        ParcelUtils.ensureInitialized();
        Context context = EventDefaults.applicationContext;
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0)));
            objectOutputStream.writeObject(persistedEvents);
        } catch (Exception e) {
            Log.w("obfuscated.a.b.c.hb", "Got unexpected exception while persisting events: ", e);
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception e2) {
            }
        } finally {
            CommonUtils.closeQuietly(objectOutputStream);
        }
    }

    /**
     * elevation is unboxed here, so null throws.
     */
    public static void setAccrueElevation(Float elevation) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putFloat("AccrueElevation", elevation.floatValue());
        edit.apply();
    }

    public static void setActivityGb(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "ActivityGb");
    }

    public static void setAdIdNo(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "AdIdNo");
    }

    public static void setFcmToken(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "FcmToken");
    }

    public static void setLatitude(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "Latitude");
    }

    /**
     * value must be non-null; concat throws on null.
     */
    public static void setLogin(String value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString("Login", value.concat(""));
        edit.apply();
    }

    public static void setLongitude(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "Longitude");
    }

    public static void setMemberGubun(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "MemberGubun");
    }

    public static void setMemberId(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "MemberId");
    }

    public static void setNewFcmToken(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "NewFcmToken");
    }

    public static void setNickName(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "NickName");
    }

    public static void setVersion(String value) {
        ResourceUtils.putStringPref(value, "", getPreferences().edit(), "Version");
    }

    /**
     * apply writes to disk asynchronously, but an immediate isWidgetEnabled already sees the new
     * value.
     */
    public static void setWidgetEnabled(boolean enabled) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean("Widget", enabled);
        edit.apply();
    }

    /**
     * The flag is shared static state. Once either alpha method hits NoSuchMethodError, every
     * later call of both methods goes straight to the plain setAlpha or getAlpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (alphaMethodsAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                alphaMethodsAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setViewFlags(View view, int flags) {
        // If the field is missing, the handle stays null and every later call does nothing.
        // IllegalAccessException is swallowed as well.
        if (!viewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int currentFlags = field.getInt(view);
                // -13 is ~12, so the bits with values 4 and 8 are cleared before flags are ORed
                // in. For example, current 0b1100 with flags 4 gives 0b0100.
                viewFlagsField.setInt(view, (currentFlags & (-13)) | flags);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    public float getViewAlpha(View view) {
        if (alphaMethodsAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                alphaMethodsAvailable = false;
            }
        }
        return view.getAlpha();
    }

    public static void updateTranslationOffset(View view, TranslationHolder translationHolder) {
        TranslationRule translationRule = translationHolder.state.rule;
        // Nothing happens when the rule is absent or disabled.
        if (translationRule != null && translationRule.enabled) {
            ViewParent parent = view.getParent();
            float totalOffset = 0.0f;
            // Sums the elevation of each View ancestor up to the first parent that is not a View;
            // a detached view gets 0.
            while (parent instanceof View) {
                View parentView = (View) parent;
                totalOffset += ViewCompat.getElevation(parentView);
                parent = parent.getParent();
            }
            TranslationState translationState = translationHolder.state;
            // refresh runs only when the sum has changed, so repeated calls on an unchanged
            // hierarchy do no work.
            if (translationState.offset != totalOffset) {
                translationState.offset = totalOffset;
                translationHolder.refresh();
            }
        }
    }

    public static boolean hasPredictedLabel(String input) {
        // One input is passed with a 30-value feature vector of zeros. A null result counts as
        // "none", so only a returned label other than "none" gives true.
        float[] features = new float[30];
        Arrays.fill(features, 0.0F);
        String[] labels = LabelPredictor.predict(1, new float[][]{features}, new String[]{input});
        return !"none".equals(labels == null ? "none" : labels[0]);
    }

    // Returns the index of the key, or the bitwise complement of its insertion point
    public static int binarySearchInt(int[] array, int size, int key) {
        // Only the first size entries are searched, and they must be ascending. With {2,5,9} and
        // size 3, key 5 gives 1, key 6 ends with low 2 and returns ~2 = -3, and size 0 returns -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int value = array[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    // Returns the index of the key, or the bitwise complement of its insertion point
    public static int binarySearchLong(long[] array, int size, long key) {
        // Same algorithm for long values: keys are compared as long while indices stay int.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long value = array[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Runs block with the receiver and continuation, wrapping anything it throws in FailureResult.
     * A suspension result is returned as is. Otherwise processResult decides: UNDECIDED also
     * returns the suspension marker, a FailureResult rethrows its exception unchecked, and any
     * other value is unwrapped and returned.
     */
    public static final Object invokeInScope(ContinuationBase continuation, ContinuationBase receiver, Function2 block) {
        Object result;
        try {
            CommonUtils.checkFunction2(block);
            result = block.invoke(receiver, continuation);
        } catch (Throwable th) {
            result = new FailureResult(false, th);
        }
        Object coroutineStart = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        if (result != coroutineStart) {
            Object processResult = continuation.processResult(result);
            if (processResult != CoroutineStrategy.UNDECIDED) {
                if (processResult instanceof FailureResult) {
                    throw sneakyThrow(((FailureResult) processResult).exception);
                }
                coroutineStart = CoroutineStrategy.unwrap(processResult);
            }
        }
        return coroutineStart;
    }

    // Maps a zero-based ordinal to its value in 1..6, falling back to 1
    public static int fromOrdinal(int ordinal) {
        // Ordinal 3 gives 4. Ordinal 6 or -1 matches nothing and falls back to 1, the same answer
        // as ordinal 0.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Pins the widget to the container on each axis where the widget's behaviour is 4 and the
     * container's is not 2. Both resolutions are reset to -1 first and set to 2 only on an axis
     * that gets pinned.
     */
    public static void applyMatchParentDimensions(LayoutContainer container, EquationSystem system, LayoutWidget widget) {
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int horizontalBehavior = container.dimensionBehaviors[0];
        int[] dimensionBehaviors = widget.dimensionBehaviors;
        if (horizontalBehavior != 2 && dimensionBehaviors[0] == 4) {
            WidgetAnchor leftAnchor = widget.leftAnchor;
            int left = leftAnchor.margin;
            int containerWidth = container.getWidth();
            WidgetAnchor rightAnchor = widget.rightAnchor;
            // With container width 100 and margins 10 and 20, left is 10, right is 80 and width is
            // 70. Both anchor positions become equality constraints in the system.
            int right = containerWidth - rightAnchor.margin;
            leftAnchor.variable = system.createVariable(leftAnchor);
            rightAnchor.variable = system.createVariable(rightAnchor);
            system.addEquality(leftAnchor.variable, left);
            system.addEquality(rightAnchor.variable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            int width = widget.width = right - left;
            int minWidth = widget.minWidth;
            // The width can be raised to minWidth, e.g. 90, while the right anchor stays
            // constrained at 80, so the stored width can exceed right - left.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && dimensionBehaviors[1] == 4) {
            WidgetAnchor topAnchor = widget.topAnchor;
            int top = topAnchor.margin;
            int containerHeight = container.getHeight();
            WidgetAnchor bottomAnchor = widget.bottomAnchor;
            int bottom = containerHeight - bottomAnchor.margin;
            topAnchor.variable = system.createVariable(topAnchor);
            bottomAnchor.variable = system.createVariable(bottomAnchor);
            system.addEquality(topAnchor.variable, top);
            system.addEquality(bottomAnchor.variable, bottom);
            // The baseline is fixed at top + baselineDistance when a baseline distance exists or
            // the widget's visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                WidgetAnchor baselineAnchor = widget.baselineAnchor;
                system.addEquality(baselineAnchor.variable = system.createVariable(baselineAnchor), widget.baselineDistance + top);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            int height = widget.height = bottom - top;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Mode 1 gives ResumeStrategy; 0 and every other value give SuspendStrategy.
     */
    public static CoroutineStrategy createStrategy(int mode) {
        if (mode != 0) {
            if (mode != 1) {
                return new SuspendStrategy();
            }
            return new ResumeStrategy();
        }
        return new SuspendStrategy();
    }

    public static TaskFactory createTaskFactory() {
        return new TaskFactory(0, null);
    }

    /**
     * True only when every bit of mask is set in flags. Flags 6 with mask 4 is true, with mask 5
     * false, and mask 0 is always true.
     */
    public static final boolean hasFlags(int flags, int mask) {
        return (flags & mask) == mask;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so checked exceptions pass through without
        // a throws clause. The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
