/*
 * Static helpers for an Android tracking app: downscaling photos with EXIF rotation into cache
 * files, path distances and distance labels for map routes, map markers, rectangle geometry for
 * choosing focus in a direction, opening URLs in a browser, in-app web view or other apps, a
 * randomly timed wake-up alarm, coroutine start and context switching, socket stream wrappers,
 * time formatting and adaptive banner sizing. Several helpers build on each other:
 * compressImageToCache calls getRotationMatrix, the path helpers call distanceMeters,
 * isBestCandidate combines isOverlappingInDirection and getGapInDirection, and openInBrowser uses
 * isPackageInstalled and isPackageEnabled. scheduleRandomAlarm and isAlarmScheduled must build the
 * same PendingIntent to agree. The static fields are final and shared read-only.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Browser;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.google.android.gms.common.Feature;
import com.dradelix.tracking.AlarmWakeupReceiver;
import com.dradelix.tracking.IntroActivity;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.Lock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.text.StringsKt;

/**
 * Abstract and made of static members only, so callers use it through the class name.
 */
public abstract class CommonUtils {
    public static final DecisionState noDecision = new DecisionState("NO_DECISION", 3);
    /**
     * Handed to BitmapResource by drawableToBitmap for bitmaps that method did not draw, so those
     * bitmaps are not placed in the caller's pool.
     */
    public static final BitmapPool noRecyclePool = new BitmapPoolAdapter();
    public static final byte[] magicBytes1 = {0x30, 0x31, 0x35, 0x00};
    public static final byte[] magicBytes2 = {0x30, 0x31, 0x30, 0x00};
    public static final byte[] magicBytes3 = {0x30, 0x30, 0x39, 0x00};
    public static final byte[] magicBytes4 = {0x30, 0x30, 0x35, 0x00};
    public static final byte[] magicBytes5 = {0x30, 0x30, 0x31, 0x00};
    public static final byte[] magicBytes6 = {0x30, 0x30, 0x31, 0x00};
    public static final byte[] magicBytes7 = {0x30, 0x30, 0x32, 0x00};
    /**
     * Play services Feature descriptors, each a feature name paired with a version number.
     */
    public static final Feature accountCapabilityApi = new Feature("account_capability_api", 1L);
    public static final Feature googleAuthServiceAccounts = new Feature("google_auth_service_accounts", 2L);
    public static final Feature googleAuthServiceToken = new Feature("google_auth_service_token", 3L);
    public static final Feature workAccountClientIsWhitelisted = new Feature("work_account_client_is_whitelisted", 1L);

    /**
     * Four density-independent pixels in device pixels via dpToPx, e.g. 8 at density 2.0; 0 if the
     * resource lookup throws.
     */
    public static int fourDpToPx(Context context) {
        return dpToPx(context, 4);
    }

    /**
     * The application context is preferred so the lookup does not depend on a short-lived
     * Activity; the given context is used only when none is available.
     */
    public static SharedPreferences getMessagingPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }

        return applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * Returns the original path for names containing "gif", when the bitmap cannot be decoded, or
     * when anything throws before the cache path is chosen. Otherwise writes a JPEG at quality 80
     * into the cache directory under originalName and returns that path, even if the write itself
     * failed.
     */
    public static String compressImageToCache(Activity activity, String filePath, String originalName) {
        String compressedFilePath = null;
        try {
            if (originalName.contains("gif")) {
                return filePath;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the width and height, so no pixel memory is allocated for very
            // large photos.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int inSampleSize = 1;

            // 크기 계산
            if (width < height || width <= 1280) {
                if (width < height && height > 1280) {
                    int ratio = width / 1280;
                    inSampleSize = ratio - (ratio % 2);
                    if (inSampleSize == 0) {
                        inSampleSize = 1;
                    }
                }
            } else {
                int ratio = height / 1280;
                inSampleSize = ratio - (ratio % 2);
                if (inSampleSize == 0) {
                    inSampleSize = 1;
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // Second pass decodes the pixels at the chosen sample size; null means the file is not
            // a decodable image.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap == null) {
                return filePath;
            }

            float newWidth;
            float newHeight;
            boolean resized = false;

            // Caps the longer side at 1280 and scales the other side to keep the aspect ratio.
            // Example: 2000x1500 gives ratio 128000/2000 = 64, height 1500*64/100 = 960, width
            // 1280. Images already within 1280 on both sides keep their size.
            if (bitmap.getWidth() <= 1280 && bitmap.getHeight() <= 1280) {
                newWidth = bitmap.getWidth();
                newHeight = bitmap.getHeight();
            } else {
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    float ratio = 128000f / bitmap.getWidth();
                    newHeight = bitmap.getHeight() * ratio / 100f;
                    newWidth = 1280f;
                } else if (bitmap.getWidth() < bitmap.getHeight()) {
                    float ratio = 128000f / bitmap.getHeight();
                    newWidth = bitmap.getWidth() * ratio / 100f;
                    newHeight = 1280f;
                } else {
                    newWidth = 1280f;
                    newHeight = 1280f;
                }
                resized = true;
            }

            // 회전 정보는 원본 비트맵 기준으로 적용
            Bitmap croppedBitmap;
            // Both branches copy through the EXIF rotation matrix from getRotationMatrix, which
            // pivots on the decoded bitmap's center; a 90 or 270 degree rotation swaps the output
            // width and height.
            if (resized) {
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (int) newWidth,
                        (int) newHeight,
                        true
                );
                croppedBitmap = Bitmap.createBitmap(
                        resizedBitmap,
                        0,
                        0,
                        (int) newWidth,
                        (int) newHeight,
                        getRotationMatrix(filePath, bitmap),
                        true
                );
            } else {
                croppedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        (int) newWidth,
                        (int) newHeight,
                        getRotationMatrix(filePath, bitmap),
                        true
                );
            }

            // 캐시 디렉토리에 저장
            File file = new File(activity.getCacheDir(), originalName);
            // The path is set before writing, so a later write failure still returns the cache
            // path; the same originalName overwrites an earlier cached file.
            compressedFilePath = file.getAbsolutePath();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Frees both pixel buffers once the JPEG has been written; the bitmaps are not used
            // after this point.
            bitmap.recycle();
            croppedBitmap.recycle();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Any failure before the cache path was set falls back to the untouched source file.
        if (compressedFilePath == null) {
            compressedFilePath = filePath;
        }

        return compressedFilePath;
    }

    /**
     * Sums distanceMeters over each pair of consecutive points; count only marks the first point
     * as the starting position. An empty or one-point path gives 0.
     */
    public static float getPathLength(List<LatLng> path) {
        double previousLatitude = 0;
        double previousLongitude = 0;
        float totalLength = 0;
        int count = 1;
        for (LatLng point : path) {
            if (count == 1) {
                previousLatitude = point.latitude;
                previousLongitude = point.longitude;
            } else {
                double currentLatitude = point.latitude;
                double currentLongitude = point.longitude;
                float segmentLength = distanceMeters(previousLatitude, previousLongitude, currentLatitude, currentLongitude);
                totalLength += segmentLength;
                previousLatitude = currentLatitude;
                previousLongitude = currentLongitude;
            }
            count++;
        }
        return totalLength;
    }

    public static int calcItemWidth(Activity activity, float margin, int itemsPerRow) {
        // The margin in dp becomes pixels; the multiply by 10 and divide by 10.0 leaves the value
        // unchanged before rounding.
        int margins = (int) Math.round(dpToPx(activity, margin) * 10 / 10.0);
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Integer division drops the remainder. Example: 1080 px wide, 16 dp margin at density 3
        // is 48 px, 3 per row gives (1080 - 48) / 3 = 344. itemsPerRow of 0 throws
        // ArithmeticException.
        int itemWidth = (screenSize.x - margins) / itemsPerRow;
        return itemWidth;
    }

    /**
     * Width in pixels reported by Display.getSize for the activity's default display.
     */
    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * True only when the error has a cause and its own message contains "getsockname failed",
     * matched case-sensitively; an error with no cause is false whatever its message.
     */
    public static final boolean isGetsocknameFailed(AssertionError assertionError) {
        boolean isGetsocknameFailed;
        Throwable cause = assertionError.getCause();
        if (cause != null) {
            String message = assertionError.getMessage();
            isGetsocknameFailed = message != null ? StringsKt.contains(message, "getsockname failed", false) : false;
        }
        else {
            isGetsocknameFailed = false;
        }
        return isGetsocknameFailed;
    }

    /**
     * False when the package is not found or the lookup throws; otherwise the application's
     * enabled flag from PackageManager.
     */
    public static boolean isPackageEnabled(Context applicationContext, String packageName) {
        boolean enabled = false;
        try {
            ApplicationInfo appInfo = applicationContext.getPackageManager().getApplicationInfo(packageName, 0);
            enabled = appInfo.enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }

    /**
     * True when rect2 lies further than rect1 in the given View focus direction. Example for
     * FOCUS_LEFT: rect1 spans x 100..200 and rect2 spans 0..50; 200 <= 50 and 100 <= 0 are both
     * false, so the result is true. Any other direction value throws IllegalArgumentException.
     */
    public static boolean isInDirection(int direction, Rect rect1, Rect rect2) {
        boolean inDirection = true;
        switch (direction) {
            case View.FOCUS_LEFT:
                // For FOCUS_LEFT, the other rect must lie further to the left.
                if ((rect1.right <= rect2.right && rect1.left < rect2.right)
                        || rect1.left <= rect2.left) {
                    inDirection = false;
                }
                break;
            case View.FOCUS_RIGHT:
                // For FOCUS_RIGHT, the other rect must lie further to the right.
                if ((rect1.left >= rect2.left && rect1.right > rect2.left)
                        || rect1.right >= rect2.right) {
                    inDirection = false;
                }
                break;
            case View.FOCUS_UP:
                // For FOCUS_UP, the other rect must lie further above.
                if ((rect1.bottom <= rect2.bottom && rect1.top < rect2.bottom)
                        || rect1.top <= rect2.top) {
                    inDirection = false;
                }
                break;
            case View.FOCUS_DOWN:
                // For FOCUS_DOWN, the other rect must lie further below.
                if ((rect1.top >= rect2.top && rect1.bottom > rect2.top)
                        || rect1.bottom >= rect2.bottom) {
                    inDirection = false;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return inDirection;
    }

    /**
     * True for null, a string that is blank after trim, an empty Map or List, or an empty object
     * array. Every other type is false, including an empty Set or an empty primitive array.
     */
    public static boolean isEmpty(Object value) {
        boolean empty = true;
        if (value == null) {
            return empty;
        } else if (value instanceof String && ((String) value).trim().length() == 0) {
            return empty;
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        } else if (value instanceof List) {
            return ((List<?>) value).isEmpty();
        } else if (value instanceof Object[]) {
            return ((Object[]) value).length == 0 ? empty : false;
        } else {
            return false;
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists. The match is on this intent
     * and the request code that scheduleRandomAlarm uses: 0 from API 31, 4416 before.
     */
    public static boolean isAlarmScheduled(Context context) {
        boolean alarmScheduled = false;
        Intent receiverIntent = new Intent(context, AlarmWakeupReceiver.class);
        PendingIntent pendingIntent =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE)
                    : PendingIntent.getBroadcast(context, 4416, receiverIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmScheduled = (pendingIntent != null);
        return alarmScheduled;
    }

    /**
     * Builds the job context from the scope's context; when it is not the default dispatcher and
     * has no interceptor entry, the default dispatcher is chained on so the block has a dispatcher
     * to run on. The job is started and not returned, so the caller cannot wait on or cancel it
     * through this call.
     */
    public static void launchCoroutine(ContextScope scope, final Function2 block) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ValueChain context = ContextHolder2.merge(scope.getCallerContext(), emptyContext, true);
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        ValueChain newContext = context;
        if (context != defaultDispatcher) {
            if (context.resolve(ContextKey.INTERCEPTOR) == null) {
                newContext = context.chain(defaultDispatcher);
            }
        }

        BaseCoroutine job = new StandaloneJob(newContext, true);
        job.startBlock(1, job, block);
    }

    /**
     * Checks the initializer for null, then wraps it in Kotlin's lazy, whose default mode runs the
     * initializer once under synchronization on first access.
     */
    public static final Lazy createLazy(Function0 initializer) {
        KotlinIntrinsics.checkParameterNotNull(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * Empty space between rect1's edge and the near edge of rect2 in the direction, clamped at 0
     * when they touch or overlap. Example for FOCUS_RIGHT: rect1.right 100 and rect2.left 130 give
     * 30.
     */
    public static int getGapInDirection(int direction, Rect rect1, Rect rect2) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return Math.max(0, rect1.left - rect2.right);
            case View.FOCUS_RIGHT:
                return Math.max(0, rect2.left - rect1.right);
            case View.FOCUS_UP:
                return Math.max(0, rect1.top - rect2.bottom);
            case View.FOCUS_DOWN:
                return Math.max(0, rect2.top - rect1.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Offset between the two centers across the direction of travel; height() / 2 and width() / 2
     * use integer division, so odd sizes round the center down.
     */
    public static int getCenterDistanceInDirection(int direction, Rect rect1, Rect rect2) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // Left/right: difference of the vertical centers.
                int rect1Y = rect1.top + rect1.height() / 2;
                int rect2Y = rect2.top + rect2.height() / 2;
                return Math.abs(rect1Y - rect2Y);
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                // Up/down: difference of the horizontal centers.
                int rect1X = rect1.left + rect1.width() / 2;
                int rect2X = rect2.left + rect2.width() / 2;
                return Math.abs(rect1X - rect2X);
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Does nothing for a null or empty URL. A view intent is sent to the first installed and
     * enabled browser package from a fixed preference list; with none, the package stays unset and
     * the system picks a handler.
     */
    public static void openInBrowser(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK together with CLEAR_TASK starts the browser in a fresh task, cleared of any
        // earlier activities of that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.setData(Uri.parse(url));

        // Prefer one of the known browsers when it is installed and enabled.
        String packageName = "";
        if (isPackageInstalled(activity, "com.android.chrome") && isPackageEnabled(activity, "com.android.chrome")) {
            packageName = "com.android.chrome";
        } else if (isPackageInstalled(activity, "com.sec.android.app.sbrowser") && isPackageEnabled(activity, "com.sec.android.app.sbrowser")) {
            packageName = "com.sec.android.app.sbrowser";
        } else if (isPackageInstalled(activity, "com.android.browser") && isPackageEnabled(activity, "com.android.browser")) {
            packageName = "com.android.browser";
        } else if (isPackageInstalled(activity, "com.nhn.android.search") && isPackageEnabled(activity, "com.nhn.android.search")) {
            packageName = "com.nhn.android.search";
        } else if (isPackageInstalled(activity, "net.daum.android.daum") && isPackageEnabled(activity, "net.daum.android.daum")) {
            packageName = "net.daum.android.daum";
        } else {
            packageName = null;
        }

        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(null);
        // Asks the browser to reuse an existing tab instead of opening a new one.
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        // 브라우저 없는 폰 대응
        try
        {
            // If no activity can handle the intent, the calling activity is finished instead of
            // reporting an error.
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            activity.finish();
        }
    }

    // 1~4일 뒤 1~5시 사이의 임의 시각에 알람 설정
    public static void scheduleRandomAlarm(Context context) {
        // Math.random is below 1, so day is 1 to 4, hour 1 to 5, and minute and second each 0 to
        // 58; e.g. 0.99 gives 58. Milliseconds stay as they were at the time of the call.
        int day = (int) (Math.random() * 4) + 1;
        int hour = (int) (Math.random() * 5) + 1;
        int minute = (int) (Math.random() * 59);
        int sec = (int) (Math.random() * 59);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding to DAY_OF_MONTH rolls over into the next month or year when needed.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, sec);

        Intent i = new Intent(context, AlarmWakeupReceiver.class);
        PendingIntent pendingIntent;
        // Request code and flags must match isAlarmScheduled for that check to find this intent. A
        // matching PendingIntent makes AlarmManager replace any earlier alarm for it, so only one
        // random alarm is pending at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 4416, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device; setAndAllowWhileIdle may run
        // while the device is idle, but the system may deliver it later than the set time.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Groups digits with the default locale's separator, e.g. 1234567 becomes "1,234,567" in a
     * locale that uses commas.
     */
    public static String formatThousands(int value) {
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(value);
    }

    /**
     * A 40 dp square marker centered on the position, z-index raised by 1000 and added to the map
     * right away; the caller keeps the returned marker to move or remove it.
     */
    public static Marker createLargeMarker(Context context, NaverMap naverMap, LatLng latLng, int zIndex, int icon) {
        Marker marker;

        int size = dpToPx(context, 40);

        marker = new Marker();
        marker.setPosition(latLng);
        marker.setIcon(new MarkerIcon(icon));
        marker.setWidth(size);
        marker.setHeight(size);
        marker.setAnchor(new PointF(0.5f, 0.5f));
        marker.setZIndex(zIndex + 1000);
        marker.setMap(naverMap);

        return marker;
    }

    /**
     * Same as createLargeMarker with a 30 dp square.
     */
    public static Marker createSmallMarker(Context context, NaverMap naverMap, LatLng latLng, int zIndex, int icon) {
        Marker marker;

        int size = dpToPx(context, 30);

        marker = new Marker();
        marker.setPosition(latLng);
        marker.setIcon(new MarkerIcon(icon));
        marker.setWidth(size);
        marker.setHeight(size);
        marker.setAnchor(new PointF(0.5f, 0.5f));
        marker.setZIndex(zIndex + 1000);
        marker.setMap(naverMap);

        return marker;
    }

    /**
     * Wraps the socket's output in a TimeoutSink bound to the socket, then wraps that sink again
     * with the same timeout. getOutputStream throws IOException when the socket is closed, not
     * connected or its output is shut down.
     */
    public static final TimeoutSink createSocketWriter(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        KotlinIntrinsics.checkNotNullValue(outputStream, "getOutputStream(...)");
        TimeoutSink sink = new TimeoutSink(outputStream, timeout);
        return new TimeoutSink(timeout, sink);
    }


    /**
     * Slides the layout down by its own height over 500 ms, keeping the final frame; a layout not
     * yet measured has height 0 and does not move. Visibility becomes GONE right after the
     * animation starts.
     */
    public static void hideWithSlideDown(ConstraintLayout constraintLayout) {
        Animation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, constraintLayout.getHeight());
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ClearAnimationListener(constraintLayout, 2));
        constraintLayout.startAnimation(anim);
        constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Moves the layout from a horizontal offset of value pixels back to its laid-out position over
     * 500 ms and makes it visible at once.
     */
    public static void slideInFromLeft(ConstraintLayout constraintLayout, int value) {
        Animation anim = new TranslateAnimation(value, 0.0f, 0.0f, 0.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ClearAnimationListener(constraintLayout, 0));
        constraintLayout.startAnimation(anim);
        constraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same as slideInFromLeft but moving vertically from an offset of value pixels.
     */
    public static void slideInFromTop(ConstraintLayout constraintLayout, int value) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, value, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ClearAnimationListener(constraintLayout, 3));
        constraintLayout.startAnimation(animation);
        constraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Input counterpart of createSocketWriter: the socket's input stream is wrapped in a
     * TimeoutSource, then wrapped again with the same timeout.
     */
    public static final TimeoutSource createSocketReader(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        KotlinIntrinsics.checkNotNullValue(inputStream, "getInputStream(...)");
        TimeoutSource source = new TimeoutSource(inputStream, timeout);
        return new TimeoutSource(timeout, source);
    }

    public static void handleUriScheme(Activity activity, String url)
    {
        if (url != null && url.startsWith("intent://"))
        {
            Intent intent;
            try
            {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null)
                {
                    // Adding BROWSABLE and clearing component and selector limits the parsed
                    // intent to activities that accept links from a browser, not the component
                    // named inside the URL.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (url != null && url.startsWith("market://"))
        {
            try
            {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null)
                {
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                }
            }
            catch (URISyntaxException | ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else if (url != null && (isHostOf(url, "app-host.example") || isHostOf(url, "web-host.example")))
        {
            String param = "";
            String[] list = url.split("\\?");
            if (list.length > 1)
            {
                url = list[0];
                param = list[1];
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", activity.getString(R.string.my_app_name));
            bundle.putString("url", url);
            bundle.putString("url_param", param);
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra("bundle", bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
        else if (url != null && url.contains("http"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * The angle of each line comes from atan2 of its first point minus its second point, and the
     * difference is brought into the range -180 to 180. Differences over 90 degrees are then
     * folded, treating the lines as undirected; e.g. 120 degrees returns 180 - 120 = 60.
     */
    public static float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.atan2(fY - sY, fX - sX);
        float angle2 = (float) Math.atan2(nfY - nsY, nfX - nsX);

        // atan2 already lies between -180 and 180 degrees, so the % 360 leaves each angle as it
        // is.
        float angle = ((float) Math.toDegrees(angle1) % 360) - ((float) Math.toDegrees(angle2) % 360);
        if (angle < -180.f) angle += 360.0f;
        if (angle > 180.f) angle -= 360.0f;
        if (Math.abs(angle) > 90) {
            float dir = angle > 0 ? 1 : -1;
            float offset = 180 * dir;
            return offset - Math.abs(angle);
        } else {
            return angle;
        }
    }

    /**
     * Acts only when the screen is not interactive. It starts IntroActivity with appFinish set, as
     * a new cleared task hidden from recents. NEW_TASK is needed because context may not be an
     * Activity, and any failure to start is ignored.
     */
    public static void restartIntroIfScreenOff(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isInteractive();
        if (!isScreenOn) {
            try {
                Intent intent = new Intent(context, IntroActivity.class);
                intent.putExtra("appFinish", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Same context setup as launchCoroutine, but returns the DeferredJob so the caller can await
     * the block's result.
     */
    public static DeferredJob asyncCoroutine(ContextScope scope, final Function2 block) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ValueChain context = ContextHolder2.merge(scope.getCallerContext(), emptyContext, true);
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        ValueChain newContext = context;
        if (context != defaultDispatcher) {
            if (context.resolve(ContextKey.INTERCEPTOR) == null) {
                newContext = context.chain(defaultDispatcher);
            }
        }

        DeferredJob deferred = new DeferredJob(newContext, true);
        deferred.startBlock(1, deferred, block);
        return deferred;
    }

    /**
     * Runs block in the caller's context combined with context and returns its result, or
     * COROUTINE_SUSPENDED when it must wait. There are three paths: the same context runs inline,
     * the same interceptor runs undispatched with the thread context swapped, and a different
     * interceptor dispatches and suspends.
     */
    public static final Object withContextSuspend(ValueChain context, Function2 block, Continuation continuation) {
        ValueChain oldContext = continuation.getContext();
        // When context has no copyable elements, a plain chain suffices; otherwise the merge with
        // copying is used.
        boolean hasCopyableElements = (Boolean) context.transform(Boolean.FALSE, ContextFolds.HAS_COPYABLE_ELEMENTS);
        ValueChain newContext;
        if (!hasCopyableElements) {
            newContext = oldContext.chain(context);
        } else {
            newContext = ContextHolder2.merge(oldContext, context, false);
        }

        JobHandle job = (JobHandle) newContext.resolve(ContextKey.JOB);
        // A job already cancelled or completed in the new context throws its cancellation
        // exception before the block runs.
        if (job != null && !job.isActive()) {
            throw ((JobState) job).getCancellationException();
        }

        Object result;
        if (newContext == oldContext) {
            ContinuationBase scopeContinuation = new ContinuationBase(continuation, newContext);
            result = TrackingUtils.invokeInScope(scopeContinuation, scopeContinuation, block);
        }
        else
        {
            ContextKey interceptorKey = ContextKey.INTERCEPTOR;
            if (!KotlinIntrinsics.areEqual(newContext.resolve(interceptorKey), oldContext.resolve(interceptorKey)))
            {
                // Another dispatcher: start the block dispatched and suspend until it resumes.
                ResumeOnce dispatched = new ResumeOnce(continuation, newContext);
                try
                {
                    CoroutineDispatch.resumeCancellable(
                            CoroutineIntrinsics.intercepted(ContextHolder2.createUnintercepted(dispatched, dispatched, block)),
                            Unit.INSTANCE, null);
                }
                catch (Throwable e)
                {
                    // The failure is recorded on the dispatched continuation first and then
                    // rethrown to this caller.
                    dispatched.resumeWith(Preconditions.createFailure(e));
                    throw e;
                }

                boolean suspended = false;
                // Decision values: 0 is undecided, 1 means this caller suspended, 2 means the
                // block already resumed. Winning the 0-to-1 compare-and-set makes this caller
                // suspend. Seeing 2 means the result is ready now. Any other value throws. The
                // loop repeats only when the compare-and-set loses a race.
                while (true)
                {
                    AtomicIntegerFieldUpdater decisionUpdater = ResumeOnce.decisionUpdater;
                    int decision = decisionUpdater.get(dispatched);

                    if (decision != 0)
                    {
                        if (decision != 2)
                        {
                            throw new IllegalStateException("Already suspended");
                        }

                        break;
                    }

                    if (decisionUpdater.compareAndSet(dispatched, 0, 1))
                    {
                        suspended = true;
                        break;
                    }
                }

                if (suspended)
                {
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                else
                {
                    // Completed before suspension: the state is unboxed, and a failed completion
                    // rethrows its cause without wrapping.
                    result = JobStates.unboxState(dispatched.getState());
                    if (result instanceof CompletionResult)
                    {
                        throw sneakyThrow(((CompletionResult) result).cause);
                    }
                }
            }
            else
            {
                // Same dispatcher: run the block right here with the new thread context.
                UndispatchedScope undispatched = new UndispatchedScope(continuation, newContext);
                ValueChain scopeContext = undispatched.scopeContext;
                // The thread context is swapped in for the block and always restored in finally,
                // even when the block throws.
                Object previousState = AppUtils.updateThreadContext(scopeContext, null);
                try
                {
                    result = TrackingUtils.invokeInScope(undispatched, undispatched, block);
                }
                finally
                {
                    AppUtils.restoreThreadContext(scopeContext, previousState);
                }
            }
        }

        return result;
    }

    /**
     * True when other beats rect2 as the next focus target from source. other must lie in source's
     * beam and rect2 must not. When rect2 is only partly beyond source, or the move is horizontal,
     * other wins outright.
     */
    public static boolean isBestCandidate(int direction, Rect source, Rect other, Rect rect2) {
        boolean otherInBeam = isOverlappingInDirection(direction, source, other);
        boolean rect2InBeam = isOverlappingInDirection(direction, source, rect2);
        if (rect2InBeam || !otherInBeam) {
            return false;
        }

        // Is rect2 entirely in the given direction from the source?
        boolean rect2InDirection;
        switch (direction) {
            case View.FOCUS_LEFT:
                rect2InDirection = source.left >= rect2.right;
                break;
            case View.FOCUS_RIGHT:
                rect2InDirection = source.right <= rect2.left;
                break;
            case View.FOCUS_UP:
                rect2InDirection = source.top >= rect2.bottom;
                break;
            case View.FOCUS_DOWN:
                rect2InDirection = source.bottom <= rect2.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (!rect2InDirection) {
            return true;
        }

        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }

        // Gap to the other rect against the distance to rect2's far edge.
        int gapOther = getGapInDirection(direction, source, other);
        int farEdgeRect2;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeRect2 = source.left - rect2.left;
                break;
            case View.FOCUS_RIGHT:
                farEdgeRect2 = rect2.right - source.right;
                break;
            case View.FOCUS_UP:
                farEdgeRect2 = source.top - rect2.top;
                break;
            case View.FOCUS_DOWN:
                farEdgeRect2 = rect2.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return gapOther < Math.max(1, farEdgeRect2);
    }

    /**
     * Maps 0, 1 and 2 to their granularity names; any other value throws IllegalArgumentException
     * with no message.
     */
    public static String getGranularityName(int granularity) {
        switch (granularity) {
            case 2: return "GRANULARITY_FINE";
            case 1: return "GRANULARITY_COARSE";
            case 0: return "GRANULARITY_PERMISSION_LEVEL";
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * For horizontal moves, tests whether the vertical extents overlap; for vertical moves, the
     * horizontal extents. Edges that only touch count as overlapping: source top 0 and bottom 100
     * against dest top 100 returns true.
     */
    public static boolean isOverlappingInDirection(int direction, Rect source, Rect dest) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return !(dest.bottom < source.top || dest.top > source.bottom);
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return !(dest.right < source.left || dest.left > source.right);
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * A null function passes. The arity comes from FunctionBase when available, or is 0 or 1 for
     * Function0 and Function1 instances; anything else is assumed to take 2. A mismatch throws
     * ClassCastException with a stack trace trimmed to this class.
     */
    public static void checkFunction2(Function2 function2) {
        if (function2 != null) {
            int arity = 2;
            if (function2 instanceof FunctionBase) {
                arity = ((FunctionBase) function2).getArity();
            }
            else if (function2 instanceof Function0) {
                arity = 0;
            }
            else if (function2 instanceof Function1) {
                arity = 1;
            }
            if (arity != 2) {
                String message = (new StringBuilder()).append(function2.getClass().getName()).append(" cannot be cast to kotlin.jvm.functions.Function2").toString();
                ClassCastException cce = new ClassCastException(message);
                KotlinIntrinsics.sanitizeStackTrace(CommonUtils.class.getName(), cce);
                throw cce;
            }

        }
    }

    /**
     * Writes a JPEG at quality 75 to uuid.jpg in the cache directory, replacing any existing file
     * of that name. It returns the path even when the write failed.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap, String uuid) {
        File file = new File(context.getCacheDir(), ResourceUtils.concat(uuid, ".jpg"));
        String fullPath = file.getAbsolutePath();
        OutputStream os = null;
        try {
            file.createNewFile();
            os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fullPath;
    }

    /**
     * Accepts null and ignores IOException from close; unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable)  {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }

        }
    }

    /**
     * Clamps value into the range from min to 1073741823. Example: value 5 with min 10 gives 10;
     * value 2000000000 gives 1073741823. A min above the cap throws IllegalArgumentException.
     */
    public static int clampToMaxSize(int value, int min) {
        if (!(min <= 1073741823)) {
            throw new IllegalArgumentException(MessageFormatter.lenientFormat(
                    "min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * A BitmapDrawable returns its own bitmap and an Animatable yields no bitmap. Any other
     * drawable is drawn into a pooled ARGB_8888 bitmap at its intrinsic size, or at the requested
     * size where an intrinsic dimension is not positive. Integer.MIN_VALUE as a requested size
     * asks for the original size, so a missing intrinsic size then logs a warning and gives no
     * bitmap. BitmapResource.obtain returns null for a null bitmap.
     */
    public static BitmapResource drawableToBitmap(BitmapPool bitmapPool, Drawable drawable, int outWidth, int outHeight) {
        int width = outWidth;
        int height = outHeight;
        Drawable current = drawable.getCurrent();
        Bitmap bitmap = null;
        boolean redrawn = false;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            boolean loggable;
            if (outWidth == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                loggable = Log.isLoggable("DrawableToBitmap", Log.WARN);
                bitmap = null;
                if (loggable) {
                    Log.w("DrawableToBitmap", (new StringBuilder()).append("Unable to draw ").append(current).append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width").toString());
                }
            } else if (outHeight == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                loggable = Log.isLoggable("DrawableToBitmap", Log.WARN);
                bitmap = null;
                if (loggable) {
                    Log.w("DrawableToBitmap", (new StringBuilder()).append("Unable to draw ").append(current).append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height").toString());
                }
            } else {
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }

                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }

                // Glide's shared drawing lock is held while the drawable draws into the pooled
                // bitmap.
                Lock drawingLock = TransformationUtils.getBitmapDrawableLock();
                drawingLock.lock();
                bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);

                Canvas canvas;
                try {
                    canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the bitmap from the canvas once drawing ends.
                    canvas.setBitmap((Bitmap) null);
                } finally {
                    drawingLock.unlock();
                }
            }

            redrawn = true;
        }

        // Bitmaps not drawn here are not handed back to the pool.
        if (!redrawn) {
            bitmapPool = noRecyclePool;
        }

        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * Copies in 1024-byte chunks until end of stream and returns the byte count. With closeStream
     * set, both streams are closed even when reading or writing throws. A read of 0 bytes just
     * loops again.
     */
    public static long copyStream(InputStream input, OutputStream outputStream, boolean closeStream) throws IOException
    {
        byte[] buffer = new byte[1024];
        long bytes = 0;
        try
        {
            for (;;)
            {
                final int read = input.read(buffer, 0, buffer.length);
                if (read == -1)
                {
                    break;
                }
                bytes += read;
                outputStream.write(buffer, 0, read);
            }

            return bytes;
        }
        finally
        {
            if (closeStream)
            {
                closeQuietly(input);
                closeQuietly(outputStream);
            }
        }
    }

    public static File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
        // Names the file like mgom_20240101_120000.jpg under the public Pictures folder in a mgom
        // subfolder; only the folders are created here, never the file itself.
        String imageFileName = BundleUtils.concat("mgom_", timeStamp, ".jpg");
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, ResourceUtils.concat("mgom/", imageFileName));

        // Make sure the parent directory exists.
        image.getParentFile().mkdirs();

        return image;
    }

    /**
     * Checks for null, then wraps the enum array in Kotlin's EnumEntries list.
     */
    public static final EnumEntries enumEntries(Enum[] entries) {
        KotlinIntrinsics.checkParameterNotNull(entries, "entries");
        return EnumEntriesKt.enumEntries(entries);
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            // Trimming is skipped for the empty string.
            if (!"".equals(pkgName)) {
                pkgName = pkgName.trim();
            }
        } catch (Exception e) {
            // 예외 발생 시 이름을 그대로 사용
        }

        PackageManager pkgMgr = context.getPackageManager();

        // True if PackageManager knows the package, false on NameNotFoundException; the
        // GET_META_DATA flag also loads the app's metadata.
        try {
            pkgMgr.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Legacy mode on API 24 and later keeps the block-element spacing of the older single-argument
     * call.
     */
    public static Spanned fromHtml(String htmlText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText);
        } else {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * Banner width in dp is the full display width; the height follows the sizes used for adaptive
     * banners. If screen height cannot be read, the result is BannerSize.INVALID, and either
     * result is marked adaptive.
     */
    public static BannerSize getBannerAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        BannerSize bannerAdSize = BannerSize.BANNER;
        Context context = activity.getApplicationContext();
        if (context == null) context = activity;
        Resources resources = context.getResources();
        int screenHeightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null && resources.getConfiguration() != null) {
                float heightDp = (float) displayMetrics.heightPixels / displayMetrics.density;
                screenHeightDp = Math.round(heightDp);
            }
        }

        int maxHeight;
        if (screenHeightDp == -1) {
            bannerAdSize = BannerSize.INVALID;
        } else {
            // The maximum height is 15 percent of screen height, capped at 90 dp: an 800 dp tall
            // screen gives 120, capped to 90.
            maxHeight = Math.min(90, Math.round((float) screenHeightDp * 0.15F));
            // Height steps by width: over 655 scales the 728x90 shape, over 632 is 81, over 526
            // scales 468x60, over 432 is 68, else scales 320x50. Example: 360 dp gives 360/320*50
            // = 56.25, rounded to 56.
            int adHeight = adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F) : (adWidth > 632 ? 81 : (adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : (adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F))));
            // Limited by the maximum height and floored at 50; e.g. 56 with a 90 maximum stays 56,
            // while 800 dp wide gives 99, lowered to 90.
            maxHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            bannerAdSize = new BannerSize(adWidth, maxHeight);
        }

        bannerAdSize.adaptive = true;

        return bannerAdSize;
    }

    /**
     * Location.distanceTo measures meters on the WGS84 ellipsoid; the provider names "A" and "B"
     * do not affect the result.
     */
    public static float distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        Location locationA = new Location("A");
        locationA.setLatitude(lat1);
        locationA.setLongitude(lon1);

        Location locationB = new Location("B");
        locationB.setLatitude(lat2);
        locationB.setLongitude(lon2);

        return locationA.distanceTo(locationB);
    }

    public static int dpToPx(Context context, float dp) {
        int pixel = 0;
        try {
            // The cast truncates: 4 dp at density 2.625 is 10.5, giving 10. If getting resources
            // throws, the result stays 0.
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        } catch (Exception ignore) {
        }
        return pixel;
    }

    /**
     * Zoom 16 fits 250 meters, and each doubling of distance lowers the zoom by 1. Example: 1000 m
     * gives log2(4) = 2 and zoom 14; 100 m gives 17.32, truncated to 17. A distance of 0 gives
     * infinity, which casts to Integer.MAX_VALUE.
     */
    public static int getZoomLevel(double distance) {
        double ratio = distance / 250.0;
        double log2 = Math.log(ratio) / Math.log(2.0);
        double z = 16.0 - log2;
        return (int) z;
    }

    public static ArrayList<LatLng> toLatLngList(ArrayList<Map<String, Object>> latlngMapList) {
        ArrayList<LatLng> latlngList = new ArrayList<>();

        for (Map<String, Object> latLngMap : latlngMapList) {
            // Each map needs Double values under "latitude" and "longitude"; a missing key fails
            // on unboxing null and an Integer value throws ClassCastException.
            LatLng latLng = new LatLng((Double) latLngMap.get("latitude"), (Double) latLngMap.get("longitude"));
            latlngList.add(latLng);
        }
        return latlngList;
    }

    /**
     * Only the 90, 180 and 270 degree EXIF orientations rotate; mirrored orientations and a
     * missing tag give no rotation. A tag that is not a number throws NumberFormatException.
     */
    public static Matrix getRotationMatrix(String filePath, Bitmap src) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        int orientation = (orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL);

        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
            rotationAngle = 90;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
            rotationAngle = 180;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
            rotationAngle = 270;

        Matrix matrix = new Matrix();
        // The rotation pivots on the bitmap's center.
        matrix.setRotate(rotationAngle, (float) src.getWidth() / 2, (float) src.getHeight() / 2);

        return matrix;
    }

    public static String formatDurationShort(long millis) {
        // The format has two placeholders, so the seconds argument is not printed: 3723000 ms (1 h
        // 2 min 3 s) gives "1: 2".
        String locationString = String.format(
                Locale.KOREA, "%01d: %01d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        return locationString;
    }

    public static String formatMinuteSecond(long millis) {
        // Hours are dropped, so 3723000 ms gives "02:03".
        String timeString = String.format(
                Locale.KOREA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        return timeString;
    }

    public static String formatHourMinuteSecond(long millis) {
        // Example: 3723000 ms gives "01:02:03"; 100 hours or more print three digits.
        String timeString = String.format(
                Locale.KOREA, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        return timeString;
    }
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String formatNow(String format) {
        String date = "";
        long now = System.currentTimeMillis();
        Date mDate = new Date(now);
        // The pattern is applied with a Korean locale; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat simpleDate = new SimpleDateFormat(format, Locale.KOREA);
        String strNowDate = simpleDate.format(mDate);
        date = strNowDate;
        return date;
    }

    /**
     * One label per point: "0" for the first, then the running total. Under 1 km it gets one
     * decimal, e.g. 0.46 km gives "0.5Km" and 0.96 km rounds to "1.0Km". From 1 km it shows whole
     * km, e.g. 2.6 gives "3Km".
     */
    public static ArrayList<String> buildDistanceLabels(ArrayList<LatLng> pathLatLng) {
        double previousLatitude = 0;
        double previousLongitude = 0;
        float totalLength = 0;
        int count = 1;
        ArrayList<String> distanceLabels = new ArrayList<>();
        for (LatLng point : pathLatLng) {
            if (count == 1) {
                previousLatitude = point.latitude;
                previousLongitude = point.longitude;
                distanceLabels.add("0");
            } else {
                double currentLatitude = point.latitude;
                double currentLongitude = point.longitude;
                float segmentLength = distanceMeters(previousLatitude, previousLongitude, currentLatitude, currentLongitude);
                totalLength += segmentLength;
                float distanceKm = totalLength / 1000;
                double roundedKm = (double) distanceKm;
                if (roundedKm < 1) {
                    distanceLabels.add(Math.round(roundedKm * 10d ) / 10d  + "Km");
                } else {
                    int roundedKmWithDecimal = Math.round(distanceKm);
                    distanceLabels.add(roundedKmWithDecimal + "Km");
                }
                previousLatitude = currentLatitude;
                previousLongitude = currentLongitude;
            }
            count++;
        }

        return distanceLabels;
    }

    /**
     * Matches the exact host or any subdomain after lower-casing: "m.app-host.example" matches
     * "app-host.example", but "xapp-host.example" does not, because the leading dot is required. A
     * URL without a host returns false.
     */
    private static boolean isHostOf(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unwrapped; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
