package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the replacement server (stubs/backend): its state. The seed tables (regions, places,
 * mountains, routes, challenges, notices, ...) are read from backend/seed.json; members, trails,
 * photos, comments and stamps are kept in memory (one lock: the store) and start from the seed's
 * members, trails and photos. Uploaded files are kept in the data folder. Rows are JSON-like maps.
 */
final class Store {
    final String baseUrl;
    final Map<String, Object> seed;
    final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    /** FCM tokens of devices whose member is not logged in, by ad id. */
    final Map<String, String> deviceTokens = new HashMap<>();
    final List<Map<String, Object>> trails = new ArrayList<>();
    final List<Map<String, Object>> photos = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final List<Map<String, Object>> stamps = new ArrayList<>();
    private final Path uploads;
    private long nextId = 1000;

    Store(Path dataDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.uploads = Files.createDirectories(dataDir.resolve("uploads"));
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
        }
    }

    long id() {
        return nextId++;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> object(String name) {
        return (Map<String, Object>) seed.get(name);
    }

    Map<String, Object> find(Collection<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (s(row, key).equals(value)) return row;
        }
        return null;
    }

    /** The logged-in member who sent the request (member_id), or null. */
    Map<String, Object> member(BackendServer.Request request) {
        return members.get(request.p("member_id"));
    }

    /** A member's nickname; the trails and comments of a withdrawn member show "탈퇴회원". */
    String nick(String memberId) {
        Map<String, Object> member = members.get(memberId);
        return member == null ? "탈퇴회원" : s(member, "nick_name");
    }

    String profileUrl(String memberId) {
        Map<String, Object> member = members.get(memberId);
        return member == null || s(member, "profile_file_path").isEmpty() ? "" : uploadUrl(s(member, "profile_file_path"));
    }

    String seedUrl(String name) {
        return name.isEmpty() ? "" : baseUrl + "files/seed/" + name;
    }

    String uploadUrl(String name) {
        return baseUrl + "files/upload/" + name;
    }

    static byte[] seedFile(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Keeps an uploaded file; returns its stored name. */
    String save(BackendServer.Upload upload) throws IOException {
        return save(upload.filename, upload.bytes);
    }

    String save(String filename, byte[] bytes) throws IOException {
        String name = id() + "_" + filename.replaceAll("[^\\w.-]", "_");
        Files.write(uploads.resolve(name), bytes);
        return name;
    }

    byte[] readUpload(String name) throws IOException {
        Path path = uploads.resolve(name);
        return Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
    }

    void deleteUpload(String name) throws IOException {
        if (!name.isEmpty()) Files.deleteIfExists(uploads.resolve(name));
    }

    /** The seed region whose centre is nearest; it carries the region's weather. */
    Map<String, Object> region(double lat, double lon) {
        return nearest(table("regions"), lat, lon);
    }

    /** The name of the nearest seed place. */
    String address(double lat, double lon) {
        return s(nearest(table("places"), lat, lon), "name");
    }

    private static Map<String, Object> nearest(List<Map<String, Object>> rows, double lat, double lon) {
        return rows.stream().min(Comparator.comparingDouble(row -> Gpx.distance(lat, lon, d(row, "latitude"), d(row, "longitude")))).orElse(null);
    }

    /** Copies of the rows, nearest first, each with its distance in km. */
    static List<Map<String, Object>> byDistance(List<Map<String, Object>> rows, double lat, double lon) {
        List<Map<String, Object>> sorted = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("distance", Math.round(Gpx.distance(lat, lon, d(row, "latitude"), d(row, "longitude")) / 10) / 100.0);
            sorted.add(copy);
        }
        sorted.sort(Comparator.comparingDouble(row -> d(row, "distance")));
        return sorted;
    }

    /** The request's latitude and longitude; the seed's default position when they are unknown. */
    double[] position(BackendServer.Request request) {
        double lat = parse(request.p("latitude")), lon = parse(request.p("longitude"));
        if (lat == 0 && lon == 0) {
            Map<String, Object> position = object("defaultPosition");
            return new double[]{d(position, "latitude"), d(position, "longitude")};
        }
        return new double[]{lat, lon};
    }

    static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String s(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value == null ? "" : String.valueOf(value);
    }

    static double d(Map<String, Object> row, String key) {
        return parse(s(row, key));
    }

    static long l(Map<String, Object> row, String key) {
        return Math.round(d(row, key));
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) {
            if (row.get(key) != null) copy.put(key, row.get(key));
        }
        return copy;
    }

    static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "0");
        return reply;
    }

    static Map<String, Object> fail(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("resMsg", message);
        return reply;
    }

    /** The rows of one page (1-based; page 1 when unset). */
    static <T> List<T> page(List<T> rows, String pageIdx, int size) {
        int page = Math.max(1, (int) parse(pageIdx));
        return rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date(millis));
    }

    static String now() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }
}
