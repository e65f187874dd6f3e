package com.britelix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the stand-in for the StudyUSA REST API (see StandInServer): the seed data
 * (stubs/server/resources/standin-seed.json), and what requests create: users with passwords,
 * sessions (auth keys), OTPs, application groups, applications, documents and per-user
 * notifications. Also builds the JSON of each, in the names the app's Gson models read.
 * Callers hold the store's lock (StandInServer.dispatch).
 */
final class Store {

    static final String EMAIL_PATTERN = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$";
    static final String MOBILE_PATTERN = "^[0-9]{10}$";
    static final long OTP_VALID_MILLIS = 10 * 60 * 1000;
    /** The steps every application goes through; the stand-in keeps each at the first. */
    static final String[] STATUS_FLOW = {"Submitted", "Under review", "Sent to college", "Admission decision"};
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    final int port;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Set<Integer> anonymousIds = new LinkedHashSet<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    final List<Notice> announcements = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    final List<Application> applications = new ArrayList<>();
    final List<Document> documents = new ArrayList<>();

    Store(int port) {
        this.port = port;
        seed = resource("standin-seed.json");
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            announcements.add(new Notice(n.get("header").getAsString(), n.get("title1").getAsString(),
                    n.get("title2").getAsString(), n.get("title3").getAsString(), n.get("title4").getAsString(),
                    LocalDateTime.parse(n.get("published_at").getAsString())));
        }
    }

    /** A JSON object from the class path (stubs/server/resources). */
    static JsonObject resource(String name) {
        InputStream in = Store.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- records ----

    static final class User {
        int id;
        String name, email, mobile, password;
        boolean mobileVerified;
        Image profileImage;
        final List<Notice> notices = new ArrayList<>();
    }

    /** A login: the auth key the app sends as "Authorization: Bearer key". */
    static final class Session {
        String authKey;
        int userId;
        /** Opened by a forgot-password OTP; only such a session may reset the password. */
        boolean recovery;
    }

    static final class Image {
        int id;
        String code;
        String fileName;
    }

    static final class Notice {
        final String header, title1, title2, title3, title4;
        final LocalDateTime at;

        Notice(String header, String title1, String title2, String title3, String title4, LocalDateTime at) {
            this.header = header;
            this.title1 = title1;
            this.title2 = title2;
            this.title3 = title3;
            this.title4 = title4;
            this.at = at;
        }
    }

    private static final class Otp {
        String code;
        long expiresAt;
    }

    /** An application group: one run of the wizard, its answers (SuProfile names) and colleges. */
    static final class Group {
        int id;
        Integer userId;
        Integer anonymousId;
        final JsonObject profile = new JsonObject();
        Integer semesterId;
        boolean formCompleted;
        boolean submitted;
        LocalDateTime submittedAt;
        /** The chosen colleges in the order chosen, each with its chosen course ids in order (CollegeApi). */
        final Map<Integer, List<Integer>> colleges = new LinkedHashMap<>();
    }

    static final class Application {
        int id;
        int groupId;
        int userId;
        int collegeId;
        final List<Integer> courseIds = new ArrayList<>();
        boolean cancelled;
        boolean courierRequired, courierSent;
        LocalDateTime courierSentAt;
        final List<LogEntry> logs = new ArrayList<>();
    }

    static final class LogEntry {
        final String status, message;
        final LocalDateTime at;

        LogEntry(String status, String message, LocalDateTime at) {
            this.status = status;
            this.message = message;
            this.at = at;
        }
    }

    static final class Document {
        int id;
        int userId;
        int typeId;
        String filename;
        /** "pending", "uploaded" or "rejected". */
        String status;
    }

    // ---- ids, keys, time ----

    int nextId() {
        return ++lastId;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String display(LocalDateTime at) {
        return at == null ? null : DISPLAY.format(at);
    }

    // ---- users and sessions ----

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    Session openSession(User user, boolean recovery) {
        Session s = new Session();
        s.authKey = randomHex(16);
        s.userId = user.id;
        s.recovery = recovery;
        sessions.put(s.authKey, s);
        return s;
    }

    /** The session named by "Authorization: Bearer key", or null. */
    Session session(StandInServer.Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(auth.substring("Bearer ".length()).trim());
    }

    Session requireSession(StandInServer.Req req) {
        Session s = session(req);
        if (s == null) {
            throw new StandInServer.Reply.Failure(StandInServer.Reply.error(401, "Your session has expired. Please log in again."));
        }
        return s;
    }

    User requireUser(StandInServer.Req req) {
        return users.get(requireSession(req).userId);
    }

    /** The anonymous id of "X-Anonymous-User-Id" when this server issued it, else null. */
    Integer anonymousId(StandInServer.Req req) {
        try {
            Integer id = Integer.valueOf(req.header("X-Anonymous-User-Id").trim());
            return anonymousIds.contains(id) ? id : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The group of the path's agId, when it is the caller's (logged in, or anonymous); else 404. */
    Group group(StandInServer.Req req) {
        int id = req.pathInt("agId");
        Session session = session(req);
        Integer anonymous = anonymousId(req);
        for (Group g : groups) {
            if (g.id == id && (session != null ? g.userId != null && g.userId == session.userId
                    : anonymous != null && anonymous.equals(g.anonymousId))) {
                return g;
            }
        }
        throw new StandInServer.Reply.Failure(StandInServer.Reply.error(404, "Application group not found."));
    }

    /** Hands what an anonymous user started (application groups) to the user who signs in. */
    void adoptAnonymous(StandInServer.Req req, User user) {
        Integer anonymous = anonymousId(req);
        if (anonymous == null) {
            return;
        }
        for (Group g : groups) {
            if (anonymous.equals(g.anonymousId)) {
                g.anonymousId = null;
                g.userId = user.id;
            }
        }
        anonymousIds.remove(anonymous);
    }

    void notify(User user, String header, String title1, String title2, String title3, String title4) {
        user.notices.add(new Notice(header, title1, title2, title3, title4, LocalDateTime.now()));
    }

    // ---- OTPs ----

    /** A fresh 6-digit code for purpose and target; the previous one stops working. */
    String issueOtp(String purpose, String target) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.expiresAt = System.currentTimeMillis() + OTP_VALID_MILLIS;
        otps.put(purpose + "|" + target.toLowerCase(Locale.ROOT), otp);
        lastOtps.put(target.toLowerCase(Locale.ROOT), otp.code);
        System.out.println("[stand-in] OTP for " + target + ": " + otp.code);
        return otp.code;
    }

    /** Null when the code is right (it is used up then), else the error to show. */
    String checkOtp(String purpose, String target, String code) {
        String key = purpose + "|" + target.toLowerCase(Locale.ROOT);
        Otp otp = otps.get(key);
        if (otp == null) {
            return "Please request an OTP first.";
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            otps.remove(key);
            return "This OTP has expired. Please request a new one.";
        }
        if (!otp.code.equals(code.trim())) {
            return "Invalid OTP";
        }
        otps.remove(key);
        return null;
    }

    String lastOtp(String target) {
        return lastOtps.get(target.trim().toLowerCase(Locale.ROOT));
    }

    // ---- seed look-ups ----

    JsonObject seedById(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- JSON in the app's names ----

    /** models.EECImage */
    JsonObject imageJson(Image image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", image.id);
        o.addProperty("code", image.code);
        if (image.fileName != null) {
            String base = S3Api.url(port, "images/profile/" + image.code + "/");
            o.addProperty("image_url", base + image.fileName);
            o.addProperty("small_image_url", base + "small/" + image.fileName);
            o.addProperty("medium_image_url", base + "medium/" + image.fileName);
            o.addProperty("large_image_url", base + "large/" + image.fileName);
        }
        return o;
    }

    Group latestGroup(User user) {
        Group latest = null;
        for (Group g : groups) {
            if (g.userId != null && g.userId == user.id) {
                latest = g;
            }
        }
        return latest;
    }

    /** models.studyusa.SuProfile: the answers of the user's latest application group. */
    JsonObject suProfileJson(User user) {
        Group g = latestGroup(user);
        JsonObject o = g == null ? new JsonObject() : g.profile.deepCopy();
        o.addProperty("show_current_education_summary", g != null && g.formCompleted);
        return o;
    }

    /** models.User, with the auth key of the caller's session when given. */
    JsonObject userJson(User user, String authKey) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        if (authKey != null) {
            o.addProperty("auth_key", authKey);
        }
        o.addProperty("username", user.email.substring(0, user.email.indexOf('@')));
        o.addProperty("name", user.name);
        o.addProperty("email", user.email);
        Group g = latestGroup(user);
        JsonObject semester = g == null || g.semesterId == null ? null : seedById("semesters", g.semesterId);
        o.addProperty("target_year", semester == null ? 0 : semester.get("year").getAsInt());
        o.addProperty("mobile_number", user.mobile);
        o.addProperty("mobile_number_verified", user.mobileVerified);
        o.add("profile", suProfileJson(user));
        o.add("profile_image", imageJson(user.profileImage));
        return o;
    }

    /**
     * models.Profile (users/profile.json, login, sign-up, OTP verification). It also carries
     * "profile" (SuProfile), which ProfileActivity reads next to "user".
     */
    JsonObject profileJson(User user, String authKey) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(user, authKey));
        o.add("profile", suProfileJson(user));
        Group g = latestGroup(user);
        boolean completed = false;
        for (Group each : groups) {
            completed |= each.userId != null && each.userId == user.id && each.formCompleted;
        }
        o.addProperty("course_offerings_selected", false);
        o.addProperty("course_enrollment_preferences_completed", false);
        o.addProperty("study_abroad_preferences_started", g != null);
        o.addProperty("study_abroad_preferences_completed", completed);
        if (g != null) {
            JsonObject preferences = new JsonObject();
            preferences.add("country", seed.get("country").deepCopy());
            if (g.semesterId != null) {
                preferences.add("semester", seedById("semesters", g.semesterId).deepCopy());
            }
            o.add("study_abroady_preferences", preferences);
        }
        return o;
    }

    /** models.EECNotification */
    static JsonObject noticeJson(Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("header", n.header);
        o.addProperty("title1", n.title1);
        o.addProperty("title2", n.title2);
        o.addProperty("title3", n.title3);
        o.addProperty("title4", n.title4);
        o.addProperty("display_datetime", display(n.at));
        return o;
    }

    JsonObject collegeJson(int collegeId) {
        JsonObject college = seedById("colleges", collegeId).deepCopy();
        college.remove("courses");
        return college;
    }

    /** models.documents.SUApplication */
    JsonObject applicationJson(Application a) {
        JsonObject seedCollege = seedById("colleges", a.collegeId);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("display_id", String.format("SU-%06d", a.id));
        o.addProperty("title", seedCollege.get("name").getAsString());
        JsonArray courses = new JsonArray();
        StringBuilder courseNames = new StringBuilder();
        for (JsonElement e : seedCollege.getAsJsonArray("courses")) {
            if (a.courseIds.contains(e.getAsJsonObject().get("id").getAsInt())) {
                courses.add(e.deepCopy());
                courseNames.append(courseNames.length() == 0 ? "" : ", ").append(e.getAsJsonObject().get("name").getAsString());
            }
        }
        o.addProperty("sub_title", courseNames.length() > 0 ? courseNames.toString() : seedCollege.get("sub_title").getAsString());
        o.addProperty("image_url", seedCollege.getAsJsonObject("image").get("image_url").getAsString());
        o.add("image", seedCollege.get("image").deepCopy());
        String status = a.cancelled ? "Cancelled" : STATUS_FLOW[0];
        o.addProperty("application_status", status);
        o.addProperty("application_status_message", a.logs.get(a.logs.size() - 1).message);
        o.addProperty("submitted_at", display(a.logs.get(0).at));
        o.addProperty("courier_required", a.courierRequired);
        o.addProperty("courier_sent", a.courierSent);
        o.addProperty("courier_sent_at", display(a.courierSentAt));
        if (a.courierRequired) {
            JsonObject courier = seed.getAsJsonObject("courier");
            o.addProperty("courier_title", a.courierSent ? "Documents on the way" : courier.get("title").getAsString());
            o.addProperty("courier_short_text", a.courierSent ? "Sent on " + display(a.courierSentAt) : courier.get("short_text").getAsString());
            o.addProperty("courier_long_text", courier.get("long_text").getAsString());
            o.addProperty("courier_address", courier.get("address").getAsString());
        }
        JsonArray steps = new JsonArray();
        for (int i = 0; i < STATUS_FLOW.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("status", STATUS_FLOW[i]);
            step.addProperty("mode", i > 0 ? "pending" : a.cancelled ? "failure" : "active");
            steps.add(step);
        }
        o.add("status_steps", steps);
        o.add("courses", courses);
        JsonArray logs = new JsonArray();
        for (LogEntry entry : a.logs) {
            JsonObject log = new JsonObject();
            log.addProperty("status_message", entry.message);
            log.addProperty("created_at", display(entry.at));
            JsonObject applicationStatus = new JsonObject();
            applicationStatus.addProperty("name", entry.status);
            log.add("application_status", applicationStatus);
            logs.add(log);
        }
        o.add("application_status_logs", logs);
        o.add("college", collegeJson(a.collegeId));
        return o;
    }

    /** {total_entries, listKey: one page (1-based) of all, as ?page&per_page ask for it}: the app's paged lists. */
    static JsonObject paged(StandInServer.Req req, String listKey, List<JsonObject> all) {
        int perPage = Math.max(1, req.intParam("per_page", 10));
        JsonArray items = new JsonArray();
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * perPage;
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            items.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_entries", all.size());
        body.add(listKey, items);
        return body;
    }
}
