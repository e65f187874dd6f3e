package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.britelix.standin.Store.Application;
import com.britelix.standin.Store.Document;
import com.britelix.standin.Store.Group;
import com.britelix.standin.Store.LogEntry;
import com.britelix.standin.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the document, final review, payment, order and application endpoints of the
 * StudyUSA REST API (see StandInServer). A group's chosen colleges and courses (Group.colleges,
 * kept by CollegeApi) decide its applications: free colleges are submitted by
 * submit-free-applications, the others by a paid order. An order is paid only when the reported
 * gateway answer says TXN_SUCCESS for the order's total. Documents belong to the user: the seed's
 * user_document types are the "master" documents every group shares, the others are asked per
 * group in the separate mode. The server's reviewers reject a document through a back-office
 * route of the stand-in (standin/documents/{id}/reject.json), which is not part of the app's API.
 */
final class ApplicationsApi {

    private final Store store;
    /** Per group: true for the master document mode, false for separate documents. */
    private final Map<Integer, Boolean> masterModes = new HashMap<>();
    /** Per document file: its code (the S3 key's folder). */
    private final Map<Integer, String> codes = new HashMap<>();
    /** Per rejected document file: the reviewers' message to the user. */
    private final Map<Integer, String> rejections = new HashMap<>();
    /** "userId|typeId" of the types whose re-upload the user completed. */
    private final Set<String> reuploaded = new HashSet<>();
    private final List<Order> orders = new ArrayList<>();

    private static final class Order {
        int userId;
        int groupId;
        String code;
        String status;
        String statusMessage;
        LocalDateTime at;
        final List<Integer> collegeIds = new ArrayList<>();
    }

    ApplicationsApi(Store store) {
        this.store = store;
    }

    void register(StandInServer server) {
        server.on("PUT", "application-groups/{agId}/set-master-document-mode.json", this::setMasterMode);
        server.on("GET", "application-groups/{agId}/master-document-type.json", req -> documentTypes(req, true));
        server.on("GET", "application-groups/{agId}/document-types.json", req -> documentTypes(req, false));
        server.on("GET", "users/document-types.json", req -> documentTypes(req, null));
        server.on("POST", "document-types/{typeId}/document-files.json", this::createDocumentFile);
        server.on("PUT", "document-files/{id}/uploaded.json", this::documentUploaded);
        server.on("DELETE", "document-files/{id}.json", this::deleteDocumentFile);
        server.on("PUT", "document-types/{typeId}/reuploaded.json", this::reuploadCompleted);
        server.on("PUT", "standin/documents/{id}/reject.json", this::rejectDocument);
        server.on("GET", "application-groups/{agId}/final-review.json", this::finalReview);
        server.on("PUT", "application-groups/{agId}/submit-free-applications.json", this::submitFree);
        server.on("POST", "application-groups/{agId}/payments/orders.json", this::createOrder);
        server.on("PUT", "application-groups/{agId}/payments/orders/{code}/processed.json", this::orderProcessed);
        server.on("GET", "users/orders.json", this::userOrders);
        server.on("GET", "applications/{id}.json", this::applicationDetails);
        server.on("PUT", "applications/{id}/mark-courier-as-sent.json", this::courierSent);
        server.on("PUT", "applications/{id}/cancel.json", this::cancel);
    }

    // ---- documents ----

    // PUT set-master-document-mode.json: master_document_mode
    private Reply setMasterMode(Req req) {
        Group g = store.group(req);
        if (!"true".equals(req.text("master_document_mode")) && !"false".equals(req.text("master_document_mode"))) {
            return Reply.error(422, "master_document_mode must be true or false.");
        }
        masterModes.put(g.id, Boolean.valueOf(req.text("master_document_mode")));
        return Reply.message("Document mode saved.");
    }

    /** {total_entries, document_types}: master ones (true), the group's separate ones (false), all the user's (null). */
    private Reply documentTypes(Req req, Boolean master) {
        User user = store.requireUser(req);
        if (master != null) {
            store.group(req);
        }
        JsonArray types = new JsonArray();
        for (JsonObject type : types(master)) {
            types.add(typeJson(user, type));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_entries", types.size());
        body.add("document_types", types);
        return Reply.ok(body);
    }

    // POST document-types/{typeId}/document-files.json -> SUDocumentFile {id, code, status}
    private Reply createDocumentFile(Req req) {
        User user = store.requireUser(req);
        if (store.seedById("document_types", req.pathInt("typeId")) == null) {
            return Reply.error(404, "Document type not found.");
        }
        Document d = new Document();
        d.id = store.nextId();
        d.userId = user.id;
        d.typeId = req.pathInt("typeId");
        d.status = "pending";
        codes.put(d.id, store.randomHex(6));
        store.documents.add(d);
        return Reply.created(fileJson(d));
    }

    // PUT document-files/{id}/uploaded.json: filename -> {document_url}
    private Reply documentUploaded(Req req) {
        Document d = document(req);
        if (req.text("filename").isEmpty()) {
            return Reply.error(422, "filename can't be blank");
        }
        d.filename = req.text("filename");
        d.status = "uploaded";
        return Reply.ok(fileJson(d));
    }

    private Reply deleteDocumentFile(Req req) {
        store.documents.remove(document(req));
        return Reply.message("Document file deleted.");
    }

    // PUT document-types/{typeId}/reuploaded.json: the rejected files make way for the new ones
    private Reply reuploadCompleted(Req req) {
        User user = store.requireUser(req);
        int typeId = req.pathInt("typeId");
        List<Document> rejected = new ArrayList<>();
        boolean uploaded = false;
        for (Document d : store.documents) {
            if (d.userId == user.id && d.typeId == typeId) {
                uploaded |= "uploaded".equals(d.status);
                if ("rejected".equals(d.status)) {
                    rejected.add(d);
                }
            }
        }
        if (rejected.isEmpty()) {
            return Reply.error(422, "This document was not asked to be uploaded again.");
        }
        if (!uploaded) {
            return Reply.error(422, "Please upload the new document first.");
        }
        store.documents.removeAll(rejected);
        reuploaded.add(user.id + "|" + typeId);
        return Reply.message("Thank you. We will review the new document.");
    }

    // PUT standin/documents/{id}/reject.json: status_message. Not part of the app's API: the server's
    // reviewers' back-office action, which asks the user to upload the document again.
    private Reply rejectDocument(Req req) {
        for (Document d : store.documents) {
            if (d.id == req.pathInt("id")) {
                if (!"uploaded".equals(d.status) || req.text("status_message").isEmpty()) {
                    return Reply.error(422, "Only an uploaded document can be rejected, with a message.");
                }
                d.status = "rejected";
                rejections.put(d.id, req.text("status_message"));
                reuploaded.remove(d.userId + "|" + d.typeId);
                return Reply.message("Document rejected.");
            }
        }
        return Reply.error(404, "Document file not found.");
    }

    // ---- final review ----

    // GET final-review.json: {eligible, failed_criterias, failed_criterias_text, semester, year, shortlisted_colleges, document_types}
    private Reply finalReview(Req req) {
        User user = store.requireUser(req);
        Group g = store.group(req);
        List<String> failed = failedCriteria(user, g);
        JsonObject body = new JsonObject();
        body.addProperty("eligible", failed.isEmpty());
        JsonArray criteria = new JsonArray();
        for (String f : failed) {
            criteria.add(f);
        }
        body.add("failed_criterias", criteria);
        body.addProperty("failed_criterias_text", failed.isEmpty() ? "" : "Before you apply:\n" + String.join("\n", failed));
        if (failed.isEmpty()) {
            JsonObject semester = store.seedById("semesters", g.semesterId);
            body.add("semester", semester.deepCopy());
            body.add("year", semester.get("year"));
            JsonArray colleges = new JsonArray();
            for (Map.Entry<Integer, List<Integer>> e : g.colleges.entrySet()) {
                JsonObject college = store.seedById("colleges", e.getKey()).deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonElement course : college.getAsJsonArray("courses")) {
                    if (e.getValue().contains(course.getAsJsonObject().get("id").getAsInt())) {
                        courses.add(course);
                    }
                }
                college.add("courses", courses);
                colleges.add(college);
            }
            body.add("shortlisted_colleges", colleges);
            JsonArray types = new JsonArray();
            for (JsonObject type : types(masterModes.get(g.id))) {
                types.add(typeJson(user, type));
            }
            body.add("document_types", types);
        }
        return Reply.ok(body);
    }

    private List<String> failedCriteria(User user, Group g) {
        List<String> failed = new ArrayList<>();
        if (g.semesterId == null) {
            failed.add("Choose the semester you want to start in.");
        }
        if (g.colleges.isEmpty()) {
            failed.add("Choose at least one college.");
        }
        for (Map.Entry<Integer, List<Integer>> e : g.colleges.entrySet()) {
            if (e.getValue().isEmpty()) {
                failed.add("Choose a course at " + store.seedById("colleges", e.getKey()).get("name").getAsString() + ".");
            }
        }
        if (masterModes.get(g.id) == null) {
            failed.add("Choose how you want to upload your documents.");
        } else {
            for (JsonObject type : types(masterModes.get(g.id))) {
                if (!type.get("optional").getAsBoolean() && uploadedFiles(user, type.get("id").getAsInt()) == 0) {
                    failed.add("Upload your " + type.get("title").getAsString() + ".");
                }
            }
        }
        return failed;
    }

    // ---- submitting and paying ----

    // PUT submit-free-applications.json: submits the free colleges, lists the ones still to pay
    private Reply submitFree(Req req) {
        User user = store.requireUser(req);
        Group g = store.group(req);
        if (!g.submitted) {
            List<String> failed = failedCriteria(user, g);
            if (!failed.isEmpty()) {
                return Reply.error(422, failed.get(0));
            }
        }
        List<String> submittedNow = new ArrayList<>();
        for (int collegeId : g.colleges.keySet()) {
            if (fee(collegeId) == 0 && !applied(g, collegeId)) {
                apply(user, g, collegeId, false);
                submittedNow.add(store.seedById("colleges", collegeId).get("name").getAsString());
            }
        }
        JsonArray submittedIds = new JsonArray();
        for (Application a : store.applications) {
            if (a.groupId == g.id) {
                submittedIds.add(a.collegeId);
            }
        }
        List<Integer> toPay = unpaid(g);
        if (toPay.isEmpty() && !g.submitted) {
            g.submitted = true;
            g.submittedAt = LocalDateTime.now();
        }
        JsonObject body = new JsonObject();
        body.addProperty("application_group_submitted", g.submitted);
        body.add("submitted_college_ids", submittedIds);
        body.add("products", products(toPay));
        body.addProperty("banner_text", submittedNow.isEmpty() ? "" : "Your application to " + String.join(", ", submittedNow)
                + " has been submitted free of charge.");
        body.addProperty("order_total", String.valueOf(total(toPay)));
        return Reply.ok(body);
    }

    // POST payments/orders.json: email, mobile_number, name -> Order for the colleges still to pay
    private Reply createOrder(Req req) {
        User user = store.requireUser(req);
        Group g = store.group(req);
        if (req.text("name").isEmpty() || !req.text("email").matches(Store.EMAIL_PATTERN)) {
            return Reply.error(422, "A name and a valid email are needed for the order.");
        }
        Order o = new Order();
        o.userId = user.id;
        o.groupId = g.id;
        o.code = "SUO" + store.nextId();
        o.at = LocalDateTime.now();
        o.collegeIds.addAll(unpaid(g));
        if (o.collegeIds.isEmpty()) {
            o.status = "SUCCEEDED";
            o.statusMessage = "Your applications have been submitted.";
        } else {
            o.status = "STARTED";
            o.statusMessage = "Waiting for the payment.";
        }
        orders.add(o);
        return Reply.created(orderJson(o));
    }

    // PUT orders/{code}/processed.json: paytm_params[...] as the gateway answered -> {order_status_code}
    private Reply orderProcessed(Req req) {
        User user = store.requireUser(req);
        Group g = store.group(req);
        Order o = null;
        for (Order each : orders) {
            if (each.code.equals(req.path.get("code")) && each.groupId == g.id) {
                o = each;
            }
        }
        if (o == null) {
            return Reply.error(404, "Order not found.");
        }
        if (!"STARTED".equals(o.status)) {
            return Reply.error(422, "This order has already been processed.");
        }
        boolean paid = "TXN_SUCCESS".equals(req.text("paytm_params[STATUS]")) && !req.text("paytm_params[TXNID]").isEmpty()
                && amount(req.text("paytm_params[TXNAMOUNT]")) == total(o.collegeIds);
        if (paid) {
            for (int collegeId : o.collegeIds) {
                if (!applied(g, collegeId)) {
                    apply(user, g, collegeId, true);
                }
            }
            o.status = "SUCCEEDED";
            o.statusMessage = "Payment received. Your applications have been submitted.";
            if (unpaid(g).isEmpty()) {
                g.submitted = true;
                g.submittedAt = LocalDateTime.now();
            }
        } else {
            o.status = "FAILED";
            o.statusMessage = req.text("paytm_params[RESPMSG]").isEmpty() ? "Payment failed." : req.text("paytm_params[RESPMSG]");
        }
        JsonObject body = new JsonObject();
        body.addProperty("order_status_code", o.status);
        return Reply.ok(body);
    }

    // GET users/orders.json?page&per_page: newest first
    private Reply userOrders(Req req) {
        User user = store.requireUser(req);
        List<JsonObject> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId == user.id) {
                all.add(orderJson(orders.get(i)));
            }
        }
        return Reply.ok(Store.paged(req, "orders", all));
    }

    // ---- applications ----

    // GET applications/{id}.json: SUApplication, its college with the courses applied to
    private Reply applicationDetails(Req req) {
        JsonObject o = store.applicationJson(application(req));
        o.getAsJsonObject("college").add("courses", o.get("courses").deepCopy());
        return Reply.ok(o);
    }

    private Reply courierSent(Req req) {
        Application a = application(req);
        if (!a.courierRequired || a.cancelled) {
            return Reply.error(422, "No courier is expected for this application.");
        }
        if (a.courierSent) {
            return Reply.error(422, "The courier is already marked as sent.");
        }
        a.courierSent = true;
        a.courierSentAt = LocalDateTime.now();
        a.logs.add(new LogEntry(Store.STATUS_FLOW[0], "You sent your documents by courier.", a.courierSentAt));
        return Reply.message("Courier marked as sent.");
    }

    private Reply cancel(Req req) {
        Application a = application(req);
        if (a.cancelled) {
            return Reply.error(422, "This application is already cancelled.");
        }
        a.cancelled = true;
        a.logs.add(new LogEntry("Cancelled", "You cancelled this application.", LocalDateTime.now()));
        return Reply.message("Application cancelled.");
    }

    // ---- helpers ----


    private Document document(Req req) {
        User user = store.requireUser(req);
        for (Document d : store.documents) {
            if (d.id == req.pathInt("id") && d.userId == user.id) {
                return d;
            }
        }
        throw new Reply.Failure(Reply.error(404, "Document file not found."));
    }

    private Application application(Req req) {
        User user = store.requireUser(req);
        for (Application a : store.applications) {
            if (a.id == req.pathInt("id") && a.userId == user.id) {
                return a;
            }
        }
        throw new Reply.Failure(Reply.error(404, "Application not found."));
    }

    /** The seed's document types: the user_document ones (true), the others (false), all (null). */
    private List<JsonObject> types(Boolean master) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("document_types")) {
            if (master == null || master == e.getAsJsonObject().get("user_document").getAsBoolean()) {
                types.add(e.getAsJsonObject());
            }
        }
        return types;
    }

    private int uploadedFiles(User user, int typeId) {
        int n = 0;
        for (Document d : store.documents) {
            if (d.userId == user.id && d.typeId == typeId && "uploaded".equals(d.status)) {
                n++;
            }
        }
        return n;
    }

    /**
     * models.documents.SUDocumentType with the user's files and, once there are any, user_document.
     * A rejected type takes new files only through the re-upload (allow_upload false, allow_reupload).
     */
    private JsonObject typeJson(User user, JsonObject type) {
        JsonObject o = new JsonObject();
        o.add("id", type.get("id"));
        o.add("name", type.get("name"));
        o.add("title", type.get("title"));
        o.add("sub_title", type.get("sub_title"));
        o.add("optional", type.get("optional"));
        o.addProperty("master", type.get("user_document").getAsBoolean());
        JsonArray files = new JsonArray();
        String status = null;
        String message = null;
        for (Document d : store.documents) {
            if (d.userId == user.id && d.typeId == type.get("id").getAsInt() && !"pending".equals(d.status)) {
                files.add(fileJson(d));
                status = "rejected".equals(d.status) || status == null ? d.status : status;
                message = rejections.containsKey(d.id) ? rejections.get(d.id) : message;
            }
        }
        boolean rejected = "rejected".equals(status);
        o.addProperty("allow_upload", !rejected);
        o.add("document_files", files);
        if (status != null) {
            JsonObject userDocument = new JsonObject();
            userDocument.addProperty("allow_reupload", rejected);
            userDocument.addProperty("reuploaded", reuploaded.contains(user.id + "|" + type.get("id").getAsInt()));
            JsonObject documentStatus = new JsonObject();
            documentStatus.addProperty("name", rejected ? "Rejected" : "Under review");
            userDocument.add("document_status", documentStatus);
            userDocument.addProperty("status_message", rejected ? message : "We will review this document.");
            o.add("user_document", userDocument);
        }
        return o;
    }

    /** models.documents.SUDocumentFile */
    private JsonObject fileJson(Document d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("code", codes.get(d.id));
        o.addProperty("filename", d.filename);
        if (d.filename != null) {
            // The object's S3 URL, as a server on S3 gives it (the key percent-encoded): the app
            // takes only the bucket and key from it (AmazonS3URI) and fetches the object from its
            // own S3 endpoint.
            o.addProperty("document_url", "s3://" + S3Api.BUCKET + "/documents/" + codes.get(d.id) + "/" + StandInServer.encode(d.filename));
        }
        o.addProperty("status", d.status);
        return o;
    }

    /** The application fee of a college in rupees: its application_fees_inr, e.g. "INR 5,000". */
    private int fee(int collegeId) {
        return amount(store.seedById("colleges", collegeId).get("application_fees_inr").getAsString());
    }

    private static int amount(String text) {
        String digits = text.replaceAll("\\.\\d*$", "").replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Integer.parseInt(digits);
    }

    private int total(List<Integer> collegeIds) {
        int total = 0;
        for (int collegeId : collegeIds) {
            total += fee(collegeId);
        }
        return total;
    }

    private boolean applied(Group g, int collegeId) {
        for (Application a : store.applications) {
            if (a.groupId == g.id && a.collegeId == collegeId) {
                return true;
            }
        }
        return false;
    }

    /** The group's chosen colleges with a fee and no application yet. */
    private List<Integer> unpaid(Group g) {
        List<Integer> ids = new ArrayList<>();
        for (int collegeId : g.colleges.keySet()) {
            if (fee(collegeId) > 0 && !applied(g, collegeId)) {
                ids.add(collegeId);
            }
        }
        return ids;
    }

    /** models.studyusa.Product per college: title and amount in rupees. */
    private JsonArray products(List<Integer> collegeIds) {
        JsonArray products = new JsonArray();
        for (int collegeId : collegeIds) {
            JsonObject product = new JsonObject();
            product.addProperty("title", "Application to " + store.seedById("colleges", collegeId).get("name").getAsString());
            product.addProperty("amount", String.valueOf(fee(collegeId)));
            products.add(product);
        }
        return products;
    }

    /** Paid colleges need attested paper copies by courier; free ones take the uploads. */
    private void apply(User user, Group g, int collegeId, boolean courierRequired) {
        Application a = new Application();
        a.id = store.nextId();
        a.groupId = g.id;
        a.userId = user.id;
        a.collegeId = collegeId;
        a.courseIds.addAll(g.colleges.get(collegeId));
        a.courierRequired = courierRequired;
        a.logs.add(new LogEntry(Store.STATUS_FLOW[0], "Your application has been submitted.", LocalDateTime.now()));
        store.applications.add(a);
    }

    /** models.studyusa.Order */
    private JsonObject orderJson(Order o) {
        JsonObject json = new JsonObject();
        json.addProperty("code", o.code);
        json.addProperty("order_total", total(o.collegeIds));
        json.addProperty("order_total_display", "\u20b9" + total(o.collegeIds));
        json.addProperty("display_datetime", Store.display(o.at));
        json.addProperty("status_message", o.statusMessage);
        json.addProperty("status", o.status);
        json.add("products", products(o.collegeIds));
        return json;
    }
}
