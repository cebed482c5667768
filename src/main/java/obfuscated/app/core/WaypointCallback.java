/*
 * Parses a route's GPX reply and feeds it to the map screen: each trkseg's trkpt points become one
 * line there, the given waypoints are appended to the screen's spot list, and the screen's handler
 * then gets every point in file order. Failures while parsing and failed calls both go to the same
 * fail path.
 */
package obfuscated.app.core;

import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.ResponseBody;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of a bike route's GPX file: draws one line per trkseg, puts the route's waypoints on the map
 * screen as its spots and sends all the track points as message 5.
 */
public final class WaypointCallback implements Callback {
    public final ContentDetailNaverMap activity;
    public final List<BikeModel.WaypointObj> waypoints;

    public WaypointCallback(ContentDetailNaverMap activity, List<BikeModel.WaypointObj> waypoints) {
        this.activity = activity;
        this.waypoints = waypoints;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A missing body throws inside the try, so it also ends in the catch; a body that is
        // present is closed once parsing ends.
        try (ResponseBody body = (ResponseBody) response.body()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            NodeList segments = factory.newDocumentBuilder().parse(body.byteStream()).getElementsByTagName("trkseg");
            ArrayList<LatLng> allPoints = new ArrayList<>();
            for (int i = 0; i < segments.getLength(); i++) {
                NodeList trackPoints = ((Element) segments.item(i)).getElementsByTagName("trkpt");
                ArrayList<LatLng> points = new ArrayList<>();
                for (int j = 0; j < trackPoints.getLength(); j++) {
                    Element point = (Element) trackPoints.item(j);
                    // A missing or non-numeric lat or lon throws here; segments already drawn stay
                    // on the map.
                    points.add(new LatLng(Double.parseDouble(point.getAttribute("lat")), Double.parseDouble(point.getAttribute("lon"))));
                }
                // Each segment is drawn on its own, so two separate segments are not joined into
                // one line.
                RouteApiCallback.addSegment(activity, points);
                allPoints.addAll(points);
            }
            if (waypoints != null) {
                for (BikeModel.WaypointObj waypoint : waypoints) {
                    MountainModel.SpotObj spot = new MountainModel().getNewSpotObj();
                    spot.setLatitude(waypoint.getLatitude());
                    spot.setLongitude(waypoint.getLongitude());
                    activity.spotList.add(spot);
                }
            }
            // Sent after the spots are added, so the handler sees them; for example, segments of 3
            // and 4 points send one list of 7.
            activity.handler.sendMessage(activity.handler.obtainMessage(5, allPoints));
        } catch (Exception e) {
            ApiCallback2.fail(activity, e);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ApiCallback2.fail(activity, t);
    }
}
