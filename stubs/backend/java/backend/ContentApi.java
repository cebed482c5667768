package backend;

import static backend.Store.d;
import static backend.Store.fail;
import static backend.Store.ok;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Endpoint;
import backend.BackendServer.Request;
import backend.BackendServer.Upload;

/**
 * Part of the replacement server (stubs/backend): the main screen's content, mountain, stroll and
 * bike routes near a point, famous mountains with their videos and photos (upload, delete), blogs,
 * the intro popup and the app config (tracking settings and switches). Replies in the shape of the
 * app's MountainModel, BikeModel and NotiModel.
 */
final class ContentApi {
    /** Route points (latitude, longitude) of each course, by mntn_code, from its route file. */
    private final Map<String, Gpx> routes = new HashMap<>();
    private final Store store;

    private ContentApi(Store store) throws IOException {
        this.store = store;
        for (Map<String, Object> course : store.table("courses")) {
            Gpx route = new Gpx();
            for (JsonElement feature : JsonParser.parseString(new String(Store.seedFile(s(course, "json_file")), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("features")) {
                for (JsonElement path : feature.getAsJsonObject().getAsJsonObject("geometry").getAsJsonArray("paths")) {
                    for (JsonElement point : path.getAsJsonArray()) {
                        JsonArray lonLat = point.getAsJsonArray();
                        route.points.add(new double[]{lonLat.get(1).getAsDouble(), lonLat.get(0).getAsDouble(), Double.NaN, Double.NaN});
                    }
                }
            }
            routes.put(s(course, "mntn_code"), route);
            course.put("challege_mntn", challengesNear(route).isEmpty() ? "N" : "Y");
        }
        for (String table : new String[]{"strolls", "bikes"}) {
            for (Map<String, Object> route : store.table(table)) {
                Gpx gpx = Gpx.parse(Store.seedFile(s(route, "gpx_file")));
                route.put("latitude", gpx.points.get(0)[0]);
                route.put("longitude", gpx.points.get(0)[1]);
                route.put("gpx_file_url", store.seedUrl(s(route, "gpx_file")));
                route.put("stroll_length", String.format("%.1fkm", gpx.length() / 1000));
                route.put("trail_length", Math.round(gpx.length() / 100) / 10.0);
            }
        }
    }

    static void register(Map<String, Endpoint> routes, Store store) throws IOException {
        ContentApi api = new ContentApi(store);
        routes.put("main/info", api::mainInfo);
        routes.put("main/regionMountainList", api::regionMountains);
        routes.put("intro/popup", r -> api.introPopup());
        routes.put("app/config", r -> {
            Map<String, Object> reply = ok();
            reply.putAll(store.object("appConfig"));
            return reply;
        });
        routes.put("content/mountainList", r -> api.near(r, "mountainList", api.courses()));
        routes.put("content/strollList", r -> api.near(r, "strollList", api.strolls()));
        routes.put("bike/list", r -> api.near(r, "list", api.bikes()));
        routes.put("content/mountainDetail", api::mountainDetail);
        routes.put("content/strollDetail", r -> {
            Map<String, Object> stroll = store.find(api.strolls(), "uid", r.p("uid"));
            if (stroll == null) return fail("-1", "코스 정보가 없습니다.");
            Map<String, Object> reply = ok();
            reply.put("strollDetail", stroll);
            return reply;
        });
        routes.put("bike/detail", api::bikeDetail);
        routes.put("content/famousMountainMap", api::famousMountainMap);
        routes.put("content/blogList", api::blogs);
        routes.put("famous/detail", api::famousDetail);
        routes.put("famous/videoList", api::videos);
        routes.put("famous/photoList", api::photoList);
        routes.put("famous/photoUpload", api::photoUpload);
        routes.put("famous/photoDelete", api::photoDelete);
        // The seed's photos, uploaded by their members as the app uploads them.
        for (Map<String, Object> seedPhotos : store.table("photos")) {
            Request request = new Request();
            seedPhotos.forEach((key, value) -> request.params.put(key, s(seedPhotos, key)));
            for (Object file : (List<?>) seedPhotos.get("files")) request.uploads.add(new Upload("image_multi_file", (String) file, Store.seedFile((String) file)));
            api.photoUpload(request);
        }
    }

    private List<Map<String, Object>> challengesNear(Gpx route) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> challenge : store.table("challenges")) {
            if (route.distanceTo(d(challenge, "latitude"), d(challenge, "longitude")) <= 2000) near.add(challengeView(challenge));
        }
        return near;
    }

    private Map<String, Object> challengeView(Map<String, Object> challenge) {
        Map<String, Object> view = Store.pick(challenge, "uid", "famous_uid", "mntn_code", "mntn_nm", "stamp_point", "latitude", "longitude");
        view.put("image_file_url", store.seedUrl(s(challenge, "image_file")));
        return view;
    }

    /** Courses as the app's MountainObj, with the URL of their route file. */
    private List<Map<String, Object>> courses() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> course : store.table("courses")) {
            Map<String, Object> view = new LinkedHashMap<>(course);
            view.put("json_file_path", course.get("json_file"));
            view.put("json_file_url", store.seedUrl(s(course, "json_file")));
            list.add(view);
        }
        return list;
    }

    private List<Map<String, Object>> strolls() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stroll : store.table("strolls")) {
            list.add(Store.pick(stroll, "uid", "stroll_nm", "region", "region_uid", "level_diffi", "stroll_length", "lead_time", "type",
                    "gpx_file_url", "latitude", "longitude"));
        }
        return list;
    }

    private List<Map<String, Object>> bikes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bike : store.table("bikes")) {
            list.add(Store.pick(bike, "uid", "trail_nm", "trail_length", "gpx_file_url", "gpx_file", "latitude", "longitude"));
        }
        return list;
    }

    /** The rows nearest first from the request's point, each with its distance (km), under key. */
    private Map<String, Object> near(Request r, String key, List<Map<String, Object>> rows) {
        double[] position = store.position(r);
        Map<String, Object> reply = ok();
        reply.put(key, Store.byDistance(rows, position[0], position[1]));
        return reply;
    }

    private Map<String, Object> mainInfo(Request r) {
        double[] position = store.position(r);
        Map<String, Object> reply = ok();
        reply.putAll(store.object("mainTitles"));
        reply.put("trekking_button_img", store.seedUrl(s(store.object("mainTitles"), "trekking_button_img")));
        List<Map<String, Object>> courses = Store.byDistance(courses(), position[0], position[1]);
        List<Map<String, Object>> stampCourses = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            if ("Y".equals(course.get("challege_mntn"))) stampCourses.add(course);
        }
        reply.put("mountainList", Store.page(courses, "1", 10));
        reply.put("mountainStampList", Store.page(stampCourses, "1", 10));
        reply.put("strollList", Store.page(Store.byDistance(strolls(), position[0], position[1]), "1", 10));
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int i = store.photos.size() - 1; i >= 0 && photos.size() < 10; i--) photos.add(photoView(store.photos.get(i)));
        reply.put("photoList", photos);
        Map<String, Object> region = store.region(position[0], position[1]);
        reply.put("sky", s(region, "sky"));
        reply.put("temperature", s(region, "temperature"));
        reply.put("dusty", s(region, "dusty"));
        reply.put("instagramTag", store.seed.get("instagramTag"));
        reply.put("instagramList", withImages(store.table("instagramList")));
        reply.put("themeMountainList", withImages(store.table("themes")));
        return reply;
    }

    /** Copies of seed rows with image_file_url for their image_file. */
    private List<Map<String, Object>> withImages(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("image_file_url", store.seedUrl(s(row, "image_file")));
            copy.remove("image_file");
            list.add(copy);
        }
        return list;
    }

    /** Famous mountains of a region ("": all), by popularity (trails and stamps there) or by name. */
    private Map<String, Object> regionMountains(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> mountain : withImages(store.table("famousMountains"))) {
            if (!r.p("region").isEmpty() && !r.p("region").equals(s(mountain, "region"))) continue;
            int visits = 0;
            for (Map<String, Object> trail : store.trails) visits += s(trail, "famous_uid").equals(s(mountain, "famous_uid")) ? 1 : 0;
            for (Map<String, Object> stamp : store.stamps) {
                visits += s(store.find(store.table("challenges"), "uid", s(stamp, "challenge_uid")), "famous_uid").equals(s(mountain, "famous_uid")) ? 1 : 0;
            }
            mountain.put("visits", visits);
            list.add(mountain);
        }
        list.sort("popular".equals(r.p("list_sort")) ? Comparator.comparingDouble(m -> -d(m, "visits")) : Comparator.comparing(m -> s(m, "mntn_nm")));
        list.forEach(m -> m.remove("visits"));
        Map<String, Object> reply = ok();
        reply.put("famouseMountainList", list);
        return reply;
    }

    /** The newest notice whose date range holds today, and all such notices. */
    private Map<String, Object> introPopup() {
        String today = LocalDate.now().toString();
        List<Map<String, Object>> active = new ArrayList<>();
        for (Map<String, Object> notice : store.table("notices")) {
            if (s(notice, "start_date").compareTo(today) > 0 || s(notice, "end_date").compareTo(today) < 0) continue;
            Map<String, Object> view = Store.pick(notice, "intro_url", "create_date");
            view.put("uid", s(notice, "uid"));
            view.put("intro_image_url", store.seedUrl(s(notice, "image_file")));
            active.add(view);
        }
        active.sort(Comparator.comparing((Map<String, Object> n) -> s(n, "create_date")).reversed());
        Map<String, Object> reply = ok();
        if (!active.isEmpty()) reply.put("intro_noti", active.get(0));
        reply.put("intro_list", active);
        return reply;
    }

    /** A course with its start spots and the challenge points within 2 km of its route. */
    private Map<String, Object> mountainDetail(Request r) {
        Map<String, Object> course = store.find(courses(), "mntn_code", r.p("mntn_code"));
        if (course == null) return fail("-1", "코스 정보가 없습니다.");
        Map<String, Object> reply = ok();
        reply.put("mountainInfo", course);
        reply.put("spotList", spots(List.of(r.p("mntn_code"))));
        reply.put("challengeList", challengesNear(routes.get(r.p("mntn_code"))));
        return reply;
    }

    private List<Map<String, Object>> spots(List<String> codes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> spot : store.table("spots")) {
            if (codes.contains(s(spot, "mntn_code"))) list.add(spot);
        }
        return list;
    }

    private Map<String, Object> bikeDetail(Request r) {
        Map<String, Object> bike = store.find(store.table("bikes"), "uid", r.p("uid"));
        if (bike == null) return fail("-1", "코스 정보가 없습니다.");
        Map<String, Object> reply = ok();
        reply.put("bikeInfo", Store.pick(bike, "uid", "trail_nm", "trail_length", "gpx_file_url", "gpx_file"));
        reply.put("waypoint", bike.get("waypoints"));
        return reply;
    }

    /** The start spots of the mountain's courses and its challenge points. */
    private Map<String, Object> famousMountainMap(Request r) {
        List<String> codes = new ArrayList<>();
        for (Map<String, Object> course : store.table("courses")) {
            if (s(course, "famous_uid").equals(r.p("famous_uid"))) codes.add(s(course, "mntn_code"));
        }
        List<Map<String, Object>> challenges = new ArrayList<>();
        for (Map<String, Object> challenge : store.table("challenges")) {
            if (s(challenge, "famous_uid").equals(r.p("famous_uid"))) challenges.add(challengeView(challenge));
        }
        Map<String, Object> reply = ok();
        reply.put("spotList", spots(codes));
        reply.put("challengeList", challenges);
        return reply;
    }

    /** Posts whose title, description or tag holds the keyword, or whose tag the keyword holds (a course's mountain), newest first. */
    private Map<String, Object> blogs(Request r) {
        String keyword = r.p("search_keyword").toLowerCase();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> blog : store.table("blogs")) {
            String tag = s(blog, "tag").toLowerCase();
            if ((s(blog, "title") + " " + s(blog, "description") + " " + tag).toLowerCase().contains(keyword) || !tag.isEmpty() && keyword.contains(tag)) list.add(blog);
        }
        list.sort(Comparator.comparing((Map<String, Object> b) -> s(b, "postdate")).reversed());
        Map<String, Object> reply = ok();
        reply.put("blogList", list);
        return reply;
    }

    /** The mountain with its visitors by gender: members with a trail or a stamp there. */
    private Map<String, Object> famousDetail(Request r) {
        Map<String, Object> mountain = store.find(withImages(store.table("famousMountains")), "famous_uid", r.p("uid"));
        if (mountain == null) return fail("-1", "산 정보가 없습니다.");
        List<String> visitors = new ArrayList<>();
        for (Map<String, Object> trail : store.trails) {
            if (s(trail, "famous_uid").equals(r.p("uid"))) visitors.add(s(trail, "member_id"));
        }
        for (Map<String, Object> stamp : store.stamps) {
            if (s(store.find(store.table("challenges"), "uid", s(stamp, "challenge_uid")), "famous_uid").equals(r.p("uid"))) {
                visitors.add(s(stamp, "member_id"));
            }
        }
        int male = 0, female = 0;
        for (String id : new HashSet<>(visitors)) {
            String gender = s(store.members.get(id), "gender");
            male += "M".equals(gender) ? 1 : 0;
            female += "F".equals(gender) ? 1 : 0;
        }
        mountain.put("male_state", male);
        mountain.put("female_state", female);
        Map<String, Object> reply = ok();
        reply.put("famouseMountainList", List.of(mountain));
        return reply;
    }

    private Map<String, Object> videos(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> video : withImages(store.table("videos"))) {
            if (s(video, "famous_uid").equals(r.p("uid"))) list.add(video);
        }
        Map<String, Object> reply = ok();
        reply.put("famouseMountainList", list);
        return reply;
    }

    /** A photo as the app's PhotoObj. */
    private Map<String, Object> photoView(Map<String, Object> photo) {
        Map<String, Object> view = Store.pick(photo, "uid", "source_title", "source_link", "member_id", "trail_uid", "famous_uid");
        view.put("file_url", store.uploadUrl(s(photo, "file")));
        view.put("file_url_thumb", view.get("file_url"));
        Map<String, Object> mountain = store.find(store.table("famousMountains"), "famous_uid", s(photo, "famous_uid"));
        if (mountain != null) view.putAll(Store.pick(mountain, "mntn_nm", "mntn_code"));
        return view;
    }

    /** Photos uploaded for the mountain and trail photos taken within 3 km of it, newest first; 21 a page. */
    private Map<String, Object> photoList(Request r) {
        Map<String, Object> mountain = store.find(store.table("famousMountains"), "famous_uid", r.p("uid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = store.photos.size() - 1; mountain != null && i >= 0; i--) {
            Map<String, Object> photo = store.photos.get(i);
            if (s(photo, "famous_uid").equals(r.p("uid"))
                    || Gpx.distance(d(photo, "latitude"), d(photo, "longitude"), d(mountain, "latitude"), d(mountain, "longitude")) <= 3000) {
                list.add(photoView(photo));
            }
        }
        Map<String, Object> reply = ok();
        reply.put("totalData", list.size());
        reply.put("photoList", Store.page(list, r.p("pageIdx"), 21));
        return reply;
    }

    private Map<String, Object> photoUpload(Request r) throws IOException {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", MemberApi.LOGIN_NEEDED);
        Map<String, Object> mountain = store.find(store.table("famousMountains"), "famous_uid", r.p("famous_uid"));
        if (mountain == null) return fail("-1", "산 정보가 없습니다.");
        if (r.files("image_multi_file").isEmpty()) return fail("-9", "사진 파일이 없습니다.");
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("member_id", s(member, "member_id"));
        base.put("famous_uid", mountain.get("famous_uid"));
        base.put("source_title", r.p("source_title"));
        // The source is the Instagram account that the preview's 계정 확인 opens.
        if (!r.p("source_title").isEmpty()) base.put("source_link", "https://www.instagram.com/" + r.p("source_title"));
        TrailApi.addPhotos(store, r, "image_multi_file", base, d(mountain, "latitude"), d(mountain, "longitude"));
        Map<String, Object> reply = ok();
        reply.put("resMsg", "사진이 등록되었습니다.");
        return reply;
    }

    private Map<String, Object> photoDelete(Request r) throws IOException {
        Map<String, Object> photo = store.find(store.photos, "uid", r.p("uid"));
        Map<String, Object> member = store.member(r);
        if (photo == null || member == null || !s(photo, "member_id").equals(s(member, "member_id"))) {
            return fail("-9", "본인이 등록한 사진만 삭제할 수 있습니다.");
        }
        store.photos.remove(photo);
        store.deleteUpload(s(photo, "file"));
        Map<String, Object> reply = ok();
        reply.put("resMsg", "사진이 삭제되었습니다.");
        return reply;
    }
}
