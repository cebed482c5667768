package obfuscated.app.core;

import com.dradelix.tracking.feed.FeedDetailMapNaverActivity;
import com.dradelix.tracking.model.MemberModel;
import com.naver.maps.geometry.LatLng;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The trail map's replies: kind 0 the trail detail (message 1), kind 1 its GPX file, whose point
 * elevations go into the screen's pointList before the points go out as message 2. A failed or
 * refused request is message -1 with the server's text ("" when it has none).
 */
public final class RouteCallback extends ReplyCallback {
    public final FeedDetailMapNaverActivity activity;

    public RouteCallback(FeedDetailMapNaverActivity activity, int kind) {
        super(activity, kind);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (kind == 1) {
                List<LatLng> points = new ArrayList<>();
                readGpx(((ResponseBody) response.body()).byteStream(), points, activity.pointList, new ArrayList<>());
                send(2, points);
                return;
            }
            MemberModel model = (MemberModel) response.body();
            if (model != null && "0".equals(model.getCode())) {
                send(1, model);
            } else {
                send(-1, model != null && model.getResMsg() != null ? model.getResMsg() : "");
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }



    /**
     * Reads the track points of a GPX file in order: their coordinates, their elevations (0 without
     * an ele) and their times in epoch milliseconds (0 without a time).
     */
    public static void readGpx(InputStream in, List<LatLng> points, List elevations, List<Long> times) throws Exception {
        NodeList trackPoints = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("trkpt");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < trackPoints.getLength(); i++) {
            Element point = (Element) trackPoints.item(i);
            points.add(new LatLng(Double.parseDouble(point.getAttribute("lat")), Double.parseDouble(point.getAttribute("lon"))));
            NodeList ele = point.getElementsByTagName("ele");
            elevations.add(ele.getLength() > 0 ? Float.parseFloat(ele.item(0).getTextContent().trim()) : 0f);
            NodeList time = point.getElementsByTagName("time");
            String text = time.getLength() > 0 ? time.item(0).getTextContent().trim() : "";
            times.add(text.length() >= 19 ? iso.parse(text.substring(0, 19)).getTime() : 0L);
        }
    }
}
