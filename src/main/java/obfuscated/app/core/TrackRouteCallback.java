/*
 * Parses an XML track response and draws each trkseg that holds trkpt points on the screen's Naver
 * map as a rounded green polyline. It records each segment's first and last points in spotList and
 * appends its points as latitude/longitude maps to routeList. All points, from all segments, are
 * sent to the handler as one list. Any parse error is printed and ends the work, so that list is
 * not sent. Failed calls are logged under logTag.
 */
package obfuscated.app.core;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public final class TrackRouteCallback implements HttpCallback {
    public final ContentDetailNaverMap map;

    public TrackRouteCallback(ContentDetailNaverMap map) {
        this.map = map;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            ArrayList<LatLng> displayPathArrayList = new ArrayList<>();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // External general and parameter entities are turned off so the parser does not
                // load outside content. A parser that rejects a feature skips the rest of this
                // block.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            // A null body throws here, and the outer catch only prints it.
            Document doc = factory.newDocumentBuilder().parse(((ResponseBody) response.body()).byteStream());
            doc.getDocumentElement().normalize();
            NodeList nListTrk = doc.getElementsByTagName("trkseg");
            int i = 0;
            while (i < nListTrk.getLength()) {
                // Only direct children are read, so whitespace text nodes and anything nested
                // deeper fail the name check and are skipped.
                NodeList nListTrkSeg = nListTrk.item(i).getChildNodes();
                ArrayList<HashMap<String, Object>> segPathArrayList = new ArrayList<>();
                ArrayList<LatLng> nodePathArrayList = new ArrayList<>();
                int j = 0;
                while (true) {
                    if (j >= nListTrkSeg.getLength()) {
                        break;
                    }
                    Node pt = nListTrkSeg.item(j);
                    if (TextUtils.equals("trkpt", pt.getNodeName())) {
                        NamedNodeMap attributes = pt.getAttributes();
                        Node lat = attributes.getNamedItem("lat");
                        Node lon = attributes.getNamedItem("lon");
                        // A trkpt without lat or lon gets null from getNamedItem, and the
                        // resulting exception aborts the whole parse, later segments included.
                        nodePathArrayList.add(new LatLng(Double.parseDouble(lat.getTextContent()), Double.parseDouble(lon.getTextContent())));
                        // Each coordinate is parsed separately for the segment polyline, the
                        // combined display list and the route map.
                        displayPathArrayList.add(new LatLng(Double.parseDouble(lat.getTextContent()), Double.parseDouble(lon.getTextContent())));
                        HashMap<String, Object> nodeDictionary = new HashMap<>();
                        nodeDictionary.put("latitude", Double.valueOf(Double.parseDouble(lat.getTextContent())));
                        nodeDictionary.put("longitude", Double.valueOf(Double.parseDouble(lon.getTextContent())));
                        segPathArrayList.add(nodeDictionary);
                    }
                    j++;
                }
                // A segment without trkpt points draws nothing and the next one is read.
                if (nodePathArrayList.isEmpty()) {
                    i++;
                    continue;
                }
                PolylineOverlay polylineOverlay = new PolylineOverlay();
                polylineOverlay.setCoords(nodePathArrayList);
                polylineOverlay.setColor(ContextCompat.getColor(this.map, android.R.color.holo_green_light));
                polylineOverlay.setCapType(LineCap.Round);
                polylineOverlay.setJoinType(LineJoin.Round);
                polylineOverlay.setWidth(CommonUtils.fourDpToPx(this.map));
                // setMap puts the overlay on the map right away, so segments drawn before a later
                // parse error stay shown.
                polylineOverlay.setMap(this.map.naverMap);
                // Mark the first and last point of the segment
                MountainModel.SpotObj startObj = new MountainModel().getNewSpotObj();
                // Example: a segment with points A, B, C adds A then C to spotList. A one-point
                // segment adds that point twice.
                startObj.setLatitude(nodePathArrayList.get(0).latitude);
                startObj.setLongitude(nodePathArrayList.get(0).longitude);
                this.map.spotList.add(startObj);
                MountainModel.SpotObj endObj = new MountainModel().getNewSpotObj();
                endObj.setLatitude(nodePathArrayList.get(nodePathArrayList.size() - 1).latitude);
                endObj.setLongitude(nodePathArrayList.get(nodePathArrayList.size() - 1).longitude);
                this.map.spotList.add(endObj);
                this.map.routeList.add(segPathArrayList);
                i++;
            }
            // Message what 2 carries every segment's points in document order, sent only when the
            // whole parse succeeds.
            this.map.handler.sendMessage(this.map.handler.obtainMessage(2, displayPathArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
        Log.e(this.map.logTag, String.valueOf(t.getMessage()));
    }
}
