/*
 * Hosts a map inside a FrameLayout. It picks a Vulkan, TextureView or GL surface renderer, builds
 * the delegate that owns the NaverMap, and forwards the host's lifecycle calls, saved-state
 * bundles and size changes to that delegate. Input handlers turn scroll-wheel, key, trackball and
 * touch events into CameraUpdate objects, which are applied through NaverMap.l. Each touch event
 * with at most two pointers passes through three stages in a fixed order: a two-finger tilt and
 * tap detector, a pan, scale and rotate tracker, and a tap, scroll and fling dispatcher. These
 * stages record gesture state codes in the h field of g objects, and the final state decides
 * whether the camera transform is told a gesture is active. start and stop adjust a counter shared
 * by every started view, so the two calls are expected in pairs.
 */
package com.naver.maps.map;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dradelix.tracking.R;
import com.naver.maps.map.internal.FileSource;
import com.naver.maps.map.renderer.MapRenderer;
import com.naver.maps.map.renderer.MapRendererScheduler;
import com.naver.maps.map.renderer.vulkan.VulkanMapRenderer;

import java.util.List;

import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.TouchListener;
import obfuscated.app.core.LocationTrackingMode;
import obfuscated.app.core.VulkanRenderer;
import obfuscated.app.core.TwoFingerGestureDetector;
import obfuscated.app.core.TextureViewRenderer;
import obfuscated.app.core.SurfaceRenderer;
import obfuscated.app.core.VulkanSurfaceView;
import obfuscated.app.core.ResourceUtils;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.GlMapRenderer;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.ConnectivityListener;
import obfuscated.app.core.InputController;
import obfuscated.app.core.CameraUpdateFactory;
import obfuscated.app.core.CameraUpdateParams;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.LongPressRunnable;
import obfuscated.app.core.FlingTracker;
import obfuscated.app.core.MapViewOptions;
import obfuscated.app.core.TouchDispatcher;
import obfuscated.app.core.GestureListener;
import obfuscated.app.core.TouchTracker;
import obfuscated.app.core.FrameRateTask;
import obfuscated.app.core.InputBinding;
import obfuscated.app.core.ParcelUtils;
import obfuscated.app.core.PanInertia;
import obfuscated.app.core.GestureStateMap;

/**
 * The input handlers are plain public fields that this class only reads. Each input method checks
 * its handler for null and falls back to the View default handling when it is null.
 */
public class MapView extends FrameLayout {
    /**
     * Assigned as the last step of initialize, so it stays null in edit mode. The lifecycle and
     * state methods dereference it without a check, so they need initialize to have run to
     * completion.
     */
    public e mapDelegate;
    /**
     * Read only by onTouchEvent. While it is null, every touch event goes to the FrameLayout
     * default handling.
     */
    public g touchHandler;
    /**
     * Shared by the key and trackball methods. Its a field is cast to NaverMap, b is cast to
     * UiSettings, and c holds the pending trackball LongPressRunnable.
     */
    public InputBinding keyHandler;
    /**
     * Read only by onGenericMotionEvent, whose scroll zoom is applied through the l method of this
     * handler's a field.
     */
    public InputController genericMotionHandler;

    /**
     * Inflation constructor; the options are parsed from the XML attributes through
     * MapViewOptions.b.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, MapViewOptions.b(context, attrs));
    }

    /**
     * A null options argument is replaced by the same attribute parse with no attributes, so
     * initialize never receives null options.
     */
    public MapView(Context context, MapViewOptions options) {
        super(context);
        initialize(context, options == null ? MapViewOptions.b(context, null) : options);
    }

    /**
     * Null callbacks are ignored. When the delegate already holds its map in k, the callback runs
     * at once on the calling thread. Otherwise it waits in the delegate's list b, which destroy
     * clears, so callbacks still waiting at destroy are dropped.
     */
    public final void addOnMapReadyCallback(MapReadyCallback callback) {
        e delegate = this.mapDelegate;
        if (callback == null) {
            return;
        }
        NaverMap naverMap = delegate.k;
        if (naverMap != null) {
            callback.onMapReady(naverMap);
        } else {
            delegate.b.add(callback);
        }
    }

    public final void initialize(final Context context, final MapViewOptions options) {
        // In the layout editor nothing below runs, so no renderer, controls or delegate are
        // created and mapDelegate stays null.
        if (isInEditMode()) {
            return;
        }
        ParcelUtils.requireClient(context);
        // The controls layout is inflated as children of this view first; the rendering surface is
        // inserted beneath them further down.
        inflate(context, R.layout.navermap_map_view, this);

        // 맵뷰에 대한 접근성을 위한 기본 content description 지정
        setContentDescription(context.getString(R.string.navermap_map));
        // FrameLayout sets the will-not-draw flag by default; clearing it lets this view take part
        // in the normal draw pass.
        setWillNotDraw(false);

        // Vulkan is tried first; when it is unavailable, fall back to a TextureView or a GL surface
        View surfaceView = null;
        VulkanMapRenderer vulkanRenderer = null;
        // Vulkan is attempted only when options.f0 is set. If vulkanRenderer.h() returns false,
        // both the renderer and its surface view are discarded before being added, so the branch
        // below builds a fresh surface.
        if (options.f0) {
            surfaceView = new VulkanSurfaceView(getContext());
            vulkanRenderer = new VulkanRenderer(this, getContext(), (VulkanSurfaceView) surfaceView,
                    options.l0, options.m0, options.i0);
            if (!vulkanRenderer.h()) {
                vulkanRenderer = null;
                surfaceView = null;
            }
        }

        MapRenderer renderer;
        if (vulkanRenderer == null) {
            // options.e0 selects a TextureView. Otherwise a SurfaceRenderer view is created and
            // passed twice to GlMapRenderer: once as the surface and once as the last argument.
            if (options.e0) {
                surfaceView = new TextureView(getContext());
                renderer = new TextureViewRenderer(this, getContext(),
                        (TextureView) surfaceView, options.l0, options.m0, options.g0, options.h0);
            } else {
                surfaceView = new SurfaceRenderer(this, getContext(), options);
                renderer = new GlMapRenderer(this, getContext(),
                        (SurfaceRenderer) surfaceView, options.l0, options.m0, options.g0,
                        options.i0, options.j0, (SurfaceRenderer) surfaceView);
            }
        } else {
            renderer = vulkanRenderer;
        }
        // Index 0 places the rendering surface below the inflated controls, because a FrameLayout
        // draws its children in index order.
        addView(surfaceView, 0);

        MapControlsView mapControlsView = findViewById(R.id.navermap_map_controls);
        // The delegate receives the chosen renderer, the controls view found in the layout, and an
        // a object built from this view and the same controls.
        mapDelegate = new e(context, options, renderer, mapControlsView, new a(this, context, mapControlsView));
    }

    public final void restoreState(final Bundle savedInstanceState) {
        // Color 0 is fully transparent, so this replaces any background color that destroy painted
        // from the map. It runs before the null check, so it happens even when there is no saved
        // state.
        setBackgroundColor(0);
        e delegate = this.mapDelegate;
        if (savedInstanceState == null) {
            return;
        }

        // The int that saveState wrote under MapViewDelegate01 goes back into delegate.i. When a
        // renderer exists, a FrameRateTask is handed to its queueEvent instead of running here.
        if (savedInstanceState.containsKey("MapViewDelegate01")) {
            delegate.i = savedInstanceState.getInt("MapViewDelegate01");
            MapRendererScheduler scheduler = delegate.g;
            if (scheduler != null) {
                scheduler.queueEvent(new FrameRateTask(delegate, scheduler, 1));
            }
        }

        // saveState writes this flag only when it also wrote the transform, settings and map keys.
        // The whole bundle is kept in delegate.j only in that case.
        if (savedInstanceState.getBoolean("MapViewDelegate00")) {
            delegate.j = savedInstanceState;
        }
    }

    public final void saveState(Bundle outState) {
        // outState must be non-null. MapViewDelegate01 is written every time, but everything below
        // is skipped when no map exists or naverMap.b.i is true; restoreState then reads
        // MapViewDelegate00 as false.
        e delegate = this.mapDelegate;
        outState.putInt("MapViewDelegate01", delegate.i);
        if (delegate.k == null || delegate.k.b.i) {
            return;
        }
        outState.putBoolean("MapViewDelegate00", true);
        NaverMap naverMap = delegate.k;
        // Keys are numbered per section, and the reading side must use the same names and value
        // types. Changing a type or key here means changing the reader in step.
        h mapTransform = naverMap.e;

        // Transform
        outState.putParcelable("Transform00", naverMap.e());
        // Transform00 holds the object returned by naverMap.e(), the same object whose zoom and
        // tilt the gesture code in this class reads.
        outState.putParcelable("Transform01", mapTransform.a.L());
        outState.putDouble("Transform02", mapTransform.d());
        outState.putDouble("Transform03", mapTransform.e());
        outState.putIntArray("Transform04", mapTransform.d);
        outState.putInt("Transform05", mapTransform.e);
        outState.putDouble("Transform06", mapTransform.f());

        // UiSettings
        UiSettings uiSettings = naverMap.c;
        // UiSettings00 to UiSettings15 map to fields c through r in order. Key 00 is an int, 06 to
        // 08 are floats, and the rest are booleans.
        outState.putInt("UiSettings00", uiSettings.c);
        outState.putBoolean("UiSettings01", uiSettings.d);
        outState.putBoolean("UiSettings02", uiSettings.e);
        outState.putBoolean("UiSettings03", uiSettings.f);
        outState.putBoolean("UiSettings04", uiSettings.g);
        outState.putBoolean("UiSettings05", uiSettings.h);
        outState.putFloat("UiSettings06", uiSettings.i);
        outState.putFloat("UiSettings07", uiSettings.j);
        outState.putFloat("UiSettings08", uiSettings.k);
        outState.putBoolean("UiSettings09", uiSettings.l);
        outState.putBoolean("UiSettings10", uiSettings.m);
        outState.putBoolean("UiSettings11", uiSettings.n);
        outState.putBoolean("UiSettings12", uiSettings.o);
        outState.putBoolean("UiSettings13", uiSettings.p);
        outState.putBoolean("UiSettings14", uiSettings.q);
        outState.putBoolean("UiSettings15", uiSettings.r);
        MapControlsView controlsView = uiSettings.a;
        // The gravity comes from the layout params of controlsView.f, with 0 written when there is
        // no controls view. The cast requires those params to be FrameLayout.LayoutParams.
        outState.putInt("UiSettings16",
                controlsView != null ? ((FrameLayout.LayoutParams) controlsView.f.getLayoutParams()).gravity : 0);
        int[] margins;
        if (controlsView != null) {
            // Margins are packed as left, top, right, bottom. With no controls view, four zeros
            // are written, so a reader always gets an array of length four.
            margins = new int[4];
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controlsView.f.getLayoutParams();
            margins[0] = layoutParams.leftMargin;
            margins[1] = layoutParams.topMargin;
            margins[2] = layoutParams.rightMargin;
            margins[3] = layoutParams.bottomMargin;
        } else {
            margins = new int[] { 0, 0, 0, 0 };
        }
        outState.putIntArray("UiSettings17", margins);

        // Style
        outState.putStringArray("Style00", naverMap.f.d);

        // IndoorMap
        outState.putBoolean("IndoorMap00", naverMap.g.d);

        // LocationTracker
        LocationTracker locationTracker = naverMap.h;
        // The tracking mode enum is stored as a Serializable, so reading it back takes
        // getSerializable and a cast.
        outState.putSerializable("LocationTracker00", (LocationTrackingMode) locationTracker.d);

        // NaverMap
        outState.putSerializable("NaverMap00", naverMap.g());
        // NaverMap00 to NaverMap11 mix map fields (m, n, o, q, p) with values read from the native
        // map view. NaverMap09 is the same q that destroy uses as the background color.
        outState.putSerializable("NaverMap01", naverMap.m);
        outState.putSerializable("NaverMap02", naverMap.n);
        outState.putBoolean("NaverMap03", naverMap.o);
        NativeMapView nativeMapView = naverMap.b;
        outState.putBoolean("NaverMap04", nativeMapView.S());
        outState.putFloat("NaverMap05", nativeMapView.T());
        outState.putFloat("NaverMap06", nativeMapView.U());
        outState.putFloat("NaverMap07", nativeMapView.V());
        outState.putFloat("NaverMap08", nativeMapView.W());
        outState.putInt("NaverMap09", naverMap.q);
        outState.putInt("NaverMap10", naverMap.p);
        outState.putBoolean("NaverMap11", nativeMapView.a());
    }

    public final void start() {
        // Each start increments the counter c on the network status object for the delegate's
        // context, and the broadcast receiver is registered only on the change from 0 to 1.
        // Example: starting two views gives c = 2 with a single registration, and the receiver is
        // removed only after both stop.
        e delegate = this.mapDelegate;

        // NetworkStatus: the connectivity receiver is registered for the first starter only
        com.naver.maps.map.internal.net.a networkStatus = com.naver.maps.map.internal.net.a.a(delegate.c);
        if (networkStatus.c == 0) {
            networkStatus.a.registerReceiver(com.naver.maps.map.internal.net.a.d,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        networkStatus.c++;

        // FileSource
        FileSource.a(delegate.c).b();

        // NaverMap
        NaverMap naverMap = delegate.k;
        // The map and renderer steps are skipped while either is null. The FileSource b() call
        // above is matched by the c() call at the end of stop.
        if (naverMap != null) {
            naverMap.c();
        }

        // MapRenderer
        MapRenderer renderer = delegate.g;
        if (renderer != null) {
            renderer.e();
        }
    }

    public final void pause() {
        // Does nothing unless both the native view and the map exist. After destroy has dropped
        // the native view, a pause has no effect.
        e delegate = this.mapDelegate;
        NativeMapView nativeMapView = delegate.h;
        if (nativeMapView != null && delegate.k != null) {
            nativeMapView.P();
        }
    }

    public final void stop() {
        // Tears down roughly in reverse order of start: first the renderer, then the map's
        // listener, location source and native view, then the shared counter and the file source.
        e delegate = this.mapDelegate;

        // MapRenderer
        MapRenderer renderer = delegate.g;
        if (renderer != null) {
            renderer.d();
        }

        // NaverMap
        NaverMap naverMap = delegate.k;
        if (naverMap != null) {
            // NetworkStatus
            com.naver.maps.map.internal.net.a mapNetworkStatus = com.naver.maps.map.internal.net.a.a(naverMap.context);
            ConnectivityListener connectivityListener = naverMap.t;
            // The map's connectivity listener t is removed from list b of the network status
            // object for the map's context.
            mapNetworkStatus.b.remove(connectivityListener);

            // LocationTracker
            LocationTracker locationTracker = naverMap.h;
            // The location source is released only while a tracking mode other than None is set;
            // destroy releases it without this check.
            if ((LocationTrackingMode) locationTracker.d != LocationTrackingMode.None) {
                ResourceUtils.releaseLocationSource(locationTracker.f);
            }

            naverMap.b.K();
        }

        // NetworkStatus: the connectivity receiver is unregistered by the last stopper only
        com.naver.maps.map.internal.net.a networkStatus = com.naver.maps.map.internal.net.a.a(delegate.c);
        // The decrement runs even when no map exists, matching the unconditional increment in
        // start. Example: with c = 2, the first stop leaves 1 and keeps the receiver, and the
        // second reaches 0 and unregisters it.
        --networkStatus.c;
        if (networkStatus.c == 0) {
            networkStatus.a.unregisterReceiver(com.naver.maps.map.internal.net.a.d);
        }

        // FileSource
        FileSource.a(delegate.c).c();
    }

    public final void destroy() {
        NaverMap currentMap = this.mapDelegate.k;
        if (currentMap != null) {
            // The background is painted with the map's q color before teardown, so the view still
            // shows that color after the renderer below is released.
            setBackgroundColor(currentMap.q);
        }

        // Clearing list b drops every ready callback that has not yet run.
        e delegate = this.mapDelegate;

        // MapReadyCallback
        delegate.b.clear();

        // LocationTracker
        NaverMap naverMap = delegate.k;
        // Unlike stop, the location source is released whatever the tracking mode.
        if (naverMap != null) {
            ResourceUtils.releaseLocationSource(naverMap.h.f);
        }

        NativeMapView nativeMapView = delegate.h;
        // F() runs only while a map exists, but the native view reference is dropped either way.
        // From then on, pause and onSizeChanged skip it.
        if (nativeMapView != null) {
            if (delegate.k != null) {
                nativeMapView.F();
            }
            delegate.h = null;
        }

        // MapRenderer
        MapRenderer renderer = delegate.g;
        // The renderer's f() runs once. Nulling g makes a later destroy, start or stop skip the
        // renderer.
        if (renderer != null) {
            renderer.f();
            delegate.g = null;
        }
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        InputController inputController = this.genericMotionHandler;
        // Events are consumed only for pointer-source scroll actions. All other events, and every
        // event while the handler is null, go to the View default handling.
        if (inputController != null) {
            // Pointer scroll wheel (source class pointer, ACTION_SCROLL) zooms around the pointer
            if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER
                    && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                // The vertical scroll axis becomes a relative zoom in params.d, with params.c set
                // to NaN; elsewhere in this class, c carries an absolute zoom with d set to NaN.
                // Example: a wheel step reporting 1.0 gives d = 1.0, the same +1 that the Enter
                // release uses, and a step the other way gives -1.0.
                double scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                CameraUpdateParams params = new CameraUpdateParams();
                params.d = scroll;
                params.c = Double.NaN;
                CameraUpdate withPivot = new CameraUpdate(params);
                // The pointer position becomes pivot b and a is cleared, the same pattern every
                // pivoted update in this class follows.
                withPivot.b = new PointF(event.getX(), event.getY());
                withPivot.a = null;
                inputController.a.l(withPivot);
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        InputBinding binding = this.keyHandler;
        if (binding != null) {
            double distance;
            // The step size grows once the key has auto-repeated five times. Example: holding
            // D-pad up gives five events with repeat counts 0 to 4 that each pan by 10, then 50
            // per event from repeat count 5 on.
            if (event.getRepeatCount() >= 5) {
                distance = 50.0;
            } else {
                distance = 10.0;
            }
            boolean handled;
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                Object map = binding.a;
                switch (keyCode) {
                    // All four directions pass a screen offset to CameraUpdateFactory.e. Up and
                    // left use positive components, down and right negative ones.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        ((NaverMap) map).l(CameraUpdateFactory.e(new PointF(0.0F, (float) distance)));
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        ((NaverMap) map).l(CameraUpdateFactory.e(new PointF(0.0F, (float) -distance)));
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        ((NaverMap) map).l(CameraUpdateFactory.e(new PointF((float) distance, 0.0F)));
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        ((NaverMap) map).l(CameraUpdateFactory.e(new PointF((float) -distance, 0.0F)));
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Tracking the key is what lets Android deliver onKeyLongPress for it;
                        // Enter is tracked the same way in the else branch.
                        event.startTracking();
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else {
                event.startTracking();
                handled = true;
            }
            // Keys outside the switch fall through to the default handling.
            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        InputBinding binding = this.keyHandler;
        // Both this long press and the release in onKeyUp require UiSettings.e. That same flag
        // gates the two-finger tap zoom and the double-tap drag zoom in onTouchEvent.
        if (binding != null) {
            // Long press on D-pad center or Enter zooms out around the view center
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && ((UiSettings) binding.b).e) {
                NaverMap map = (NaverMap) binding.a;
                // The pivot is half of map.h() and map.f(). d = -1 with c set to NaN is a relative
                // step of one zoom level down.
                PointF center = new PointF(map.h() / 2, map.f() / 2);
                CameraUpdateParams params = new CameraUpdateParams();
                params.d = -1.0;
                params.c = Double.NaN;
                CameraUpdate update = new CameraUpdate(params);
                update.b = center;
                update.a = null;
                map.l(update);
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        InputBinding binding = this.keyHandler;
        if (binding != null) {
            // Releasing D-pad center or Enter zooms in around the view center
            if (!event.isCanceled() && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && ((UiSettings) binding.b).e) {
                // A canceled release skips the zoom and goes to the default handling.
                NaverMap map = (NaverMap) binding.a;
                PointF center = new PointF(map.h() / 2, map.f() / 2);
                CameraUpdateParams params = new CameraUpdateParams();
                // A relative +1 step, the opposite of the long-press step.
                params.d = 1.0;
                params.c = Double.NaN;
                CameraUpdate update = new CameraUpdate(params);
                update.b = center;
                update.a = null;
                map.l(update);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In edit mode initialize returned early and mapDelegate is null, so this check must come
        // before mapDelegate is read.
        if (isInEditMode()) {
            return;
        }
        NativeMapView nativeMapView = mapDelegate.h;
        if (nativeMapView != null) {
            // The new size reaches the native view's g only while that view exists; after destroy
            // the size change is not forwarded.
            nativeMapView.g(w, h);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        g handler = this.touchHandler;
        if (handler != null) {
            boolean handled;
            // With three or more fingers, no stage sees the event and every stage's state stays as
            // it was; the event goes to the default handling.
            if (event.getPointerCount() > 2) {
                handled = false;
            } else {
                int actionMasked = event.getActionMasked();
                NaverMap naverMap = handler.b;
                // A DOWN while handler.k is false sets state 2, sets the camera transform's k to
                // true and calls its g(). When UiSettings.h is set, it also calls e.b(-1, false).
                if (actionMasked == MotionEvent.ACTION_DOWN && !handler.k) {
                    handler.h = 2;
                    h transform = naverMap.e;
                    transform.k = true;
                    transform.g();
                    if (naverMap.c.h) {
                        naverMap.e.b(-1, false);
                    }
                }
                // A down followed by an up with no recognised gesture in between moves state 2 to
                // 4.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && handler.h == 2) {
                    handler.h = 4;
                }
                if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                    int state = handler.h;
                    if (state != 0) {
                        // For non-move events, the state is mapped through GestureStateMap.a.
                        // Mapped value 3 rewrites the event to ACTION_UP before the later stages
                        // see it, so they finish as on a finger lift; values 12 and 13 move the
                        // state to 10.
                        switch (GestureStateMap.a[BundleUtils.toIndex(state)]) {
                            case 3:
                                naverMap.e.b(-1, false);
                                event.setAction(MotionEvent.ACTION_UP);
                                handler.h = 4;
                                break;
                            case 12:
                            case 13:
                                naverMap.e.b(-1, false);
                                handler.h = 10;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Two-finger tilt and two-finger tap
                TwoFingerGestureDetector twoFinger = handler.f;
                // The event time is stored before branching so that the DOWN branch below can copy
                // it into s.
                twoFinger.p = event.getEventTime();
                int twoFingerAction = event.getActionMasked();
                boolean twoFingerHandled;
                // Branches by action: DOWN resets and records the time, POINTER_DOWN arms tap and
                // tilt, MOVE checks for tilt, POINTER_UP completes a two-finger tap, and any other
                // action resets.
                if (twoFingerAction != MotionEvent.ACTION_DOWN) {
                    if (twoFingerAction == MotionEvent.ACTION_MOVE) {
                        // Whenever b(event) returns true during a move, the pending two-finger tap
                        // is dropped.
                        if (twoFinger.b(event)) {
                            twoFinger.h = false;
                            twoFinger.i = null;
                        }
                        boolean tiltHandled;
                        tilt: {
                            // Tilt is considered only with a listener in o, after POINTER_DOWN has
                            // set f, and for exactly two pointers.
                            if (twoFinger.o != null && twoFinger.f && event.getPointerCount() == 2) {
                                float firstX = event.getX(0);
                                float firstY = event.getY(0);
                                float secondX = event.getX(1);
                                float secondY = event.getY(1);
                                // The angle is measured between the finger line and a horizontal
                                // reference line. Values below -180 are wrapped by adding 360, and
                                // more than 45 degrees either way rules out tilt.
                                float angle = CommonUtils.angleBetweenLines(firstX, firstY, secondX, secondY, 0.0F, 0.0F, secondX, 0.0F);
                                if (!(Math.abs(angle < -180.0F ? angle + 360.0F : angle) > 45.0F)) {
                                    float distanceY = firstY - secondY;
                                    // The fingers must stay within c of each other vertically, yet
                                    // their squared distance must be at least d, so d is compared
                                    // against a squared length.
                                    if (!(Math.abs(distanceY) > twoFinger.c)) {
                                        float distanceX = firstX - secondX;
                                        if (!(distanceY * distanceY + distanceX * distanceX < twoFinger.d)) {
                                            float lastDeltaY = twoFinger.k;
                                            float lastDeltaX = twoFinger.l;
                                            // Each finger's delta is snapshot j minus its current
                                            // position. Example: both fingers moving from y 500 to
                                            // y 480 give firstDeltaY and secondDeltaY of 20 and an
                                            // average deltaY of 20.
                                            float firstDeltaY = twoFinger.j.getY(0) - firstY;
                                            float secondDeltaY = twoFinger.j.getY(1) - secondY;
                                            float firstDeltaX = twoFinger.j.getX(0) - firstX;
                                            float secondDeltaX = twoFinger.j.getX(1) - secondX;
                                            float deltaY = (firstDeltaY + secondDeltaY) / 2.0F;
                                            float deltaX = (firstDeltaX + secondDeltaX) / 2.0F;
                                            // The old snapshot is recycled before a copy of this
                                            // event replaces it, so each move is measured against
                                            // the previous accepted move.
                                            MotionEvent previousEvent = twoFinger.j;
                                            if (previousEvent != null) {
                                                previousEvent.recycle();
                                            }
                                            twoFinger.j = MotionEvent.obtain(event);
                                            twoFinger.k = deltaY;
                                            twoFinger.l = deltaX;
                                            // The last average and both fingers' horizontal deltas
                                            // must not disagree in sign, so fingers moving
                                            // sideways in opposite directions fail this check.
                                            if (lastDeltaX >= 0.0F && firstDeltaX >= 0.0F && secondDeltaX >= 0.0F
                                                    || lastDeltaX <= 0.0F && firstDeltaX <= 0.0F && secondDeltaX <= 0.0F) {
                                                boolean tilting = twoFinger.g;
                                                if (!tilting) {
                                                    // Before tilting, m sums the vertical averages only
                                                    // while the last average and both fingers move the
                                                    // same way; any disagreement resets it to 0.
                                                    // Example: same-direction moves of 12, 10 and 15
                                                    // give m = 37, and tilt starts once the absolute
                                                    // value of m exceeds a.
                                                    if (lastDeltaY > 0.0F && firstDeltaY > 0.0F && secondDeltaY > 0.0F
                                                            || lastDeltaY < 0.0F && firstDeltaY < 0.0F && secondDeltaY < 0.0F) {
                                                        twoFinger.m += deltaY;
                                                    } else {
                                                        twoFinger.m = 0.0F;
                                                    }
                                                    if (Math.abs(twoFinger.m) > twoFinger.a) {
                                                        twoFinger.m = 0.0F;
                                                        g tiltListener = twoFinger.o;
                                                        TouchTracker listenerTracker = tiltListener.g;
                                                        // The listener refuses tilt when its tracker already
                                                        // has d set or UiSettings.f is off. The result is
                                                        // stored in g, so after a refusal, later moves keep
                                                        // accumulating and try again.
                                                        if (!listenerTracker.d && tiltListener.b.c.f) {
                                                            listenerTracker.a();
                                                            tiltListener.h = 14;
                                                            tiltHandled = true;
                                                        } else {
                                                            tiltHandled = false;
                                                        }
                                                        twoFinger.g = tiltHandled;
                                                        break tilt;
                                                    }
                                                } else {
                                                    g tiltListener = twoFinger.o;
                                                    // Once tilting, the average vertical delta is
                                                    // divided by e. Above 53 degrees, it is further
                                                    // divided by the tilt minus 52, which slows tilting
                                                    // as the tilt grows. Example: at tilt 58, a scaled
                                                    // delta of 3 becomes 3 / 6 = 0.5; at 53 or below it
                                                    // is used unchanged.
                                                    float tiltDelta = deltaY / twoFinger.e;
                                                    tiltListener.h = 15;
                                                    NaverMap map = tiltListener.b;
                                                    double currentTilt = map.e().tilt;
                                                    double tiltBy = tiltListener.i = currentTilt > 53.0
                                                            ? (float) (tiltDelta / (11.0 - (63.0 - currentTilt))) : tiltDelta;
                                                    CameraUpdateParams params = new CameraUpdateParams();
                                                    // f carries the relative tilt while e is NaN,
                                                    // mirroring the c and d pairing used for zoom.
                                                    params.e = Double.NaN;
                                                    params.f = tiltBy;
                                                    CameraUpdate update = CameraUpdateFactory.f(params);
                                                    update.e = -1;
                                                    map.l(update);
                                                    tiltHandled = true;
                                                    break tilt;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any tilt condition fails, or when the accumulated
                            // movement has not yet passed a.
                            tiltHandled = false;
                        }
                        twoFingerHandled = tiltHandled;
                    } else if (twoFingerAction != MotionEvent.ACTION_POINTER_DOWN) {
                        if (twoFingerAction == MotionEvent.ACTION_POINTER_UP) {
                            boolean tapHandled;
                            if (twoFinger.h && !twoFinger.b(event)) {
                                // Two-finger tap zooms out by one level
                                TouchListener tapListener = twoFinger.n;
                                // The pivot is the two-finger midpoint recorded at POINTER_DOWN,
                                // not the position where the finger lifts.
                                PointF focus = new PointF(twoFinger.q, twoFinger.r);
                                g gesture = (g) tapListener;
                                NaverMap map = gesture.b;
                                UiSettings uiSettings = map.c;
                                if (!uiSettings.e) {
                                    tapHandled = false;
                                } else {
                                    gesture.g.a();
                                    // The target zoom accumulates in gesture.j. The first tap
                                    // reads the current zoom and sets k; later taps while k stays
                                    // set subtract from the stored target instead. Example: at
                                    // zoom 15 one tap aims at 14, and a second tap before k is
                                    // cleared aims at 13.
                                    if (!gesture.k) {
                                        gesture.j = map.e().zoom;
                                        gesture.k = true;
                                    }
                                    double zoom = gesture.j -= 1.0;
                                    CameraUpdateParams params = new CameraUpdateParams();
                                    params.c = zoom;
                                    params.d = Double.NaN;
                                    CameraUpdate update = new CameraUpdate(params);
                                    update.c();
                                    update.e = -1;
                                    // The update carries gesture.l as its finish callback and
                                    // gesture.m in g.
                                    update.finishCallback = gesture.l;
                                    update.g = gesture.m;
                                    // The midpoint is used as pivot only when UiSettings.d is set;
                                    // otherwise the update has no pivot.
                                    if (uiSettings.d) {
                                        update.b = focus;
                                        update.a = null;
                                    }
                                    map.l(update);
                                    gesture.h = 17;
                                    tapHandled = true;
                                }
                            } else {
                                tapHandled = false;
                            }
                            twoFingerHandled = tapHandled;
                            // Lifting any finger disarms both tap and tilt, so they are armed
                            // again only by the next POINTER_DOWN.
                            twoFinger.h = false;
                            twoFinger.i = null;
                            twoFinger.f = false;
                        } else {
                            // UP, CANCEL and any other action clear the tap candidate and reset
                            // tilt through a().
                            twoFinger.h = false;
                            twoFinger.i = null;
                            twoFinger.a();
                            twoFinger.f = false;
                            twoFingerHandled = false;
                        }
                    } else {
                        twoFinger.f = true;
                        float secondX = event.getX(1);
                        // The focus is the midpoint of pointers 0 and 1. Example: fingers at (100,
                        // 200) and (300, 400) give (200, 300).
                        twoFinger.q = (event.getX(0) + secondX) / 2.0F;
                        float secondY = event.getY(1);
                        twoFinger.r = (event.getY(0) + secondY) / 2.0F;
                        // A second finger counts as a possible tap only when it lands within 500
                        // ms of the first finger's down time stored in s.
                        if (twoFinger.n != null && twoFinger.f && event.getEventTime() - twoFinger.s < 500L) {
                            twoFinger.h = true;
                            MotionEvent previousDown = twoFinger.i;
                            if (previousDown != null) {
                                previousDown.recycle();
                            }
                            twoFinger.i = MotionEvent.obtain(event);
                        }
                        if (twoFinger.o != null && twoFinger.f) {
                            // Tilt restarts from a reset state and a fresh snapshot each time a
                            // second finger lands.
                            twoFinger.a();
                            twoFinger.j = MotionEvent.obtain(event);
                        }
                        twoFingerHandled = false;
                    }
                } else {
                    twoFinger.h = false;
                    twoFinger.i = null;
                    twoFinger.a();
                    // s takes the event time that was stored in p at the start of this stage.
                    twoFinger.s = twoFinger.p;
                    twoFingerHandled = false;
                }

                // Pan, scale and rotate tracking
                TouchTracker tracker = handler.g;
                // The tracker measures only two-pointer gestures: ended is true for every
                // single-pointer event, including a one-finger MOVE.
                tracker.x = event.getEventTime();
                int trackerAction = event.getActionMasked();
                int pointerCount = event.getPointerCount();
                boolean ended = trackerAction == MotionEvent.ACTION_UP || trackerAction == MotionEvent.ACTION_CANCEL || pointerCount < 2;
                track: {
                    if (trackerAction == MotionEvent.ACTION_DOWN || ended) {
                        // On ending, the touch-size statistics are reset to NaN and the direction
                        // history to zero, so the next gesture calibrates afresh.
                        tracker.a();
                        if (ended) {
                            tracker.D = Float.NaN;
                            tracker.E = Float.NaN;
                            tracker.F = Float.NaN;
                            tracker.G = 0;
                            tracker.H = 0L;
                            break track;
                        }
                    }
                    // Events that change the pointer set re-capture the focus, span and finger
                    // line instead of measuring movement, so adding or lifting a finger never
                    // counts as a jump.
                    boolean restart = trackerAction == MotionEvent.ACTION_DOWN || trackerAction == MotionEvent.ACTION_POINTER_DOWN
                            || trackerAction == MotionEvent.ACTION_POINTER_UP;
                    boolean pointerUp = trackerAction == MotionEvent.ACTION_POINTER_UP;
                    int skipIndex;
                    if (pointerUp) {
                        skipIndex = event.getActionIndex();
                    } else {
                        skipIndex = -1;
                    }
                    // The lifted pointer of a POINTER_UP is left out of the focus. Example:
                    // pointers at (100, 100) and (300, 100) give a focus of (200, 100).
                    int activeCount = pointerUp ? pointerCount - 1 : pointerCount;
                    float sumX = 0.0F;
                    float sumY = 0.0F;
                    for (int index = 0; index < pointerCount; index++) {
                        if (skipIndex != index) {
                            sumX = event.getX(index) + sumX;
                            sumY = event.getY(index) + sumY;
                        }
                    }
                    float divisor = activeCount;
                    float focusX = sumX / divisor;
                    float focusY = sumY / divisor;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int touchPointerCount = event.getPointerCount();
                    // Touch-size calibration is allowed only when at least 128 ms have passed
                    // since H.
                    boolean settled = uptimeMillis - tracker.H >= 128L;
                    int sampleCount = 0;
                    float touchSum = 0.0F;
                    for (int pointer = 0; pointer < touchPointerCount; pointer++) {
                        boolean hasAverage = !Float.isNaN(tracker.F);
                        int historySize = event.getHistorySize();
                        int samples = historySize + 1;
                        for (int sample = 0; sample < samples; sample++) {
                            float touchMajor;
                            if (sample < historySize) {
                                touchMajor = event.getHistoricalTouchMajor(pointer, sample);
                            } else {
                                touchMajor = event.getTouchMajor(pointer);
                            }
                            // Every historical and current touch-major sample is raised to at
                            // least C, then widens the running maximum D and minimum E.
                            float clampedTouch = tracker.C;
                            if (!(touchMajor < clampedTouch)) {
                                clampedTouch = touchMajor;
                            }
                            touchSum += clampedTouch;
                            if (Float.isNaN(tracker.D) || clampedTouch > tracker.D) {
                                tracker.D = clampedTouch;
                            }
                            if (Float.isNaN(tracker.E) || clampedTouch < tracker.E) {
                                tracker.E = clampedTouch;
                            }
                            if (hasAverage) {
                                // Once an average F exists, a change in the sign of the sample
                                // minus F, or two zero signs in a row, stores the new sign in G
                                // and its time in H, and blocks calibration for this event.
                                int direction = (int) Math.signum(clampedTouch - tracker.F);
                                int lastDirection = tracker.G;
                                if (direction != lastDirection || direction == 0 && lastDirection == 0) {
                                    tracker.G = direction;
                                    tracker.H = sample < historySize
                                            ? event.getHistoricalEventTime(sample) : event.getEventTime();
                                    settled = false;
                                }
                            }
                        }
                        sampleCount += samples;
                    }
                    float averageTouch = touchSum / sampleCount;
                    // Calibration sets F to the mean of the maximum, the minimum and this event's
                    // average, and pulls D and E halfway toward it. Example: D 40, E 20 and an
                    // average of 30 give F 30, D 35 and E 25. Right after a reset, H is 0 and F is
                    // NaN, so the first event calibrates.
                    if (settled) {
                        float maxTouch = tracker.D;
                        float minTouch = tracker.E;
                        float blendedTouch = (maxTouch + minTouch + averageTouch) / 3.0F;
                        tracker.D = (maxTouch + blendedTouch) / 2.0F;
                        tracker.E = (minTouch + blendedTouch) / 2.0F;
                        tracker.F = blendedTouch;
                        tracker.G = 0;
                        tracker.H = event.getEventTime();
                    }
                    float spreadX = 0.0F;
                    float spreadY = 0.0F;
                    for (int index = 0; index < pointerCount; index++) {
                        if (skipIndex != index) {
                            // Each remaining pointer adds its distance from the focus plus half
                            // the calibrated touch size, per axis.
                            float halfTouch = tracker.F / 2.0F;
                            spreadX = Math.abs(event.getX(index) - focusX) + halfTouch + spreadX;
                            spreadY = Math.abs(event.getY(index) - focusY) + halfTouch + spreadY;
                        }
                    }
                    float deviationX = spreadX / divisor;
                    float deviationY = spreadY / divisor;
                    boolean changed;
                    // A pan starts only once the focus moves a squared distance greater than y
                    // from where the pointer set last changed. After that, j and k store the
                    // per-event movement (previous minus current) whenever either axis moved by at
                    // least 1 pixel.
                    if (restart) {
                        tracker.h = focusX;
                        tracker.i = focusY;
                        changed = false;
                    } else if (!tracker.e) {
                        int movedX = (int) (focusX - tracker.h);
                        int movedY = (int) (focusY - tracker.i);
                        if (movedY * movedY + movedX * movedX > tracker.y) {
                            tracker.e = true;
                        }
                        tracker.f = focusX;
                        tracker.g = focusY;
                        changed = false;
                    } else {
                        float panX = tracker.f - focusX;
                        float panY = tracker.g - focusY;
                        if (Math.abs(panX) >= 1.0F || Math.abs(panY) >= 1.0F) {
                            tracker.j = panX;
                            tracker.k = panY;
                            tracker.f = focusX;
                            tracker.g = focusY;
                            changed = true;
                        } else {
                            changed = false;
                        }
                    }
                    float diameterX = deviationX * 2.0F;
                    float diameterY = deviationY * 2.0F;
                    // The span is the length of twice the mean deviations. Example: two pointers
                    // 200 apart horizontally with F = 20 give deviations of 110 and 10, so the
                    // span is sqrt(220 squared + 20 squared), about 220.9.
                    float span = (float) Math.sqrt(diameterY * diameterY + diameterX * diameterX);
                    int minSpan = tracker.B;
                    if (restart) {
                        tracker.n = span;
                    } else if (!tracker.c) {
                        // Scaling starts when the span is at least B and differs from the restart
                        // span n by more than z, or by more than A when rotation is already
                        // active.
                        int spanSlop = tracker.d ? tracker.A : tracker.z;
                        if (span >= minSpan && Math.abs(span - tracker.n) > spanSlop) {
                            tracker.m = span;
                            tracker.l = span;
                            tracker.c = true;
                        }
                    } else if (Math.abs(tracker.l - span) > 1.0F) {
                        tracker.l = tracker.m;
                        tracker.m = span;
                        changed = true;
                    }
                    float firstX = event.getX(0);
                    float firstY = event.getY(0);
                    float secondX = event.getX(1);
                    float secondY = event.getY(1);
                    if (restart) {
                        tracker.o = firstX;
                        tracker.p = firstY;
                        tracker.q = secondX;
                        tracker.r = secondY;
                    } else {
                        // This is the angle from the restart finger line to the current one.
                        // Before rotation starts, it must exceed 15 degrees (25 once scaling is
                        // active) with a span of at least B; until then it is zeroed.
                        float angle = CommonUtils.angleBetweenLines(tracker.o, tracker.p, tracker.q, tracker.r,
                                firstX, firstY, secondX, secondY);
                        if (!tracker.d) {
                            float angleThreshold = tracker.c ? 25.0F : 15.0F;
                            if (Math.abs(angle) > angleThreshold && span >= minSpan) {
                                tracker.d = true;
                            } else {
                                angle = 0.0F;
                            }
                        }
                        // w is the angle from the previous event's finger line (s to v), so each
                        // update applies only the rotation since the last event; the restart
                        // baseline then moves forward.
                        if (Math.abs(angle) > 0.1) {
                            tracker.o = firstX;
                            tracker.p = firstY;
                            tracker.q = secondX;
                            tracker.r = secondY;
                            tracker.w = CommonUtils.angleBetweenLines(tracker.s, tracker.t, tracker.u, tracker.v,
                                    firstX, firstY, secondX, secondY);
                            changed = true;
                        }
                    }
                    tracker.s = firstX;
                    tracker.t = firstY;
                    tracker.u = secondX;
                    tracker.v = secondY;
                    boolean started = tracker.b;
                    GestureListener gestureListener = tracker.a;
                    // The first time pan, scale or rotate starts, the listener accepts unless
                    // two-finger tilt is active. A refusal clears all three flags, so tilt and
                    // these gestures never run together.
                    if (!started && (tracker.c || tracker.d || tracker.e)) {
                        g gesture = (g) gestureListener;
                        boolean accepted;
                        if (gesture.f.g) {
                            accepted = false;
                        } else {
                            gesture.h = 11;
                            accepted = true;
                        }
                        if (accepted) {
                            tracker.b = true;
                        } else {
                            tracker.b = false;
                            tracker.c = false;
                            tracker.d = false;
                            tracker.e = false;
                        }
                    }
                    if (trackerAction == MotionEvent.ACTION_MOVE && tracker.b && changed) {
                        g gesture = (g) gestureListener;
                        if (!gesture.f.g) {
                            gesture.h = 12;
                            float lastSpan;
                            float scaleRatio;
                            if (tracker.c && (lastSpan = tracker.l) > 0.0F) {
                                scaleRatio = tracker.m / lastSpan;
                            } else {
                                scaleRatio = 1.0F;
                            }
                            // The span ratio becomes a zoom delta in powers of two. Example: a
                            // span growing from 200 to 400 gives a ratio of 2 and a delta of +1;
                            // shrinking to 100 gives -1.
                            float zoomDelta = (float) (Math.log(scaleRatio) / Math.log(2.0));
                            long trackerTime = tracker.x;
                            float rotation = tracker.d ? tracker.w : 0.0F;
                            // The sample goes to gesture.d with the event time before the update
                            // built by gesture.a is applied; a null update applies nothing.
                            gesture.d.a(trackerTime, rotation, zoomDelta);
                            CameraUpdate update = gesture.a(tracker, tracker.d ? tracker.w : 0.0F, zoomDelta);
                            if (update != null) {
                                gesture.b.l(update);
                            }
                        }
                    }
                }
                // trackerHandled is true for any event that reaches here, so handled ends up true
                // for every touch event with at most two pointers.
                boolean trackerHandled = twoFingerHandled | true;

                // Taps, double taps, scrolls and flings
                TouchDispatcher dispatcher = handler.e;
                int dispatcherAction = event.getActionMasked();
                // A VelocityTracker is obtained on first use and released at ACTION_UP, so each
                // gesture measures velocity from its own events only.
                if (dispatcher.w == null) {
                    dispatcher.w = VelocityTracker.obtain();
                }
                dispatcher.w.addMovement(event);
                // As in the tracker, the pointer being lifted is left out of the center.
                int liftedIndex = dispatcherAction == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                int dispatcherPointerCount = event.getPointerCount();
                float totalX = 0.0F;
                float totalY = 0.0F;
                for (int index = 0; index < dispatcherPointerCount; index++) {
                    if (liftedIndex != index) {
                        totalX = event.getX(index) + totalX;
                        totalY = event.getY(index) + totalY;
                    }
                }
                float activePointers = dispatcherAction == MotionEvent.ACTION_POINTER_UP ? dispatcherPointerCount - 1 : dispatcherPointerCount;
                float centerX = totalX / activePointers;
                float centerY = totalY / activePointers;
                Handler messages = dispatcher.g;
                g callbacks = dispatcher.h;
                boolean dispatched;
                if (dispatcherAction != MotionEvent.ACTION_DOWN) {
                    dispatch: {
                        if (dispatcherAction != MotionEvent.ACTION_UP) {
                            if (dispatcherAction != MotionEvent.ACTION_MOVE) {
                                if (dispatcherAction != MotionEvent.ACTION_CANCEL) {
                                    if (dispatcherAction != MotionEvent.ACTION_POINTER_DOWN) {
                                        if (dispatcherAction == MotionEvent.ACTION_POINTER_UP) {
                                            // After a finger lifts, the scroll and down baselines
                                            // jump to the center of the remaining fingers and
                                            // message 3 is rescheduled for 100 ms. While it is
                                            // pending, MOVE skips scrolling, so the remaining
                                            // finger does not drag the map at once.
                                            dispatcher.s = centerX;
                                            dispatcher.u = centerX;
                                            dispatcher.t = centerY;
                                            dispatcher.v = centerY;
                                            dispatcher.l = true;
                                            dispatcher.m = true;
                                            messages.removeMessages(3);
                                            messages.sendEmptyMessageDelayed(3, 100L);
                                            // Velocities are in pixels per second, capped at 1000.
                                            dispatcher.w.computeCurrentVelocity(1000, 1000);
                                            int upIndex = event.getActionIndex();
                                            int upPointerId = event.getPointerId(upIndex);
                                            float upVelocityX = dispatcher.w.getXVelocity(upPointerId);
                                            float upVelocityY = dispatcher.w.getYVelocity(upPointerId);
                                            // Pointers moving in opposite directions cancel the pending fling
                                            for (int index = 0; index < dispatcherPointerCount; index++) {
                                                if (index != upIndex) {
                                                    int otherPointerId = event.getPointerId(index);
                                                    // Example: a lifted finger at (500, 0) and another
                                                    // at (-400, 0) give a dot product of -200000, so all
                                                    // recorded movement is cleared.
                                                    float dotX = dispatcher.w.getXVelocity(otherPointerId) * upVelocityX;
                                                    if (dispatcher.w.getYVelocity(otherPointerId) * upVelocityY + dotX < 0.0F) {
                                                        dispatcher.w.clear();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A second finger moves the focus (s..v) to the fingers'
                                        // midpoint, so the next scroll does not jump, cancels
                                        // pending messages 1, 2 and 3 and clears every tap and
                                        // double-tap flag.
                                        dispatcher.s = centerX;
                                        dispatcher.u = centerX;
                                        dispatcher.t = centerY;
                                        dispatcher.v = centerY;
                                        messages.removeMessages(1);
                                        messages.removeMessages(2);
                                        messages.removeMessages(3);
                                        dispatcher.q = false;
                                        dispatcher.r = false;
                                        dispatcher.l = false;
                                        dispatcher.m = false;
                                        dispatcher.n = false;
                                        dispatcher.j = false;
                                        dispatcher.k = false;
                                    }
                                } else {
                                    // A CANCEL ends the double-tap drag mode r and calls b().
                                    dispatcher.r = false;
                                    dispatcher.b();
                                }
                                dispatched = false;
                            } else {
                                // Scroll deltas are the previous center minus the current one.
                                float scrollX = dispatcher.s - centerX;
                                float lastY = dispatcher.t;
                                float scrollY = lastY - centerY;
                                // In double-tap drag mode r, vertical movement goes to
                                // callbacks.b. When callbacks.b accepts it, q is cleared and the
                                // rest of the move is skipped.
                                if (dispatcher.r) {
                                    dispatched = callbacks.b(event, centerY - lastY);
                                    dispatcher.s = centerX;
                                    dispatcher.t = centerY;
                                    if (dispatched) {
                                        dispatcher.q = false;
                                        break dispatch;
                                    }
                                } else {
                                    dispatched = false;
                                }
                                // After a double tap (q set), a vertical move of more than f from
                                // the down point switches to drag mode r, and every move is also
                                // reported to callbacks.c.
                                if (dispatcher.q) {
                                    if (dispatcher.f < Math.abs(centerY - dispatcher.v)) {
                                        dispatcher.r = true;
                                    }
                                    dispatched = callbacks.c(event) | dispatched;
                                } else if (!messages.hasMessages(3)) {
                                    int movedX = (int) (centerX - dispatcher.u);
                                    int movedY = (int) (centerY - dispatcher.v);
                                    int movedSquared = movedY * movedY + movedX * movedX;
                                    // With neither k nor l set, any move of at least 1 pixel
                                    // scrolls. Otherwise the finger must first leave a squared
                                    // radius a around the down point; doing so clears l and
                                    // cancels messages 1 and 2, so the touch can no longer count
                                    // as a tap.
                                    if (!dispatcher.k && !dispatcher.l) {
                                        if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                                            dispatched = callbacks.d(event, scrollX, scrollY);
                                            dispatcher.s = centerX;
                                            dispatcher.t = centerY;
                                        }
                                    } else if (movedSquared > dispatcher.a) {
                                        dispatched = callbacks.d(event, scrollX, scrollY);
                                        dispatcher.s = centerX;
                                        dispatcher.t = centerY;
                                        if (dispatcher.l) {
                                            dispatcher.l = false;
                                            messages.removeMessages(2);
                                            messages.removeMessages(1);
                                        }
                                    }
                                    // Leaving a squared radius b around the down point clears m.
                                    if (dispatcher.m && movedSquared > dispatcher.b) {
                                        dispatcher.m = false;
                                    }
                                    // Leaving a squared radius d, or a single step longer than the
                                    // square root of e, cancels message 1.
                                    if (!dispatcher.k && dispatcher.n) {
                                        if (movedSquared > dispatcher.d) {
                                            messages.removeMessages(1);
                                            dispatcher.n = false;
                                        } else if ((int) (scrollY * scrollY + scrollX * scrollX) > dispatcher.e) {
                                            messages.removeMessages(1);
                                        } else if (dispatcher.o == null) {
                                            throw new NullPointerException("mCurrentDownEvent is null");
                                        }
                                    }
                                }
                            }
                        } else {
                            // The up event is copied so it can be kept as p for the next
                            // double-tap test.
                            dispatcher.i = false;
                            MotionEvent upEvent = MotionEvent.obtain(event);
                            if (dispatcher.r) {
                                NaverMap map = callbacks.b;
                                boolean zoomed;
                                // A double-tap drag ends with an inertia zoom only when
                                // UiSettings.e is set and inertia.b accepts the event time. With e
                                // set, the event counts as handled either way, and the state
                                // becomes 22.
                                if (!map.c.e) {
                                    zoomed = false;
                                } else {
                                    long eventTime = event.getEventTime();
                                    PanInertia inertia = callbacks.d;
                                    if (inertia.b(eventTime)) {
                                        // The inertia supplies both the relative zoom (e) and the
                                        // duration (g), animated with type 3 like a fling.
                                        double zoomBy = inertia.e;
                                        CameraUpdateParams params = new CameraUpdateParams();
                                        params.d = zoomBy;
                                        params.c = Double.NaN;
                                        CameraUpdate update = new CameraUpdate(params);
                                        long duration = inertia.g;
                                        update.animation = 3;
                                        update.animationDuration = duration;
                                        update.e = -1;
                                        map.l(update);
                                    }
                                    callbacks.h = 22;
                                    zoomed = true;
                                }
                                dispatched = zoomed;
                            } else {
                                dispatched = false;
                            }
                            // After the inertia step, checks run in this order: the up completes a
                            // double tap, ends a k state, reports a tap through callbacks.e when j
                            // is set, or else tries a fling.
                            if (dispatcher.q && dispatcher.a(dispatcher.o, dispatcher.p, event)) {
                                dispatched = callbacks.c(event) | dispatched;
                            } else if (dispatcher.k) {
                                messages.removeMessages(2);
                                dispatcher.k = false;
                            } else if (dispatcher.l) {
                                if (dispatcher.j) {
                                    callbacks.e(event);
                                }
                                dispatched = false;
                            } else {
                                VelocityTracker velocityTracker = dispatcher.w;
                                int pointerId = event.getPointerId(0);
                                velocityTracker.computeCurrentVelocity(1000, 1000);
                                float yVelocity = velocityTracker.getYVelocity(pointerId);
                                float xVelocity = velocityTracker.getXVelocity(pointerId);
                                float minVelocity = 0;
                                if (Math.abs(yVelocity) > minVelocity || Math.abs(xVelocity) > minVelocity) {
                                    NaverMap map = callbacks.b;
                                    // Flinging requires UiSettings.d. When that flag is set, the
                                    // event counts as handled even if no fling follows.
                                    if (map.c.d) {
                                        long eventTime = event.getEventTime();
                                        FlingTracker fling = callbacks.c;
                                        int size = ((List) fling.d).size();
                                        boolean flung;
                                        // A fling needs at least two samples in fling.d and
                                        // fling.e, and fling.b must accept the lift time.
                                        // Otherwise both lists are cleared.
                                        if (size >= 2) {
                                            if (!fling.b(eventTime)) {
                                                ((List) fling.d).clear();
                                                ((List) fling.e).clear();
                                                flung = false;
                                            } else {
                                                // Fling speed comes from the last five samples at most
                                                int first = Math.max(size - 5, 0);
                                                // Example: with eight samples, first is 3 and last
                                                // is 7. If those samples are 120 ms apart, the
                                                // average interval is 120 / 5 = 24 ms, within the 50
                                                // ms limit.
                                                List times = (List) fling.d;
                                                int last = size - 1;
                                                long elapsed = (Long) times.get(last) - (Long) ((List) fling.d).get(first);
                                                if (elapsed / (size - first) <= 50L) {
                                                    PointF lastPoint = (PointF) ((List) fling.e).get(last);
                                                    PointF firstPoint = (PointF) ((List) fling.e).get(first);
                                                    PointF moved = new PointF(lastPoint.x - firstPoint.x,
                                                            lastPoint.y - firstPoint.y);
                                                    float movedX = moved.x;
                                                    float movedY = moved.y;
                                                    // A movement shorter than sqrt(2) pixels across
                                                    // those samples gives no fling.
                                                    if (!(movedY * movedY + movedX * movedX < 2.0)) {
                                                        // Time is floored at 50 ms. Example: 300 pixels in
                                                        // 120 ms gives halfRate of about 4.17 and length
                                                        // times halfRate of 1250. If i times 50000 truncates
                                                        // to 500, the divisor is 300, so flingSeconds is
                                                        // about 4.17, the scale about 8.68, the offset about
                                                        // (2604, 0) and the duration 4166 ms.
                                                        float seconds = Math.max(elapsed / 1000.0F, 0.05F);
                                                        float lengthX = moved.x;
                                                        float lengthY = moved.y;
                                                        float length = (float) Math.sqrt(lengthY * lengthY + lengthX * lengthX);
                                                        float halfRate = 0.5F / seconds;
                                                        // The numerator is capped at 4500, and the divisor
                                                        // grows with UiSettings.i, so a larger i gives
                                                        // shorter and smaller flings.
                                                        float flingSeconds = Math.min(length * halfRate, 4500.0F)
                                                                / (((int) (((UiSettings) fling.c).i * 50000.0F) + 100) * 0.5F);
                                                        float scale = flingSeconds / 2.0F * halfRate;
                                                        fling.f = new PointF(moved.x * scale, moved.y * scale);
                                                        fling.b = (int) (flingSeconds * 1000.0F);
                                                        flung = true;
                                                    } else {
                                                        flung = false;
                                                    }
                                                } else {
                                                    flung = false;
                                                }
                                            }
                                        } else {
                                            flung = false;
                                        }
                                        if (flung) {
                                            float currentTilt = (float) map.e().tilt;
                                            PointF offset = (PointF) fling.f;
                                            float offsetY = offset.y;
                                            // Tilted maps move less for flings toward the horizon
                                            if (offsetY > 0.0F && currentTilt > 3.0F) {
                                                // Example: at tilt 40 the divisor is (40 + 20) / 20
                                                // = 3, so an offset of (0, 900) becomes (0, 300).
                                                // Offsets with y of 0 or less, or tilts of 3 degrees
                                                // or less, are used unchanged.
                                                float offsetX = offset.x;
                                                float damping = (currentTilt + 20.0F) / 20.0F;
                                                offset.x = offsetX / damping;
                                                offset.y = offsetY / damping;
                                            }
                                            CameraUpdate update = CameraUpdateFactory.e(offset);
                                            // The fling pivots at the lift position and is
                                            // animated with type 3 over the computed duration.
                                            update.b = new PointF(event.getX(), event.getY());
                                            update.a = null;
                                            update.e = -1;
                                            long duration = fling.b;
                                            update.animation = 3;
                                            update.animationDuration = duration;
                                            map.l(update);
                                        }
                                        dispatched = true;
                                    } else {
                                        dispatched = false;
                                    }
                                }
                            }
                            // The previous up copy is recycled and this one kept, so the next DOWN
                            // can test for a double tap.
                            MotionEvent previousUp = dispatcher.p;
                            if (previousUp != null) {
                                previousUp.recycle();
                            }
                            dispatcher.p = upEvent;
                            VelocityTracker velocities = dispatcher.w;
                            if (velocities != null) {
                                velocities.recycle();
                                dispatcher.w = null;
                            }
                            // Every up clears the drag and double-tap flags and cancels the
                            // pending message 1.
                            dispatcher.q = false;
                            dispatcher.r = false;
                            dispatcher.j = false;
                            messages.removeMessages(1);
                        }
                    }
                } else {
                    boolean doubleTapped;
                    if (callbacks != null) {
                        // A DOWN that arrives while message 2 from the previous down is still
                        // pending, and that passes a(previousDown, previousUp, event), becomes a
                        // double tap. Otherwise message 2 is scheduled 300 ms ahead, opening the
                        // window for the next down.
                        boolean hadTapMessage = messages.hasMessages(2);
                        if (hadTapMessage) {
                            messages.removeMessages(2);
                        }
                        MotionEvent previousDown = dispatcher.o;
                        MotionEvent previousUp;
                        if (previousDown != null && (previousUp = dispatcher.p) != null && hadTapMessage
                                && dispatcher.a(previousDown, previousUp, event)) {
                            dispatcher.q = true;
                            doubleTapped = callbacks.c(event);
                        } else {
                            messages.sendEmptyMessageDelayed(2, 300L);
                            doubleTapped = false;
                        }
                    } else {
                        doubleTapped = false;
                    }
                    dispatcher.s = centerX;
                    dispatcher.u = centerX;
                    dispatcher.t = centerY;
                    dispatcher.v = centerY;
                    MotionEvent currentDown = dispatcher.o;
                    if (currentDown != null) {
                        currentDown.recycle();
                    }
                    // The old down copy is recycled before this event's copy is kept in o.
                    dispatcher.o = MotionEvent.obtain(event);
                    dispatcher.l = true;
                    dispatcher.m = true;
                    dispatcher.i = true;
                    dispatcher.k = false;
                    dispatcher.n = true;
                    dispatcher.j = false;
                    messages.removeMessages(1);
                    // Message 1 is due 680 ms after the down time unless a move or lift removes it
                    // first. Example: a down at 10000 ms schedules it for 10680 ms.
                    messages.sendEmptyMessageAtTime(1, dispatcher.o.getDownTime() + 180L + 500L);
                    // A DOWN always counts as handled, so Android keeps delivering the rest of the
                    // gesture to this view.
                    dispatched = doubleTapped | true;
                }
                handled = dispatched | trackerHandled;

                h cameraTransform = naverMap.e;
                int finalState = handler.h;
                boolean gestureActive;
                if (finalState != 0) {
                    // Mapped states 1 to 11 count as idle and the others as an ongoing gesture.
                    // The result is stored in the camera transform's k before g() runs.
                    switch (GestureStateMap.a[BundleUtils.toIndex(finalState)]) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            gestureActive = false;
                            break;
                        default:
                            gestureActive = true;
                            break;
                    }
                } else {
                    gestureActive = false;
                }
                cameraTransform.k = gestureActive;
                cameraTransform.g();
            }
            if (handled) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent event) {
        InputBinding binding = this.keyHandler;
        if (binding != null) {
            int actionMasked = event.getActionMasked();
            boolean handled;
            // DOWN posts a new long-press runnable, MOVE pans, UP zooms in, and CANCEL drops the
            // runnable.
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                Object map = binding.a;
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        ((NaverMap) map)
                                .l(CameraUpdateFactory.e(new PointF((float) (event.getX() * -10.0), (float) (event.getY() * -10.0))));
                        handled = true;
                    } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                        // A cancel marks the pending runnable with b = true and forgets it.
                        LongPressRunnable pending = (LongPressRunnable) binding.c;
                        if (pending != null) {
                            pending.b = true;
                            binding.c = null;
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else if (((UiSettings) binding.b).e) {
                    // Trackball click zooms in around the view center
                    if (binding.c != null) {
                        // The zoom happens only while a runnable is still held in binding.c. When
                        // UiSettings.e is off, the up goes to the default handling and any
                        // runnable stays in binding.c.
                        NaverMap naverMap = (NaverMap) map;
                        PointF center = new PointF(naverMap.h() / 2, naverMap.f() / 2);
                        CameraUpdateParams params = new CameraUpdateParams();
                        params.d = 1.0;
                        params.c = Double.NaN;
                        CameraUpdate update = new CameraUpdate(params);
                        update.b = center;
                        update.a = null;
                        naverMap.l(update);
                        // A click lifted before the long press cancels it, so it does not zoom out.
                        ((LongPressRunnable) binding.c).b = true;
                        binding.c = null;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                // Any earlier runnable is marked and replaced, so binding.c holds at most one.
                LongPressRunnable pending = (LongPressRunnable) binding.c;
                if (pending != null) {
                    pending.b = true;
                    binding.c = null;
                }
                binding.c = new LongPressRunnable(binding);
                // The runnable is posted to the main thread and runs after the system long-press
                // timeout.
                new Handler(Looper.getMainLooper()).postDelayed((LongPressRunnable) binding.c,
                        ViewConfiguration.getLongPressTimeout());
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        return super.onTrackballEvent(event);
    }

}
