package backend;

import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Part of the replacement server (stubs/backend): reads the track points of a GPX file
 * (trkpt lat/lon with their ele and time) and computes a trail's totals from them.
 */
final class Gpx {
    /** Each point: latitude, longitude, elevation (NaN when absent), time in ms (NaN when absent). */
    final List<double[]> points = new ArrayList<>();

    static Gpx parse(byte[] data) {
        Gpx gpx = new Gpx();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            NodeList nodes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data)).getElementsByTagName("trkpt");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element point = (Element) nodes.item(i);
                String ele = child(point, "ele");
                String time = child(point, "time");
                gpx.points.add(new double[]{Double.parseDouble(point.getAttribute("lat")), Double.parseDouble(point.getAttribute("lon")),
                        ele == null ? Double.NaN : Double.parseDouble(ele), time == null ? Double.NaN : Instant.parse(time).toEpochMilli()});
            }
        } catch (Exception e) {
            gpx.points.clear();
        }
        return gpx;
    }

    private static String child(Element element, String name) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (name.equals(node.getNodeName())) return node.getTextContent().trim();
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Length of the track in metres. */
    double length() {
        double total = 0;
        for (int i = 1; i < points.size(); i++) total += step(i);
        return total;
    }

    private double step(int i) {
        double[] a = points.get(i - 1), b = points.get(i);
        return distance(a[0], a[1], b[0], b[1]);
    }

    /** Sum of the climbs between successive points with an elevation, in metres. */
    int elevationGain() {
        double gain = 0, last = Double.NaN;
        for (double[] point : points) {
            if (Double.isNaN(point[2])) continue;
            if (!Double.isNaN(last) && point[2] > last) gain += point[2] - last;
            last = point[2];
        }
        return (int) Math.round(gain);
    }

    /** Time of the first or last timed point in ms, or 0 when no point has a time. */
    long time(boolean first) {
        long found = 0;
        for (double[] point : points) {
            if (Double.isNaN(point[3])) continue;
            found = (long) point[3];
            if (first) break;
        }
        return found;
    }

    /** The smallest distance in metres from the track to a place. */
    double distanceTo(double lat, double lon) {
        double best = Double.MAX_VALUE;
        for (double[] point : points) best = Math.min(best, distance(point[0], point[1], lat, lon));
        return best;
    }

    /**
     * The pace of each segment of 1 km (100 m when the track is under 2 km): its time in ms, scaled
     * to a whole segment for the last, shorter one, and its speed in km/h. Empty without times.
     */
    List<Map<String, Object>> paces() {
        List<Map<String, Object>> paces = new ArrayList<>();
        double segment = length() < 2000 ? 100 : 1000;
        double covered = 0;
        int start = 0;
        for (int i = 1; i < points.size(); i++) {
            covered += step(i);
            if (covered >= segment || i == points.size() - 1) {
                double ms = points.get(i)[3] - points.get(start)[3];
                if (ms > 0 && covered > 0) {
                    Map<String, Object> pace = new LinkedHashMap<>();
                    pace.put("pace_time", Math.round(ms * segment / covered));
                    pace.put("pace_speed", Math.round(covered / ms * 3600 * 100) / 100.0);
                    paces.add(pace);
                }
                covered = 0;
                start = i;
            }
        }
        return paces;
    }
}
