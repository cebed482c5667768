package obfuscated.app.core;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects coordinates and builds the smallest LatLngBounds covering them.
 */
public final class LatLngBoundsBuilder {
    public final List points;

    public LatLngBoundsBuilder(List points) {
        this.points = points;
    }

    /**
     * Every value of kind starts with an empty ArrayList. The argument does not change behaviour.
     */
    public LatLngBoundsBuilder(int kind) {
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 4) {
                    this.points = new ArrayList();
                    return;
                }
                this.points = new ArrayList();
                return;
            }
            this.points = new ArrayList();
            return;
        }
        this.points = new ArrayList();
    }

    public final LatLngBounds build() {
        LatLngBounds latLngBounds;
        if (!this.points.isEmpty()) {
            Iterator it = this.points.iterator();
            // Extremes start at the opposite limits so the first point sets all four. For example,
            // (37.5, 127.0) and (35.1, 129.0) give latitudes 35.1 to 37.5 and longitudes 127.0 to
            // 129.0.
            double minLatitude = 90.0d;
            double maxLatitude = -90.0d;
            double minLongitude = 180.0d;
            double maxLongitude = -180.0d;
            while (it.hasNext()) {
                LatLng latLng = (LatLng) it.next();
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                if (latitude < minLatitude) {
                    minLatitude = latitude;
                }
                if (latitude > maxLatitude) {
                    maxLatitude = latitude;
                }
                if (longitude < minLongitude) {
                    minLongitude = longitude;
                }
                if (longitude > maxLongitude) {
                    maxLongitude = longitude;
                }
            }
            // Passed as max latitude, max longitude, min latitude, min longitude.
            latLngBounds = new LatLngBounds(maxLatitude, maxLongitude, minLatitude, minLongitude, 0);
        } else {
            latLngBounds = null;
        }
        if (latLngBounds == null) {
            // Building with no points throws instead of returning null.
            throw new IllegalStateException("coordinates are empty; call include() first");
        }
        return latLngBounds;
    }

    public final void include(LatLng latLng) {
        // Null points and those rejected by a() are ignored silently.
        if (latLng == null || !latLng.a()) {
            return;
        }
        this.points.add(latLng);
    }
}
