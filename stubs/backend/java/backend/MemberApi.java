package backend;

import static backend.Store.d;
import static backend.Store.fail;
import static backend.Store.l;
import static backend.Store.ok;
import static backend.Store.s;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Endpoint;
import backend.BackendServer.Request;

/**
 * Part of the replacement server (stubs/backend): members (join, login with the password check,
 * main info, profile, password and nickname change, withdrawal, FCM token), their stamps and
 * challenge status, and the app version. Replies in the shape of the app's MemberModel.
 */
final class MemberApi {
    static final String LOGIN_NEEDED = "로그인이 필요합니다.";

    static void register(Map<String, Endpoint> routes, Store store) throws IOException {
        for (Map<String, Object> member : store.table("members")) {
            Request request = new Request();
            member.forEach((key, value) -> request.params.put(key, s(member, key)));
            create(store, request);
        }
        routes.put("member/login", r -> login(store, r));
        routes.put("member/join", r -> create(store, r));
        routes.put("member/signup", r -> create(store, r));
        routes.put("member/mainInfo", r -> mainInfo(store, r));
        routes.put("member/profile", r -> profile(store, r));
        routes.put("member/profileUpdate", r -> updateProfile(store, r));
        routes.put("member/changePassword", r -> changePassword(store, r));
        routes.put("member/changeNickname", r -> changeNickname(store, r));
        routes.put("member/withdraw", r -> withdraw(store, r));
        routes.put("member/updateToken", r -> updateToken(store, r));
        routes.put("member/challengeStatus", r -> challengeStatus(store, r));
        routes.put("member/challengeList", r -> challengeList(store, r));
        routes.put("app/version", r -> {
            Map<String, Object> reply = ok();
            reply.put("version", store.seed.get("latestVersion"));
            return reply;
        });
    }

    static String hash(String password) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** E-mail accounts (reg_gubun "1") need their password; SNS accounts log in by their id. */
    static Map<String, Object> login(Store store, Request r) {
        Map<String, Object> member = store.members.get(r.p("member_id"));
        if (member == null || !s(member, "reg_gubun").equals(r.p("reg_gubun"))) return fail("-1", "가입된 회원이 아닙니다.");
        if ("1".equals(r.p("reg_gubun")) && !hash(r.p("member_pw")).equals(member.get("member_pw"))) {
            return fail("-2", "비밀번호가 일치하지 않습니다.");
        }
        member.put("ad_id", r.p("ad_id"));
        member.put("last_login", Store.now());
        Map<String, Object> reply = ok();
        reply.put("nick_name", member.get("nick_name"));
        return reply;
    }

    /** Join (multipart, with an optional profile_file) and sign-up (form). */
    static Map<String, Object> create(Store store, Request r) throws IOException {
        String id = r.p("member_id"), nick = r.p("nick_name"), gubun = r.p("reg_gubun");
        if (id.isEmpty() || nick.isEmpty() || gubun.isEmpty() || "1".equals(gubun) && r.p("member_pw").isEmpty()) {
            return fail("-9", "가입 정보를 모두 입력해 주세요.");
        }
        if (store.members.containsKey(id)) return fail("-3", "이미 가입된 아이디입니다.");
        if (store.find(store.members.values(), "nick_name", nick) != null) return fail("-4", "이미 사용 중인 닉네임입니다.");
        Map<String, Object> member = new LinkedHashMap<>();
        for (String key : new String[]{"member_id", "nick_name", "gender", "reg_gubun", "message_key", "ad_id", "recommend", "channel", "coupon"}) {
            member.put(key, r.p(key));
        }
        member.put("email", r.p("email").isEmpty() ? id : r.p("email"));
        member.put("member_pw", "1".equals(gubun) ? hash(r.p("member_pw")) : "");
        member.put("profile_file_path", r.files("profile_file").isEmpty() ? "" : store.save(r.files("profile_file").get(0)));
        member.put("join_date", Store.now());
        store.members.put(id, member);
        return ok();
    }

    /** Region, address, totals, banner and end popup; also for callers who are not logged in. */
    static Map<String, Object> mainInfo(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        double[] position = store.position(r);
        // The member's last known position stands in for an unknown one ("0.0").
        if (member != null && Store.parse(r.p("latitude")) != 0) {
            member.put("latitude", position[0]);
            member.put("longitude", position[1]);
        } else if (member != null && member.containsKey("latitude")) {
            position = new double[]{d(member, "latitude"), d(member, "longitude")};
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("current_address", store.address(position[0], position[1]));
        info.put("region", s(store.region(position[0], position[1]), "name"));
        info.put("profile_file_url", member == null ? "" : store.profileUrl(s(member, "member_id")));
        if (member != null) info.put("nick_name", member.get("nick_name"));
        Map<String, Object> reply = ok();
        reply.put("memberInfo", info);
        if (member != null) totals(store, s(member, "member_id"), reply);
        Map<String, Object> banner = store.object("banner"), popup = store.object("endPopup");
        reply.put("bannerImg", store.seedUrl(s(banner, "image_file")));
        reply.put("bannerLink", s(banner, "link"));
        reply.put("endPopupImg", store.seedUrl(s(popup, "image_file")));
        reply.put("endPopupLink", s(popup, "link"));
        return reply;
    }

    /** Total time (ms) and distance (km) of the member's trails; left out when there are none. */
    private static void totals(Store store, String memberId, Map<String, Object> reply) {
        long time = 0;
        double metres = 0;
        int count = 0;
        for (Map<String, Object> trail : store.trails) {
            if (!s(trail, "member_id").equals(memberId)) continue;
            time += l(trail, "total_time");
            metres += d(trail, "total_distance");
            count++;
        }
        if (count == 0) return;
        reply.put("totalActivityTime", time);
        reply.put("totalDistance", Math.round(metres / 10) / 100.0);
    }

    static Map<String, Object> profile(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        String id = s(member, "member_id");
        Map<String, Object> reply = ok();
        Map<String, Object> info = Store.pick(member, "member_id", "nick_name", "email", "gender", "reg_gubun", "profile_file_path");
        info.put("profile_file_url", store.profileUrl(id));
        reply.put("memberInfo", info);
        totals(store, id, reply);
        List<List<Map<String, Object>>> pages = new ArrayList<>();
        List<Map<String, Object>> mine = TrailApi.trailsOf(store, id);
        for (int i = 0; i < mine.size(); i += 4) pages.add(mine.subList(i, Math.min(mine.size(), i + 4)));
        reply.put("myFeedList", pages);
        return reply;
    }

    /** Replaces the member's picture with profile_file and deletes the old stored file. */
    static Map<String, Object> updateProfile(Store store, Request r) throws IOException {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        if (r.files("profile_file").isEmpty()) return fail("-9", "사진 파일이 없습니다.");
        store.deleteUpload(s(member, "profile_file_path"));
        member.put("profile_file_path", store.save(r.files("profile_file").get(0)));
        Map<String, Object> reply = ok();
        reply.put("resMsg", "프로필 사진이 변경되었습니다.");
        return reply;
    }

    static Map<String, Object> changePassword(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        if (!"1".equals(s(member, "reg_gubun"))) return fail("-9", "이메일 회원만 비밀번호를 변경할 수 있습니다.");
        if (r.p("member_pw").isEmpty()) return fail("-9", "새 비밀번호를 입력해 주세요.");
        member.put("member_pw", hash(r.p("member_pw")));
        Map<String, Object> reply = ok();
        reply.put("resMsg", "비밀번호가 변경되었습니다.");
        return reply;
    }

    static Map<String, Object> changeNickname(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        Map<String, Object> other = store.find(store.members.values(), "nick_name", r.p("nick_name"));
        if (r.p("nick_name").isEmpty()) return fail("-9", "닉네임을 입력해 주세요.");
        if (other != null && other != member) return fail("-4", "이미 사용 중인 닉네임입니다.");
        member.put("nick_name", r.p("nick_name"));
        return ok();
    }

    /** Deletes the member, its stamps and picture; its trails and comments stay as "탈퇴회원". */
    static Map<String, Object> withdraw(Store store, Request r) throws IOException {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        store.members.remove(s(member, "member_id"));
        store.stamps.removeIf(stamp -> s(stamp, "member_id").equals(s(member, "member_id")));
        store.deleteUpload(s(member, "profile_file_path"));
        Map<String, Object> reply = ok();
        reply.put("resMsg", "탈퇴 처리되었습니다.");
        return reply;
    }

    static Map<String, Object> updateToken(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member != null) {
            member.put("message_key", r.p("message_key"));
        } else {
            store.deviceTokens.put(r.p("ad_id"), r.p("message_key"));
        }
        return ok();
    }

    private static List<Map<String, Object>> stampsOf(Store store, String memberId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stamp : store.stamps) {
            if (s(stamp, "member_id").equals(memberId)) list.add(0, stampView(store, stamp));
        }
        return list;
    }

    /** A stamp as the app's ChallengeObj: the challenge point, its mountain and the trail. */
    private static Map<String, Object> stampView(Store store, Map<String, Object> stamp) {
        Map<String, Object> challenge = store.find(store.table("challenges"), "uid", s(stamp, "challenge_uid"));
        Map<String, Object> view = Store.pick(challenge, "uid", "famous_uid", "mntn_nm", "mntn_code", "stamp_point", "latitude", "longitude");
        view.put("image_file_url", store.seedUrl(s(challenge, "image_file")));
        view.put("trail_uid", stamp.get("trail_uid"));
        view.put("trail_name", s(store.find(store.trails, "uid", s(stamp, "trail_uid")), "trail_name"));
        view.put("create_date", stamp.get("create_date"));
        return view;
    }

    static Map<String, Object> challengeStatus(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        int done = stampsOf(store, s(member, "member_id")).size();
        Map<String, Object> reply = ok();
        reply.put("challengeDoneTotalCnt", done);
        reply.put("remainChallengeCnt", store.table("challenges").size() - done);
        reply.putAll(store.object("challengeTitles"));
        return reply;
    }

    /** The member's stamps, newest first: all (allDataYn=Y) or one page of 4 (pageIdx). */
    static Map<String, Object> challengeList(Store store, Request r) {
        Map<String, Object> member = store.member(r);
        if (member == null) return fail("-9", LOGIN_NEEDED);
        List<Map<String, Object>> list = stampsOf(store, s(member, "member_id"));
        Map<String, Object> reply = ok();
        reply.put("totalData", list.size());
        reply.put("challengeList", "Y".equals(r.p("allDataYn")) ? list : Store.page(list, r.p("pageIdx"), 4));
        return reply;
    }
}
