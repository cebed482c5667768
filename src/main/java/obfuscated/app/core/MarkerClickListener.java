package obfuscated.app.core;

import com.dradelix.tracking.content.FamouseMountainMapNaverActivity;
import com.naver.maps.map.overlay.Overlay;

/**
 * A tap on a start spot of the famous mountain map: the marker's z index (1000 plus the spot's
 * index) picks the spot whose route choices startRoute offers.
 */
public final class MarkerClickListener implements OverlayTapListener {
    public final FamouseMountainMapNaverActivity activity;
    public final int kind;

    public MarkerClickListener(FamouseMountainMapNaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onOverlayTapped(Overlay overlay) {
        activity.startRoute(overlay.getZIndex());
    }
}
