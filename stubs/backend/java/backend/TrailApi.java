package backend;

import static backend.Store.d;
import static backend.Store.fail;
import static backend.Store.l;
import static backend.Store.ok;
import static backend.Store.s;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Endpoint;
import backend.BackendServer.Request;
import backend.BackendServer.Upload;

/**
 * Part of the replacement server (stubs/backend): trails (upload of a recorded track or a GPX file
 * with its totals computed from the points, list, detail, rename with photos, map image, delete)
 * and their comments. Replies in the shape of the app's MemberModel and CommentModel.
 */
final class TrailApi {
    private static final String[] WEEK_DAYS = {"일", "월", "화", "수", "목", "금", "토"};

    static void register(Map<String, Endpoint> routes, Store store) throws IOException {
        for (Map<String, Object> seedTrail : store.table("trails")) {
            Request request = new Request();
            seedTrail.forEach((key, value) -> request.params.put(key, s(seedTrail, key)));
            Map<String, Object> trail = add(store, store.members.get(s(seedTrail, "member_id")), request, Store.seedFile(s(seedTrail, "gpx_file")), s(seedTrail, "gpx_file"));
            // The map picture that the app sends with a trail that it makes.
            trail.put("map_file", store.save(s(seedTrail, "map_file"), Store.seedFile(s(seedTrail, "map_file"))));
        }
        routes.put("trail/upload", r -> upload(store, r));
        routes.put("trail/list", r -> list(store, r));
        routes.put("trail/detail", r -> detail(store, r));
        routes.put("trail/update", r -> update(store, r));
        routes.put("trail/mapUpload", r -> mapUpload(store, r));
        routes.put("trail/delete", r -> delete(store, r));
        routes.put("comment/list", r -> comments(store, r));
        routes.put("comment/save", r -> saveComment(store, r));
        routes.put("comment/delete", r -> deleteComment(store, r));
    }

    static Map<String, Object> upload(Store store, Request r) throws IOException {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", MemberApi.LOGIN_NEEDED);
        if (r.files("gpx_file").isEmpty()) return fail("-9", "GPX 파일이 없습니다.");
        Upload gpx = r.files("gpx_file").get(0);
        Map<String, Object> trail = add(store, member, r, gpx.bytes, gpx.filename);
        if (trail == null) return fail("-1", "GPX 파일에서 위치 정보를 찾을 수 없습니다.");
        Map<String, Object> reply = ok();
        reply.put("resMsg", "기록이 등록되었습니다.");
        reply.put("trail_uid", trail.get("uid"));
        reply.put("totalData", trailsOf(store, s(member, "member_id")).size());
        return reply;
    }

    /**
     * Stores a trail computed from the GPX points: distance, times, elevation gain and paces (a
     * recorded activity may send its own totals, which then stand), start point, date texts,
     * address and weather of its region, the nearest famous mountain within 3 km, and the stamps of
     * the challenge points that the track passes within 100 m. Null when the file has no point.
     */
    static Map<String, Object> add(Store store, Map<String, Object> member, Request r, byte[] gpxBytes, String filename) throws IOException {
        Gpx gpx = Gpx.parse(gpxBytes);
        if (gpx.points.isEmpty()) return null;
        double[] first = gpx.points.get(0);
        long start = given(r, "start_time", gpx.time(true) > 0 ? gpx.time(true) : System.currentTimeMillis());
        long end = given(r, "end_time", Math.max(start, gpx.time(false)));
        Map<String, Object> region = store.region(first[0], first[1]);
        Map<String, Object> trail = new LinkedHashMap<>();
        trail.put("uid", store.id());
        trail.put("member_id", s(member, "member_id"));
        trail.put("trail_name", r.p("trail_name").isEmpty() ? "나의 기록" : r.p("trail_name"));
        trail.put("activity_gb", r.p("activity_gb").isEmpty() ? "none" : r.p("activity_gb"));
        trail.put("gpx_file", store.save(filename, gpxBytes));
        trail.put("total_distance", Math.round(r.p("total_distance").isEmpty() ? gpx.length() : Store.parse(r.p("total_distance"))));
        trail.put("start_time", start);
        trail.put("end_time", end);
        trail.put("total_time", given(r, "total_time", end - start));
        trail.put("accrue_elevation", given(r, "accrue_elevation", gpx.elevationGain()));
        trail.put("latitude", first[0]);
        trail.put("longitude", first[1]);
        trail.put("yyyymmdd", Store.format("yyyy.MM.dd", start));
        trail.put("week_day", WEEK_DAYS[Integer.parseInt(Store.format("u", start)) % 7]);
        trail.put("current_address", store.address(first[0], first[1]));
        trail.put("sky", s(region, "sky"));
        trail.put("weather", r.p("weather").isEmpty() ? s(region, "sky") : r.p("weather"));
        trail.put("temperature", r.p("temperature").isEmpty() ? s(region, "temperature") : r.p("temperature"));
        trail.put("dusty", r.p("dusty").isEmpty() ? s(region, "dusty") : r.p("dusty"));
        trail.put("paces", r.p("pace_json").isEmpty() ? gpx.paces()
                : BackendServer.GSON.fromJson(r.p("pace_json"), new TypeToken<List<Map<String, Object>>>() {}.getType()));
        Map<String, Object> famous = null;
        for (Map<String, Object> mountain : store.table("famousMountains")) {
            double distance = gpx.distanceTo(d(mountain, "latitude"), d(mountain, "longitude"));
            if (distance <= 3000 && (famous == null || distance < gpx.distanceTo(d(famous, "latitude"), d(famous, "longitude")))) famous = mountain;
        }
        trail.put("famous_uid", famous == null ? 0 : l(famous, "famous_uid"));
        store.trails.add(trail);
        for (Map<String, Object> challenge : store.table("challenges")) {
            boolean earned = false;
            for (Map<String, Object> stamp : store.stamps) {
                earned |= s(stamp, "member_id").equals(s(member, "member_id")) && s(stamp, "challenge_uid").equals(s(challenge, "uid"));
            }
            if (!earned && gpx.distanceTo(d(challenge, "latitude"), d(challenge, "longitude")) <= 100) {
                Map<String, Object> stamp = new LinkedHashMap<>();
                stamp.put("member_id", s(member, "member_id"));
                stamp.put("challenge_uid", challenge.get("uid"));
                stamp.put("trail_uid", trail.get("uid"));
                stamp.put("create_date", Store.now());
                store.stamps.add(stamp);
            }
        }
        addPhotos(store, trail, r);
        if (!r.files("map_file").isEmpty()) trail.put("map_file", store.save(r.files("map_file").get(0)));
        return trail;
    }

    private static long given(Request r, String key, long computed) {
        return r.p(key).isEmpty() ? computed : Math.round(Store.parse(r.p(key)));
    }

    /**
     * Stores the file parts named part as photos with the fields of base, each placed by its
     * photo_json entry (matched by photo_name, or the end of file_path; the app's "0.0" means no
     * location), else at the given point.
     */
    static void addPhotos(Store store, Request r, String part, Map<String, Object> base, double lat, double lon) throws IOException {
        List<Map<String, Object>> entries = r.p("photo_json").isEmpty() ? new ArrayList<>()
                : BackendServer.GSON.fromJson(r.p("photo_json"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Upload upload : r.files(part)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            for (Map<String, Object> candidate : entries) {
                if (s(candidate, "photo_name").equals(upload.filename) || s(candidate, "file_path").endsWith("/" + upload.filename)) entry = candidate;
            }
            Map<String, Object> photo = new LinkedHashMap<>(base);
            photo.put("uid", store.id());
            photo.put("file", store.save(upload));
            photo.put("photo_name", upload.filename);
            photo.put("latitude", d(entry, "latitude") != 0 ? d(entry, "latitude") : lat);
            photo.put("longitude", d(entry, "longitude") != 0 ? d(entry, "longitude") : lon);
            photo.put("capture_time", s(entry, "capture_time"));
            store.photos.add(photo);
        }
    }

    private static void addPhotos(Store store, Map<String, Object> trail, Request r) throws IOException {
        Map<String, Object> base = Store.pick(trail, "member_id", "famous_uid");
        base.put("trail_uid", trail.get("uid"));
        base.put("source_title", trail.get("trail_name"));
        addPhotos(store, r, "photo_file", base, d(trail, "latitude"), d(trail, "longitude"));
    }

    /** A trail as the app's TrailObj. */
    static Map<String, Object> view(Store store, Map<String, Object> trail) {
        Map<String, Object> view = Store.pick(trail, "uid", "member_id", "trail_name", "activity_gb", "yyyymmdd", "week_day", "weather", "sky",
                "temperature", "dusty", "current_address", "total_distance", "total_time", "start_time", "end_time", "accrue_elevation",
                "latitude", "longitude");
        view.put("nick_name", store.nick(s(trail, "member_id")));
        view.put("profile_file_url", store.profileUrl(s(trail, "member_id")));
        view.put("file_url_gpx", store.uploadUrl(s(trail, "gpx_file")));
        if (trail.containsKey("map_file")) view.put("file_url_map", store.uploadUrl(s(trail, "map_file")));
        List<Map<String, Object>> images = images(store, trail);
        if (!images.isEmpty()) view.put("file_url_photo", images.get(0).get("file_url_photo"));
        view.put("commentCount", commentsOf(store, s(trail, "uid")).size());
        return view;
    }

    private static List<Map<String, Object>> images(Store store, Map<String, Object> trail) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> photo : store.photos) {
            if (!s(photo, "trail_uid").equals(s(trail, "uid"))) continue;
            Map<String, Object> image = Store.pick(photo, "uid", "photo_name", "capture_time", "latitude", "longitude");
            image.put("file_url_photo", store.uploadUrl(s(photo, "file")));
            images.add(image);
        }
        return images;
    }

    /** The member's trails, newest first. */
    static List<Map<String, Object>> trailsOf(Store store, String memberId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> trail : store.trails) {
            if (s(trail, "member_id").equals(memberId)) list.add(0, view(store, trail));
        }
        return list;
    }

    /** Own trails newest first (search_gubun=my), else other members' trails nearest first; 10 a page. */
    static Map<String, Object> list(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        List<Map<String, Object>> list;
        if ("my".equals(r.p("search_gubun"))) {
            if (member == null) return fail("-9", MemberApi.LOGIN_NEEDED);
            list = trailsOf(store, s(member, "member_id"));
        } else {
            list = new ArrayList<>();
            for (Map<String, Object> trail : store.trails) {
                if (member == null || !s(trail, "member_id").equals(s(member, "member_id"))) list.add(view(store, trail));
            }
            double[] position = store.position(r);
            list = Store.byDistance(list, position[0], position[1]);
        }
        Map<String, Object> reply = ok();
        reply.put("totalData", list.size());
        reply.put("trailList", Store.page(list, r.p("pageIdx"), 10));
        return reply;
    }

    static Map<String, Object> detail(Store store, Request r) {
        Map<String, Object> trail = store.find(store.trails, "uid", r.p("uid"));
        if (trail == null) return fail("-1", "기록이 없습니다.");
        Map<String, Object> reply = ok();
        reply.put("trailDetail", view(store, trail));
        reply.put("trailImageList", images(store, trail));
        reply.put("trailPaceList", trail.get("paces"));
        return reply;
    }

    /** The trail of uid when the caller owns it, else null. */
    private static Map<String, Object> own(Store store, Request r) {
        Map<String, Object> trail = store.find(store.trails, "uid", r.p("uid"));
        Map<String, Object> member = store.member(r);
        return trail != null && member != null && s(trail, "member_id").equals(s(member, "member_id")) ? trail : null;
    }

    static Map<String, Object> update(Store store, Request r) throws IOException {
        Map<String, Object> trail = own(store, r);
        if (trail == null) return fail("-9", "본인의 기록만 수정할 수 있습니다.");
        if (!r.p("trail_name").isEmpty()) trail.put("trail_name", r.p("trail_name"));
        addPhotos(store, trail, r);
        return ok();
    }

    static Map<String, Object> mapUpload(Store store, Request r) throws IOException {
        Map<String, Object> trail = own(store, r);
        if (trail == null || r.files("map_file").isEmpty()) return fail("-9", "지도 이미지를 저장할 수 없습니다.");
        store.deleteUpload(s(trail, "map_file"));
        trail.put("map_file", store.save(r.files("map_file").get(0)));
        Map<String, Object> reply = ok();
        reply.put("file_url_map", store.uploadUrl(s(trail, "map_file")));
        return reply;
    }

    /** Deletes the trail with its files, photos, comments and the stamps that it earned. */
    static Map<String, Object> delete(Store store, Request r) throws IOException {
        Map<String, Object> trail = own(store, r);
        if (trail == null) return fail("-9", "본인의 기록만 삭제할 수 있습니다.");
        String uid = s(trail, "uid");
        store.trails.remove(trail);
        store.deleteUpload(s(trail, "gpx_file"));
        store.deleteUpload(s(trail, "map_file"));
        for (Map<String, Object> photo : store.photos) {
            if (s(photo, "trail_uid").equals(uid)) store.deleteUpload(s(photo, "file"));
        }
        store.photos.removeIf(photo -> s(photo, "trail_uid").equals(uid));
        store.comments.removeIf(comment -> s(comment, "trail_uid").equals(uid));
        store.stamps.removeIf(stamp -> s(stamp, "trail_uid").equals(uid));
        return ok();
    }

    private static List<Map<String, Object>> commentsOf(Store store, String trailUid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : store.comments) {
            if (!s(comment, "trail_uid").equals(trailUid)) continue;
            Map<String, Object> view = Store.pick(comment, "uid", "trail_uid", "to_uid", "member_id", "to_member_id", "comment", "create_date");
            view.put("nick_name", store.nick(s(comment, "member_id")));
            view.put("profile_file_url", store.profileUrl(s(comment, "member_id")));
            if (!s(comment, "to_member_id").isEmpty()) view.put("to_nick_name", store.nick(s(comment, "to_member_id")));
            list.add(view);
        }
        return list;
    }

    static Map<String, Object> comments(Store store, Request r) {
        List<Map<String, Object>> list = commentsOf(store, r.p("trail_uid"));
        Map<String, Object> reply = ok();
        reply.put("list", list);
        reply.put("commentCount", list.size());
        return reply;
    }

    /** Saves a comment (to_uid "0": not a reply); resMsg stays empty on success. */
    static Map<String, Object> saveComment(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", MemberApi.LOGIN_NEEDED);
        if (store.find(store.trails, "uid", r.p("trail_uid")) == null) return fail("-1", "기록이 없습니다.");
        if (r.p("comment").isEmpty()) return fail("-9", "댓글을 입력해 주세요.");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("uid", store.id());
        comment.put("trail_uid", Math.round(Store.parse(r.p("trail_uid"))));
        comment.put("to_uid", Math.round(Store.parse(r.p("to_uid"))));
        comment.put("member_id", s(member, "member_id"));
        comment.put("to_member_id", r.p("to_member_id"));
        comment.put("comment", r.p("comment"));
        comment.put("create_date", Store.now());
        store.comments.add(comment);
        Map<String, Object> reply = ok();
        reply.put("resMsg", "");
        reply.put("commentCount", commentsOf(store, r.p("trail_uid")).size());
        return reply;
    }

    static Map<String, Object> deleteComment(Store store, Request r) {
        Map<String, Object> comment = store.find(store.comments, "uid", r.p("uid"));
        Map<String, Object> member = store.member(r);
        if (comment == null || member == null || !s(comment, "member_id").equals(s(member, "member_id"))) {
            return fail("-9", "본인의 댓글만 삭제할 수 있습니다.");
        }
        store.comments.remove(comment);
        Map<String, Object> reply = ok();
        reply.put("commentCount", commentsOf(store, s(comment, "trail_uid")).size());
        return reply;
    }
}
