package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.britelix.standin.Store.Application;
import com.britelix.standin.Store.Document;
import com.britelix.standin.Store.Group;
import com.britelix.standin.Store.Notice;
import com.britelix.standin.Store.Session;
import com.britelix.standin.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the account and home endpoints of the StudyUSA REST API (see StandInServer):
 * agents, sign-up, login, logout, mobile OTP, password recovery by mobile or email OTP, password
 * reset and change, profile, profile image, my applications and notifications.
 * Error bodies take the shapes the app's screens read: {"error": message} (login, OTP, recovery,
 * password, profile) or 422 {"errors": {field: [messages]}} (sign-up, mobile OTP sender).
 */
final class AccountApi {

    private static final String TAKEN = "has already been taken";

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(StandInServer server) {
        server.on("GET", "master-agents.json", this::agents);
        server.on("POST", "users/signup.json", this::signup);
        server.on("POST", "users/login.json", this::login);
        server.on("POST", "users/logout", this::logout);
        server.on("POST", "users/generate-mobile-otp.json", this::generateMobileOtp);
        server.on("POST", "users/verify-mobile-otp.json", this::verifyMobileOtp);
        server.on("POST", "users/forgot-password/generate-mobile-otp.json", this::generateRecoveryMobileOtp);
        server.on("POST", "users/forgot-password/generate-email-otp.json", this::generateRecoveryEmailOtp);
        server.on("POST", "users/forgot-password/verify-mobile-otp.json", this::verifyRecoveryMobileOtp);
        server.on("POST", "users/forgot-password/verify-email-otp.json", this::verifyRecoveryEmailOtp);
        server.on("PUT", "users/reset-password.json", this::resetPassword);
        server.on("PUT", "users/update-password.json", this::updatePassword);
        server.on("GET", "users/profile.json", this::profile);
        server.on("PUT", "users/profile.json", this::updateProfile);
        server.on("PUT", "eec_images/{image_id}/image_uploaded.json", this::imageUploaded);
        server.on("GET", "users/my-applications.json", this::myApplications);
        server.on("GET", "users/notifications.json", this::notifications);
    }

    // GET master-agents.json: [{id, name}] (models.MasterAgents)
    private Reply agents(Req req) {
        JsonArray agents = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("master_agents")) {
            JsonObject agent = new JsonObject();
            agent.add("id", e.getAsJsonObject().get("id"));
            agent.add("name", e.getAsJsonObject().get("name"));
            agents.add(agent);
        }
        return Reply.ok(agents);
    }

    // POST users/signup.json -> 201 Profile, or 422 {"errors": {...}}
    private Reply signup(Req req) {
        String name = req.text("name");
        String email = req.text("email");
        String mobile = req.text("mobile_number");
        String password = req.param("password") == null ? "" : req.param("password");
        int agentId = req.intParam("su_master_agent_id", 0);

        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (name.isEmpty()) {
            addError(errors, "name", "can't be blank");
        }
        if (email.isEmpty()) {
            addError(errors, "email", "can't be blank");
        } else if (!email.matches(Store.EMAIL_PATTERN)) {
            addError(errors, "email", "is invalid");
        } else if (store.userByEmail(email) != null) {
            addError(errors, "email", TAKEN);
        }
        String mobileError = mobileError(mobile, null);
        if (mobileError != null) {
            addError(errors, "mobile_number", mobileError);
        }
        if (password.length() < 6) {
            addError(errors, "password", "is too short (minimum is 6 characters)");
        }
        if (agentId != 0 && store.seedById("master_agents", agentId) == null) {
            addError(errors, "su_master_agent_id", "is not a known agent");
        }
        if (!errors.isEmpty()) {
            return Reply.invalid(errors);
        }

        User user = new User();
        user.id = store.nextId();
        user.name = name;
        user.email = email;
        user.mobile = mobile;
        user.password = password;
        user.profileImage = new Store.Image();
        user.profileImage.id = store.nextId();
        user.profileImage.code = store.randomHex(6);
        store.users.put(user.id, user);
        store.adoptAnonymous(req, user);
        store.notify(user, "Welcome", "Welcome to StudyUSA, " + name + "!",
                "Your student id is " + user.id + ".", "Verify your mobile number to start an application.", "");
        Session session = store.openSession(user, false);
        return Reply.created(store.profileJson(user, session.authKey));
    }

    // POST users/login.json: "email" holds an email address or a mobile number -> Profile or {"error"}
    private Reply login(Req req) {
        String login = req.text("email");
        String password = req.param("password") == null ? "" : req.param("password");
        if (login.isEmpty() || password.isEmpty()) {
            return Reply.error(422, "Please enter your email / mobile number and password.");
        }
        User user = login.contains("@") ? store.userByEmail(login) : store.userByMobile(login);
        if (user == null || !user.password.equals(password)) {
            return Reply.error(401, "Invalid email / mobile number or password.");
        }
        store.adoptAnonymous(req, user);
        Session session = store.openSession(user, false);
        return Reply.ok(store.profileJson(user, session.authKey));
    }

    // POST users/logout: ends the caller's session (if any)
    private Reply logout(Req req) {
        Session session = store.session(req);
        if (session != null) {
            store.sessions.remove(session.authKey);
        }
        return Reply.message("You have been logged out.");
    }

    // POST users/generate-mobile-otp.json (logged in): sends an OTP to the number to verify
    private Reply generateMobileOtp(Req req) {
        User user = store.requireUser(req);
        String mobile = req.text("mobile_number");
        String error = mobileError(mobile, user);
        if (error != null) {
            Map<String, List<String>> errors = new LinkedHashMap<>();
            addError(errors, "mobile_number", error);
            return Reply.invalid(errors);
        }
        store.issueOtp("verify-mobile", mobile);
        return Reply.message("An OTP has been sent to " + mobile + ".");
    }

    // POST users/verify-mobile-otp.json (logged in) -> Profile with the number verified
    private Reply verifyMobileOtp(Req req) {
        Session session = store.requireSession(req);
        User user = store.users.get(session.userId);
        String mobile = req.text("mobile_number");
        String error = store.checkOtp("verify-mobile", mobile, req.text("mobile_number_otp"));
        if (error != null) {
            return Reply.error(422, error);
        }
        if (store.userByMobile(mobile) != null && store.userByMobile(mobile) != user) {
            return Reply.error(422, "Mobile number " + TAKEN + ".");
        }
        user.mobile = mobile;
        user.mobileVerified = true;
        store.notify(user, "Account", "Mobile number verified", mobile + " is now verified.", "", "");
        return Reply.ok(store.profileJson(user, session.authKey));
    }

    // POST users/forgot-password/generate-mobile-otp.json
    private Reply generateRecoveryMobileOtp(Req req) {
        String mobile = req.text("mobile_number");
        if (!mobile.matches(Store.MOBILE_PATTERN)) {
            return Reply.error(422, "Please enter a valid 10 digit mobile number.");
        }
        if (store.userByMobile(mobile) == null) {
            return Reply.error(422, "No account is registered with mobile number " + mobile + ".");
        }
        store.issueOtp("recover-mobile", mobile);
        return Reply.message("An OTP has been sent to " + mobile + ".");
    }

    // POST users/forgot-password/generate-email-otp.json
    private Reply generateRecoveryEmailOtp(Req req) {
        String email = req.text("email");
        if (!email.matches(Store.EMAIL_PATTERN)) {
            return Reply.error(422, "Please enter a valid email address.");
        }
        if (store.userByEmail(email) == null) {
            return Reply.error(422, "No account is registered with " + email + ".");
        }
        store.issueOtp("recover-email", email);
        return Reply.message("An OTP has been sent to " + email + ".");
    }

    // POST users/forgot-password/verify-mobile-otp.json -> Profile of a recovery session
    private Reply verifyRecoveryMobileOtp(Req req) {
        String mobile = req.text("mobile_number");
        String error = store.checkOtp("recover-mobile", mobile, req.text("mobile_number_otp"));
        if (error != null) {
            return Reply.error(422, error);
        }
        User user = store.userByMobile(mobile);
        user.mobileVerified = true;
        return recoveryLogin(req, user);
    }

    // POST users/forgot-password/verify-email-otp.json -> Profile of a recovery session
    private Reply verifyRecoveryEmailOtp(Req req) {
        String email = req.text("email");
        String error = store.checkOtp("recover-email", email, req.text("email_otp"));
        if (error != null) {
            return Reply.error(422, error);
        }
        return recoveryLogin(req, store.userByEmail(email));
    }

    private Reply recoveryLogin(Req req, User user) {
        Session session = store.openSession(user, true);
        return Reply.ok(store.profileJson(user, session.authKey));
    }

    // PUT users/reset-password.json: only from a session a recovery OTP opened
    private Reply resetPassword(Req req) {
        Session session = store.requireSession(req);
        if (!session.recovery) {
            return Reply.error(403, "Please verify the OTP sent to you before resetting your password.");
        }
        String password = req.param("su_user[password]") == null ? "" : req.param("su_user[password]");
        Reply invalid = passwordError(password);
        if (invalid != null) {
            return invalid;
        }
        User user = store.users.get(session.userId);
        user.password = password;
        session.recovery = false;
        store.notify(user, "Account", "Password reset", "Your password was reset with an OTP.", "", "");
        return Reply.message("Your password has been reset.");
    }

    // PUT users/update-password.json: needs the current password
    private Reply updatePassword(Req req) {
        User user = store.requireUser(req);
        String current = req.param("su_user[current_password]") == null ? "" : req.param("su_user[current_password]");
        String password = req.param("su_user[password]") == null ? "" : req.param("su_user[password]");
        if (!user.password.equals(current)) {
            return Reply.error(422, "Current password is incorrect.");
        }
        Reply invalid = passwordError(password);
        if (invalid != null) {
            return invalid;
        }
        user.password = password;
        store.notify(user, "Account", "Password changed", "Your password was changed.", "", "");
        return Reply.message("Your password has been changed.");
    }

    // GET users/profile.json -> Profile (+ "profile" SuProfile)
    private Reply profile(Req req) {
        Session session = store.requireSession(req);
        return Reply.ok(store.profileJson(store.users.get(session.userId), session.authKey));
    }

    // PUT users/profile.json -> User, or 422 {"error": "..."} for the first field refused
    private Reply updateProfile(Req req) {
        Session session = store.requireSession(req);
        User user = store.users.get(session.userId);
        String name = req.text("name");
        String email = req.text("email");
        String mobile = req.text("mobile_number");
        String mobileError = mobileError(mobile, user);
        String error = null;
        if (name.isEmpty()) {
            error = "Name can't be blank";
        } else if (!email.matches(Store.EMAIL_PATTERN)) {
            error = "Email is invalid";
        } else if (store.userByEmail(email) != null && store.userByEmail(email) != user) {
            error = "Email " + TAKEN;
        } else if (mobileError != null) {
            error = "Mobile number " + mobileError;
        } else if (req.param("profile_image_id") != null && req.intParam("profile_image_id", -1) != user.profileImage.id) {
            error = "Profile image is not your profile image";
        }
        if (error != null) {
            return Reply.error(422, error + ".");
        }
        if (!mobile.equals(user.mobile)) {
            user.mobileVerified = false;
        }
        user.name = name;
        user.email = email;
        user.mobile = mobile;
        if (req.param("profile_image_name") != null && !req.text("profile_image_name").isEmpty()) {
            user.profileImage.fileName = req.text("profile_image_name");
        }
        return Reply.ok(store.userJson(user, session.authKey));
    }

    // PUT eec_images/{image_id}/image_uploaded.json: the app uploaded image_name under the image's code
    private Reply imageUploaded(Req req) {
        User user = store.requireUser(req);
        if (req.pathInt("image_id") != user.profileImage.id) {
            return Reply.error(404, "Image not found.");
        }
        String fileName = req.text("image_name");
        if (fileName.isEmpty() || fileName.contains("/")) {
            return Reply.error(422, "Please give the uploaded image's name.");
        }
        user.profileImage.fileName = fileName;
        return Reply.message("Image saved.");
    }

    // GET users/my-applications.json?page&per_page (MainFragment)
    private Reply myApplications(Req req) {
        User user = store.requireUser(req);
        List<JsonObject> all = new ArrayList<>();
        for (int i = store.applications.size() - 1; i >= 0; i--) {
            Application a = store.applications.get(i);
            if (a.userId == user.id) {
                all.add(store.applicationJson(a));
            }
        }
        boolean inProgress = false;
        for (Group g : store.groups) {
            inProgress |= g.userId != null && g.userId == user.id && !g.submitted;
        }
        List<String> reupload = new ArrayList<>();
        for (Document d : store.documents) {
            if (d.userId == user.id && "rejected".equals(d.status)) {
                reupload.add(store.seedById("document_types", d.typeId).get("name").getAsString());
            }
        }

        JsonObject body = Store.paged(req, "applications", all);
        body.addProperty("application_in_progress", inProgress);
        body.addProperty("need_to_reupload_documents", !reupload.isEmpty());
        if (!reupload.isEmpty()) {
            body.addProperty("need_to_reupload_documents_text",
                    "Please upload these documents again: " + String.join(", ", reupload) + ".");
        }
        return Reply.ok(body);
    }

    // GET users/notifications.json?page&per_page: the user's own notices and the announcements, newest first
    private Reply notifications(Req req) {
        Session session = store.session(req);
        List<Notice> notices = new ArrayList<>(store.announcements);
        if (session != null) {
            notices.addAll(store.users.get(session.userId).notices);
        }
        Collections.sort(notices, new Comparator<Notice>() {
            @Override
            public int compare(Notice a, Notice b) {
                return b.at.compareTo(a.at);
            }
        });
        List<JsonObject> all = new ArrayList<>();
        for (Notice n : notices) {
            all.add(Store.noticeJson(n));
        }
        return Reply.ok(Store.paged(req, "notifications", all));
    }

    // ---- helpers ----

    /** Null when the mobile number is valid and free (or already the given user's). */
    private String mobileError(String mobile, User owner) {
        if (mobile.isEmpty()) {
            return "can't be blank";
        }
        if (!mobile.matches(Store.MOBILE_PATTERN)) {
            return "is invalid (10 digits, please)";
        }
        User holder = store.userByMobile(mobile);
        return holder != null && holder != owner ? TAKEN : null;
    }

    private static Reply passwordError(String password) {
        if (password.length() >= 6) {
            return null;
        }
        return Reply.error(422, "Password is too short (minimum is 6 characters).");
    }

    private static void addError(Map<String, List<String>> errors, String field, String message) {
        List<String> messages = errors.get(field);
        if (messages == null) {
            messages = new ArrayList<>();
            errors.put(field, messages);
        }
        messages.add(message);
    }
}
