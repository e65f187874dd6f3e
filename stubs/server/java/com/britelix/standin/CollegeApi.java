package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.britelix.standin.Store.Application;
import com.britelix.standin.Store.Group;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the college search endpoints of the StudyUSA REST API (see StandInServer): the
 * filters, the colleges (filtered by custom field ranges or choices, cities and fee mode, sorted by
 * name or a custom field, paged), a group's chosen colleges (at most ALLOWED_COLLEGES) and the
 * courses chosen per college (at most ALLOWED_COURSES, in order of priority), kept in
 * Group.colleges. stubs/server/resources/standin-seed-colleges.json adds colleges to the seed's,
 * and holds the filter groups, the choices of the multichoice fields, the colleges' documents and
 * the currency of the fees.
 */
final class CollegeApi {

    /** College.ALLOWED_COLLEGES_COUNT of the app. */
    static final int ALLOWED_COLLEGES = 4;
    /** The courses CollegeCourseSelectionActivity lets one choose per college. */
    static final int ALLOWED_COURSES = 3;

    private final Store store;
    private final JsonObject data;

    CollegeApi(Store store) {
        this.store = store;
        data = Store.resource("standin-seed-colleges.json");
        // One list of colleges for every endpoint, so the added ones can be applied to too.
        store.seed.getAsJsonArray("colleges").addAll(data.getAsJsonArray("colleges"));
    }

    void register(StandInServer server) {
        server.on("POST", "application-groups/{agId}/college-search/filters.json", this::filters);
        server.on("POST", "application-groups/{agId}/college-search/colleges.json", this::colleges);
        server.on("GET", "application-groups/{agId}/shortlisted-colleges.json", this::shortlisted);
        server.on("PUT", "application-groups/{agId}/add-college.json", this::addCollege);
        server.on("PUT", "application-groups/{agId}/remove-college.json", this::removeCollege);
        server.on("GET", "application-groups/{agId}/colleges/{collegeId}.json", this::college);
        server.on("PUT", "application-groups/{agId}/colleges/{collegeId}/set-college-courses.json", this::setCourses);
    }

    // POST college-search/filters.json: {filter_groups, states, currency}. A slider item spans the
    // colleges' values of its custom field; states and cities are those the colleges are in.
    private Reply filters(Req req) {
        store.group(req);
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("filter_groups")) {
            JsonObject group = new JsonObject();
            group.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("custom_field_ids")) {
                items.add(filterItem(id.getAsString()));
            }
            group.add("filter_items", items);
            groups.add(group);
        }
        Map<String, JsonObject> states = new TreeMap<>();
        for (JsonElement e : store.seed.getAsJsonArray("colleges")) {
            JsonObject city = e.getAsJsonObject().getAsJsonObject("city");
            JsonObject state = city.getAsJsonObject("state");
            if (!states.containsKey(state.get("name").getAsString())) {
                JsonObject s = state.deepCopy();
                s.addProperty("is_selected", false);
                s.add("cities", new JsonArray());
                states.put(state.get("name").getAsString(), s);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", city.get("id").getAsInt());
            c.addProperty("name", city.get("name").getAsString());
            c.addProperty("is_selected", false);
            JsonArray cities = states.get(state.get("name").getAsString()).getAsJsonArray("cities");
            if (!cities.contains(c)) {
                cities.add(c);
            }
        }
        JsonObject body = new JsonObject();
        body.add("filter_groups", groups);
        JsonArray stateList = new JsonArray();
        for (JsonObject s : states.values()) {
            stateList.add(s);
        }
        body.add("states", stateList);
        body.add("currency", data.get("currency").deepCopy());
        return Reply.ok(body);
    }

    /** models.collegesearch.FilterItem of one custom field. */
    private JsonObject filterItem(String fieldId) {
        JsonArray entries = data.getAsJsonObject("multichoice_entries").getAsJsonArray(fieldId);
        JsonObject field = null;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (JsonElement e : store.seed.getAsJsonArray("colleges")) {
            JsonObject property = property(e.getAsJsonObject(), fieldId);
            if (property != null) {
                field = field == null ? property : field;
                if (entries == null) {
                    min = Math.min(min, number(property));
                    max = Math.max(max, number(property));
                }
            }
        }
        JsonObject customField = new JsonObject();
        customField.addProperty("id", Integer.parseInt(fieldId));
        customField.addProperty("name", field.get("name").getAsString());
        customField.addProperty("is_currency", field.get("is_currency").getAsBoolean());
        customField.addProperty("increment", field.has("increment") ? field.get("increment").getAsDouble() : 1);
        JsonObject filterType = new JsonObject();
        filterType.addProperty("code", entries == null ? "slider" : "checkboxes");
        JsonObject type = new JsonObject();
        type.addProperty("code", entries == null ? "number" : "multichoice");
        type.add("custom_field_filter_type", filterType);
        JsonObject item = new JsonObject();
        item.add("custom_field", customField);
        item.add("custom_field_type", type);
        item.addProperty("applied", false);
        if (entries == null) {
            item.addProperty("min", plain(min));
            item.addProperty("max", plain(max));
        } else {
            JsonArray choices = new JsonArray();
            for (JsonElement entry : entries) {
                JsonObject choice = entry.getAsJsonObject().deepCopy();
                choice.addProperty("is_selected", false);
                choices.add(choice);
            }
            item.add("custom_field_multichoice_entries", choices);
        }
        return item;
    }

    // POST college-search/colleges.json?page&per_page&application_fees_mode (paid, all, free), with
    // filters[] ({"fieldId":"min,max"} or {"fieldId":"choiceId,choiceId"}), city_ids[] and
    // sort_custom_field ({"name":"asc"} or {"fieldId":"desc"}): {total_entries, colleges}
    private Reply colleges(Req req) {
        Group g = store.group(req);
        String mode = req.text("application_fees_mode");
        Set<Integer> cityIds = new HashSet<>();
        for (String id : req.params("city_ids[]")) {
            cityIds.add(Integer.valueOf(id.trim()));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("colleges")) {
            JsonObject college = e.getAsJsonObject();
            boolean free = college.get("free").getAsBoolean();
            if (("paid".equals(mode) && free) || ("free".equals(mode) && !free)
                    || (!cityIds.isEmpty() && !cityIds.contains(college.getAsJsonObject("city").get("id").getAsInt()))) {
                continue;
            }
            boolean matches = true;
            for (String filter : req.params("filters[]")) {
                for (Map.Entry<String, JsonElement> f : new JsonParser().parse(filter).getAsJsonObject().entrySet()) {
                    matches &= matches(college, f.getKey(), f.getValue().getAsString().split(","));
                }
            }
            if (matches) {
                found.add(college);
            }
        }
        Map.Entry<String, JsonElement> sort = req.text("sort_custom_field").isEmpty() ? null
                : new JsonParser().parse(req.text("sort_custom_field")).getAsJsonObject().entrySet().iterator().next();
        final String sortField = sort == null ? "name" : sort.getKey();
        Comparator<JsonObject> order = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("name".equals(sortField)) {
                    return a.get("name").getAsString().compareToIgnoreCase(b.get("name").getAsString());
                }
                JsonObject pa = property(a, sortField), pb = property(b, sortField);
                // colleges without the field come last either way
                return pa == null ? (pb == null ? 0 : 1) : pb == null ? -1 : Double.compare(number(pa), number(pb));
            }
        };
        Collections.sort(found, sort != null && "desc".equals(sort.getValue().getAsString()) ? Collections.reverseOrder(order) : order);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject college : found) {
            all.add(collegeJson(g, college, false));
        }
        return Reply.ok(Store.paged(req, "colleges", all));
    }

    private boolean matches(JsonObject college, String fieldId, String[] values) {
        JsonObject property = property(college, fieldId);
        if (property == null) {
            return false;
        }
        JsonArray entries = data.getAsJsonObject("multichoice_entries").getAsJsonArray(fieldId);
        if (entries == null) {
            double value = number(property);
            return value >= Double.parseDouble(values[0]) && value <= Double.parseDouble(values[1]);
        }
        for (JsonElement entry : entries) {
            for (String id : values) {
                if (entry.getAsJsonObject().get("id").getAsString().equals(id.trim())
                        && entry.getAsJsonObject().get("title").getAsString().equals(property.get("value").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    // GET shortlisted-colleges.json: the chosen colleges in order, each with its chosen courses
    private Reply shortlisted(Req req) {
        Group g = store.group(req);
        JsonArray colleges = new JsonArray();
        for (int collegeId : g.colleges.keySet()) {
            colleges.add(collegeJson(g, store.seedById("colleges", collegeId), true));
        }
        return Reply.ok(colleges);
    }

    // PUT add-college.json: college_id; a 422 {error_message} once ALLOWED_COLLEGES are chosen
    private Reply addCollege(Req req) {
        Group g = store.group(req);
        int collegeId = req.intParam("college_id", 0);
        if (store.seedById("colleges", collegeId) == null) {
            return Reply.error(404, "College not found.");
        }
        if (!g.colleges.containsKey(collegeId)) {
            if (g.colleges.size() >= ALLOWED_COLLEGES) {
                return errorMessage("You can apply to at most " + ALLOWED_COLLEGES + " colleges at a time.");
            }
            g.colleges.put(collegeId, new ArrayList<Integer>());
        }
        return Reply.message("College added.");
    }

    // PUT remove-college.json: college_id; a college with an application stays
    private Reply removeCollege(Req req) {
        Group g = store.group(req);
        int collegeId = req.intParam("college_id", 0);
        if (submitted(g, collegeId)) {
            return errorMessage("This college's application has already been submitted.");
        }
        g.colleges.remove(collegeId);
        return Reply.message("College removed.");
    }

    // GET colleges/{collegeId}.json: the college with all its courses ("shortlisted" when chosen),
    // images and documents
    private Reply college(Req req) {
        Group g = store.group(req);
        JsonObject college = store.seedById("colleges", req.pathInt("collegeId"));
        if (college == null) {
            return Reply.error(404, "College not found.");
        }
        return Reply.ok(collegeJson(g, college, false));
    }

    // PUT colleges/{collegeId}/set-college-courses.json: course_ids "5011,5013," in priority order
    private Reply setCourses(Req req) {
        Group g = store.group(req);
        int collegeId = req.pathInt("collegeId");
        if (!g.colleges.containsKey(collegeId)) {
            return errorMessage("Add this college to your list first.");
        }
        Set<Integer> offered = new HashSet<>();
        for (JsonElement course : store.seedById("colleges", collegeId).getAsJsonArray("courses")) {
            offered.add(course.getAsJsonObject().get("id").getAsInt());
        }
        List<Integer> courseIds = new ArrayList<>();
        for (String id : req.text("course_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                if (!offered.contains(Integer.valueOf(id.trim()))) {
                    return errorMessage("This college does not offer course " + id.trim() + ".");
                }
                courseIds.add(Integer.valueOf(id.trim()));
            }
        }
        if (courseIds.size() > ALLOWED_COURSES) {
            return errorMessage("Choose at most " + ALLOWED_COURSES + " courses per college.");
        }
        g.colleges.put(collegeId, courseIds);
        return Reply.message("Courses saved.");
    }

    // ---- helpers ----

    /** models.collegesearch.College: chosenOnly gives the chosen courses in priority order. */
    private JsonObject collegeJson(Group g, JsonObject seedCollege, boolean chosenOnly) {
        JsonObject college = seedCollege.deepCopy();
        int id = college.get("id").getAsInt();
        List<Integer> chosen = g.colleges.get(id);
        college.addProperty("shortlisted", chosen != null);
        college.addProperty("submitted", submitted(g, id));
        college.add("preview_images", college.get("eec_images").deepCopy());
        JsonArray courses = new JsonArray();
        for (JsonElement e : seedCollege.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            course.addProperty("shortlisted", chosen != null && chosen.contains(course.get("id").getAsInt()));
            if (!chosenOnly) {
                courses.add(course);
            }
        }
        if (chosenOnly) {
            for (int courseId : chosen) {
                for (JsonElement e : seedCollege.getAsJsonArray("courses")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == courseId) {
                        JsonObject course = e.getAsJsonObject().deepCopy();
                        course.addProperty("shortlisted", true);
                        courses.add(course);
                    }
                }
            }
        }
        college.add("courses", courses);
        college.addProperty("applicable_courses_count", seedCollege.getAsJsonArray("courses").size());
        JsonArray documents = new JsonArray();
        JsonArray seeded = data.getAsJsonObject("documents").getAsJsonArray(String.valueOf(id));
        if (seeded != null) {
            for (JsonElement e : seeded) {
                JsonObject document = e.getAsJsonObject().deepCopy();
                // an S3 URI, which EECDocument's AmazonS3URI reads the bucket and key from
                document.addProperty("document_url", "s3://" + S3Api.BUCKET + "/" + document.remove("key").getAsString());
                documents.add(document);
            }
        }
        college.add("eec_documents", documents);
        return college;
    }

    private boolean submitted(Group g, int collegeId) {
        for (Application a : store.applications) {
            if (a.groupId == g.id && a.collegeId == collegeId && !a.cancelled) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject property(JsonObject college, String fieldId) {
        for (JsonElement e : college.getAsJsonArray("custom_properties")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(fieldId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A custom field's value as a number: "54%" gives 54. */
    private static double number(JsonObject property) {
        return Double.parseDouble(property.get("value").getAsString().replaceAll("[^0-9.\\-]", ""));
    }

    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** 422 {"error_message": message}: the shape College.addToShortList reads. */
    private static Reply errorMessage(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error_message", message);
        return new Reply(422, body);
    }

}
