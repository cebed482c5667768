package obfuscated.app.core;

import android.content.Context;

import com.dradelix.tracking.R;
import com.naver.maps.map.overlay.InfoWindow;

/**
 * The text of the trail map's info window at the highest point: the elevation in metres.
 */
public final class ElevationInfoAdapter implements InfoWindow.Adapter {
    public final Context context;
    public final Double elevation;

    public ElevationInfoAdapter(Context context, Double elevation) {
        this.context = context;
        this.elevation = elevation;
    }

    @Override
    public CharSequence getText(InfoWindow infoWindow) {
        return context.getString(R.string.feedMap_highestElevationText, elevation);
    }
}
