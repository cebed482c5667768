/*
 * Turns the route map's network replies into messages for its screen. For the three detail kinds,
 * onResponse passes the reply's code, its text, a message number and the model to
 * ApiCallback2.reply; a missing body passes nulls for all three. For the route file, it parses the
 * JSON, draws and records each path through addSegment, and posts every point on the screen's
 * handler. Parse errors and failed requests go to ApiCallback2.fail.
 */
package obfuscated.app.core;

import androidx.core.content.ContextCompat;

import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MountainModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the route map, by kind: 0 the mountain's detail (message 1), 1 the stroll's detail (3),
 * 2 the bike route's detail (4), each with the reply; 3 the mountain's route file
 * ({"features":[{"geometry":{"paths":[[[lon,lat],...],...]}}]}), drawn one line per path and sent
 * as all its points (2).
 */
public final class RouteApiCallback implements Callback {
    public final ContentDetailNaverMap activity;
    public final int kind;

    public RouteApiCallback(ContentDetailNaverMap activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kind 2 is tested first because only its body is a BikeModel.
        if (kind == 2) {
            BikeModel bike = (BikeModel) response.body();
            ApiCallback2.reply(activity, bike == null ? null : bike.getCode(), bike == null ? null : bike.getResMsg(), 4, bike);
        } else if (kind != 3) {
            // Kinds 0 and 1, and any kind other than 2 or 3, arrive here; only kind 0 is message
            // 1, so kind 5 would go out as message 3.
            MountainModel model = (MountainModel) response.body();
            ApiCallback2.reply(activity, model == null ? null : model.getCode(), model == null ? null : model.getResMsg(),
                    kind == 0 ? 1 : 3, model);
        } else {
            // The try-with-resources closes the body after reading. A null body makes
            // body.string() throw, and the catch below sends that to fail.
            try (ResponseBody body = (ResponseBody) response.body()) {
                ArrayList<LatLng> allPoints = new ArrayList<>();
                for (JsonElement feature : JsonParser.parseString(body.string()).getAsJsonObject().getAsJsonArray("features")) {
                    for (JsonElement path : feature.getAsJsonObject().getAsJsonObject("geometry").getAsJsonArray("paths")) {
                        ArrayList<LatLng> points = new ArrayList<>();
                        for (JsonElement point : path.getAsJsonArray()) {
                            // Points are stored as [lon, lat], but LatLng takes latitude first, so
                            // [127.0, 37.5] becomes LatLng(37.5, 127.0).
                            points.add(new LatLng(point.getAsJsonArray().get(1).getAsDouble(), point.getAsJsonArray().get(0).getAsDouble()));
                        }
                        // Each path gets its own line, so the map never joins the end of one path
                        // to the start of the next, while allPoints runs them together.
                        addSegment(activity, points);
                        allPoints.addAll(points);
                    }
                }
                // Sent only after every path has been read. If parsing fails partway, the segments
                // already drawn stay on the map and in routeList, but no message 2 is sent.
                activity.handler.sendMessage(activity.handler.obtainMessage(2, allPoints));
            } catch (Exception e) {
                ApiCallback2.fail(activity, e);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ApiCallback2.fail(activity, t);
    }

    /**
     * Draws one stretch of the route as TrackRouteCallback does and keeps its points, as maps of
     * latitude and longitude, in the screen's routeList.
     */
    static void addSegment(ContentDetailNaverMap map, ArrayList<LatLng> points) {
        PolylineOverlay polylineOverlay = new PolylineOverlay();
        polylineOverlay.setCoords(points);
        // The colour comes from the screen's context.
        polylineOverlay.setColor(ContextCompat.getColor(map, android.R.color.holo_green_light));
        polylineOverlay.setCapType(LineCap.Round);
        polylineOverlay.setJoinType(LineJoin.Round);
        polylineOverlay.setWidth(CommonUtils.fourDpToPx(map));
        // setMap puts the line on the screen's map and must come after the coordinates are set.
        polylineOverlay.setMap(map.naverMap);
        // Plain lists and hash maps are used because RouteClickListener puts routeList into a
        // Bundle as a Serializable.
        ArrayList<HashMap<String, Object>> segment = new ArrayList<>();
        for (LatLng point : points) {
            HashMap<String, Object> node = new HashMap<>();
            node.put("latitude", point.latitude);
            node.put("longitude", point.longitude);
            segment.add(node);
        }
        map.routeList.add(segment);
    }
}
