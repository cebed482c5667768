package obfuscated.app.core;

import com.dradelix.tracking.tab.ActivityNaverFragment;
import com.naver.maps.map.overlay.PolylineOverlay;

/**
 * The tracking panel's route loaded by RouteLoader (a followed route's segment): the line is kept on
 * the panel's map with the other overlays of the followed route, which a new route or the end of
 * the activity removes. Kind 0 is the only kind.
 */
public final class FragmentRouteCallback implements OverlayListener {
    public final ActivityNaverFragment fragment;
    public final int kind;

    public FragmentRouteCallback(ActivityNaverFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRouteLoaded(PolylineOverlay overlay) {
        overlay.setMap(fragment.naverMap);
        fragment.followOverlays.add(overlay);
    }
}
