package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.britelix.standin.Store.Application;
import com.britelix.standin.Store.Document;
import com.britelix.standin.Store.Group;
import com.britelix.standin.Store.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the qualification wizard's endpoints of the StudyUSA REST API (see StandInServer):
 * the current application group's metadata (which creates the group, and an anonymous id for a
 * caller with neither a session nor one), the category tree, one PUT per answer, the final upload
 * of all answers, the areas of interest and the reset. A group's answers live in Group.profile
 * under the names of models.studyusa.SuProfile, JSON null while unanswered, and come back in the
 * metadata, so a resumed wizard restores them.
 */
final class WizardApi {

    /** How many sub-areas of interest a group may select. */
    static final int MAX_SUB_AREAS = 3;

    /** SuProfile's answer keys; all start as JSON null. */
    private static final String[] ANSWERS = {"category", "school_medium_english", "college_medium_english",
            "sat_taken", "sat_verbal_score", "sat_quant_score", "act_taken", "act_total_score",
            "undergrad_test_planned", "undergrad_test_planned_month", "undergrad_test_planned_year",
            "gre_taken", "gre_verbal_score", "gre_quant_score", "gmat_taken", "gmat_total_score",
            "grad_test_planned", "grad_test_planned_month", "grad_test_planned_year",
            "ielts_taken", "ielts_score", "ielts_each_section_score_valid", "toefl_taken", "toefl_total_score",
            "pte_taken", "pte_total_score", "pte_score_type",
            "english_test_planned", "english_test_planned_month", "english_test_planned_year", "wes_taken",
            "twelfth_score", "twelfth_score_out_of", "twelfth_score_type",
            "college_score", "college_score_out_of", "college_score_type", "backlogs_count"};
    /** Answers kept as text (scores with decimals); the other non-boolean answers are integers. */
    private static final List<String> TEXT_ANSWERS = Arrays.asList("score", "score_out_of", "ielts_score",
            "twelfth_score", "twelfth_score_out_of", "college_score", "college_score_out_of");

    /** The range of each test score, lowest and highest. */
    private static final Map<String, int[]> SCORE_RANGES = new HashMap<>();
    static {
        for (String key : new String[]{"sat_verbal_score", "sat_quant_score", "gmat_total_score"}) {
            SCORE_RANGES.put(key, new int[]{200, 800});
        }
        SCORE_RANGES.put("act_total_score", new int[]{1, 36});
        SCORE_RANGES.put("gre_verbal_score", new int[]{130, 170});
        SCORE_RANGES.put("gre_quant_score", new int[]{130, 170});
        SCORE_RANGES.put("toefl_total_score", new int[]{0, 120});
        SCORE_RANGES.put("pte_total_score", new int[]{10, 90});
    }

    private final Store store;
    /** Per group: the chosen root category, the selected sub-areas of interest, the last screen. */
    private final Map<Integer, Integer> rootCategories = new HashMap<>();
    private final Map<Integer, List<Integer>> subAreas = new HashMap<>();
    private final Map<Integer, String> currentScreens = new HashMap<>();

    WizardApi(Store store) {
        this.store = store;
    }

    void register(StandInServer server) {
        server.on("GET", "application-groups/current/metadata.json", this::metadata);
        server.on("GET", "categories/{categoryId}/tree.json", this::categoryTree);
        server.on("PUT", "application-groups/{agId}/set-semester.json", this::setSemester);
        server.on("PUT", "application-groups/{agId}/set-category.json", this::setCategory);
        server.on("PUT", "application-groups/{agId}/set-final-category.json", this::setFinalCategory);
        server.on("PUT", "application-groups/{agId}/set-mediums.json", req -> answer(req, "school_medium_english", "college_medium_english"));
        server.on("PUT", "application-groups/{agId}/set-sat-taken.json", req -> taken(req, "sat_taken", "act_taken"));
        server.on("PUT", "application-groups/{agId}/set-act-taken.json", req -> taken(req, "act_taken", "sat_taken"));
        server.on("PUT", "application-groups/{agId}/set-no-undergrad-test-taken.json", req -> taken(req, null, "sat_taken", "act_taken"));
        server.on("PUT", "application-groups/{agId}/set-sat-score.json", req -> answer(req, "sat_verbal_score", "sat_quant_score"));
        server.on("PUT", "application-groups/{agId}/set-act-score.json", req -> answer(req, "act_total_score"));
        server.on("PUT", "application-groups/{agId}/set-undergrad-test-planning.json", req -> planning(req, "undergrad_test_planned"));
        server.on("PUT", "application-groups/{agId}/set-gre-taken.json", req -> taken(req, "gre_taken", "gmat_taken"));
        server.on("PUT", "application-groups/{agId}/set-gmat-taken.json", req -> taken(req, "gmat_taken", "gre_taken"));
        server.on("PUT", "application-groups/{agId}/set-no-grad-test-taken.json", req -> taken(req, null, "gre_taken", "gmat_taken"));
        server.on("PUT", "application-groups/{agId}/set-gre-score.json", req -> answer(req, "gre_verbal_score", "gre_quant_score"));
        server.on("PUT", "application-groups/{agId}/set-gmat-score.json", req -> answer(req, "gmat_total_score"));
        server.on("PUT", "application-groups/{agId}/set-grad-test-planning.json", req -> planning(req, "grad_test_planned"));
        server.on("PUT", "application-groups/{agId}/set-ielts-taken.json", req -> taken(req, "ielts_taken", "toefl_taken", "pte_taken"));
        server.on("PUT", "application-groups/{agId}/set-toefl-taken.json", req -> taken(req, "toefl_taken", "ielts_taken", "pte_taken"));
        server.on("PUT", "application-groups/{agId}/set-pte-taken.json", req -> taken(req, "pte_taken", "ielts_taken", "toefl_taken"));
        server.on("PUT", "application-groups/{agId}/set-no-english-test-taken.json", req -> taken(req, null, "ielts_taken", "toefl_taken", "pte_taken"));
        server.on("PUT", "application-groups/{agId}/set-ielts-score.json", this::setIeltsScore);
        server.on("PUT", "application-groups/{agId}/set-toefl-score.json", req -> answer(req, "toefl_total_score"));
        server.on("PUT", "application-groups/{agId}/set-pte-score.json", req -> answer(req, "pte_total_score"));
        server.on("PUT", "application-groups/{agId}/set-english-test-planning.json", req -> planning(req, "english_test_planned"));
        server.on("PUT", "application-groups/{agId}/set-wes-taken.json", req -> answer(req, "wes_taken"));
        server.on("PUT", "application-groups/{agId}/set-school-score.json", req -> score(req, "twelfth"));
        server.on("PUT", "application-groups/{agId}/set-college-score.json", req -> score(req, "college"));
        server.on("PUT", "application-groups/{agId}/set-backlogs.json", req -> answer(req, "backlogs_count"));
        server.on("GET", "application-groups/{agId}/categories/{categoryId}/su-area-of-interests.json", this::areasOfInterest);
        server.on("PUT", "application-groups/{agId}/set-selected-su-sub-area-of-interests.json", this::setSubAreas);
        server.on("PUT", "application-groups/{agId}/set-all-current-education-details.json", this::setAll);
        server.on("PUT", "application-groups/{agId}/reset.json", this::reset);
    }

    // GET application-groups/current/metadata.json: the caller's open group (created when there is
    // none) with everything the wizard chooses from. A caller with neither a session nor an
    // anonymous id gets a new anonymous id.
    private Reply metadata(Req req) {
        Session session = req.header("Authorization") != null ? store.requireSession(req) : null;
        Integer anonymous = session == null ? store.anonymousId(req) : null;
        JsonObject body = new JsonObject();
        if (session == null && anonymous == null) {
            if (req.header("X-Anonymous-User-Id") != null) {
                return Reply.error(401, "Unknown anonymous user.");
            }
            anonymous = store.nextId();
            store.anonymousIds.add(anonymous);
            body.addProperty("anonymous_user_id", anonymous);
        }
        Group g = openGroup(session, anonymous);
        if (g == null) {
            g = new Group();
            g.id = store.nextId();
            g.userId = session == null ? null : session.userId;
            g.anonymousId = anonymous;
            clear(g);
            store.groups.add(g);
        }

        body.add("application_group", groupJson(g));
        int master = 0, separate = 0, separateTypes = 0;
        for (JsonElement e : store.seed.getAsJsonArray("document_types")) {
            separateTypes += e.getAsJsonObject().get("user_document").getAsBoolean() ? 0 : 1;
        }
        for (Document d : store.documents) {
            if (session != null && d.userId == session.userId && "uploaded".equals(d.status)) {
                if (store.seedById("document_types", d.typeId).get("user_document").getAsBoolean()) {
                    master++;
                } else {
                    separate++;
                }
            }
        }
        body.addProperty("master_documents_uploaded", master);
        body.addProperty("document_types_uploaded", separate);
        body.addProperty("total_document_types_uploaded", separateTypes);
        body.addProperty("semester_year_selected", g.semesterId != null);
        body.addProperty("max_sa_sub_category_selection_count", MAX_SUB_AREAS);
        JsonArray semesters = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("semesters")) {
            JsonObject semester = e.getAsJsonObject().deepCopy();
            semester.addProperty("is_selected", g.semesterId != null && g.semesterId == semester.get("id").getAsInt());
            semesters.add(semester);
        }
        body.add("semesters", semesters);
        JsonArray categories = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            JsonObject category = categoryJson(e.getAsJsonObject(), 0);
            category.addProperty("selected", category.get("id").getAsInt() == rootCategory(g));
            categories.add(category);
        }
        body.add("categories", categories);
        body.add("score_types", store.seed.get("score_types").deepCopy());
        body.add("pte_score_types", new JsonArray());
        JsonArray selected = new JsonArray();
        for (JsonObject subArea : subAreasOf(rootCategory(g))) {
            if (subAreas.get(g.id).contains(subArea.get("id").getAsInt())) {
                selected.add(subArea);
            }
        }
        body.add("sub_area_of_interests", selected);
        return withNulls(Reply.ok(body));
    }

    // GET categories/{categoryId}/tree.json: the category with its subcategories, all levels; those
    // on the way to the stream of the caller's open group are marked selected
    private Reply categoryTree(Req req) {
        JsonObject category = findCategory(req.pathInt("categoryId"));
        if (category == null) {
            return Reply.error(404, "Category not found.");
        }
        JsonObject tree = categoryJson(category, Integer.MAX_VALUE);
        Group g = openGroup(store.session(req), store.anonymousId(req));
        JsonElement stream = g == null ? JsonNull.INSTANCE : g.profile.get("category");
        if (!stream.isJsonNull()) {
            markSelected(tree, stream.getAsJsonObject().get("id").getAsInt());
        }
        return Reply.ok(tree);
    }

    // PUT set-semester.json: sa_semester_id
    private Reply setSemester(Req req) {
        Group g = store.group(req);
        int semesterId = req.intParam("sa_semester_id", 0);
        if (store.seedById("semesters", semesterId) == null) {
            return invalid("sa_semester_id", "is not a semester on offer");
        }
        g.semesterId = semesterId;
        return saved(req, g);
    }

    // PUT set-category.json: category_id, a root category (which starts the stream over when it
    // changes) or a category under the chosen root on the way to the stream
    private Reply setCategory(Req req) {
        Group g = store.group(req);
        int categoryId = req.intParam("category_id", 0);
        if (store.seedById("categories", categoryId) != null) {
            if (categoryId != rootCategory(g)) {
                rootCategories.put(g.id, categoryId);
                g.profile.add("category", JsonNull.INSTANCE);
                subAreas.put(g.id, new ArrayList<Integer>());
            }
        } else if (rootOf(categoryId) == null || rootOf(categoryId) != rootCategory(g)) {
            return invalid("category_id", "is not under the chosen education");
        }
        return saved(req, g);
    }

    // PUT set-final-category.json: category_id, the stream: a category without subcategories under
    // the chosen root
    private Reply setFinalCategory(Req req) {
        Group g = store.group(req);
        int categoryId = req.intParam("category_id", 0);
        JsonObject category = findCategory(categoryId);
        if (category == null || rootOf(categoryId) == null || rootOf(categoryId) != rootCategory(g)
                || category.getAsJsonArray("sub_categories").size() > 0) {
            return invalid("category_id", "is not a stream of the chosen education");
        }
        g.profile.add("category", streamJson(category));
        return saved(req, g);
    }

    // PUT set-{exam}-taken.json / set-no-{tests}-taken.json: the exam taken (the request may say
    // "false" under its name), the others of its kind not taken
    private Reply taken(Req req, String exam, String... others) {
        Group g = store.group(req);
        boolean taken = exam != null && !"false".equals(req.text(exam));
        if (exam != null) {
            g.profile.addProperty(exam, taken);
        }
        for (String other : others) {
            if (taken || exam == null) {
                g.profile.addProperty(other, false);
            }
        }
        return saved(req, g);
    }

    // PUT set-{undergrad,grad,english}-test-planning.json: {key}, and {key}_month, {key}_year when
    // planned
    private Reply planning(Req req, String key) {
        Group g = store.group(req);
        boolean planned = bool(req, key);
        g.profile.addProperty(key, planned);
        if (planned) {
            int month = req.intParam(key + "_month", 0);
            int year = req.intParam(key + "_year", 0);
            if (month < 1 || month > 12 || year < 2000) {
                return invalid(key + "_month", "and year must name the planned month");
            }
            g.profile.addProperty(key + "_month", month);
            g.profile.addProperty(key + "_year", year);
        } else {
            g.profile.add(key + "_month", JsonNull.INSTANCE);
            g.profile.add(key + "_year", JsonNull.INSTANCE);
        }
        return saved(req, g);
    }

    // PUT set-ielts-score.json: taken, and score and each_section_score_valid when taken
    private Reply setIeltsScore(Req req) {
        Group g = store.group(req);
        boolean taken = bool(req, "taken");
        g.profile.addProperty("ielts_taken", taken);
        if (taken) {
            g.profile.add("ielts_score", value(req, "score"));
            g.profile.addProperty("ielts_each_section_score_valid", bool(req, "each_section_score_valid"));
        }
        return saved(req, g);
    }

    // PUT set-{school,college}-score.json: score_type_id, score, score_out_of
    private Reply score(Req req, String prefix) {
        Group g = store.group(req);
        JsonObject type = store.seedById("score_types", req.intParam("score_type_id", 0));
        if (type == null) {
            return invalid("score_type_id", "is not a score type");
        }
        g.profile.add(prefix + "_score_type", type.deepCopy());
        g.profile.add(prefix + "_score", value(req, "score"));
        g.profile.add(prefix + "_score_out_of", value(req, "score_out_of"));
        return saved(req, g);
    }

    // PUT: the named answers present in the request
    private Reply answer(Req req, String... keys) {
        Group g = store.group(req);
        for (String key : keys) {
            if (req.param(key) != null) {
                g.profile.add(key, value(req, key));
            }
        }
        return saved(req, g);
    }

    // GET application-groups/{agId}/categories/{categoryId}/su-area-of-interests.json: the areas
    // of interest of the stream's education, the group's selections marked
    private Reply areasOfInterest(Req req) {
        Group g = store.group(req);
        Integer root = rootOf(req.pathInt("categoryId"));
        if (root == null) {
            return Reply.error(404, "Category not found.");
        }
        JsonArray areas = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("areas_of_interest")) {
            JsonObject seedArea = e.getAsJsonObject();
            if (!seedArea.getAsJsonArray("category_ids").contains(new JsonPrimitive(root))) {
                continue;
            }
            JsonObject area = new JsonObject();
            area.add("id", seedArea.get("id"));
            area.add("name", seedArea.get("name"));
            JsonArray list = new JsonArray();
            for (JsonElement s : seedArea.getAsJsonArray("sub_area_of_interests")) {
                JsonObject subArea = s.getAsJsonObject().deepCopy();
                subArea.addProperty("is_selected", subAreas.get(g.id).contains(subArea.get("id").getAsInt()));
                list.add(subArea);
            }
            area.add("sub_area_of_interests", list);
            areas.add(area);
        }
        return Reply.ok(areas);
    }

    // PUT set-selected-su-sub-area-of-interests.json: su_sub_area_of_interest_ids[], at most
    // MAX_SUB_AREAS of the chosen education's sub-areas
    private Reply setSubAreas(Req req) {
        Group g = store.group(req);
        List<Integer> known = new ArrayList<>();
        for (JsonObject subArea : subAreasOf(rootCategory(g))) {
            known.add(subArea.get("id").getAsInt());
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : req.params("su_sub_area_of_interest_ids[]")) {
            try {
                if (known.contains(Integer.valueOf(id.trim())) && !ids.contains(Integer.valueOf(id.trim()))) {
                    ids.add(Integer.valueOf(id.trim()));
                    continue;
                }
            } catch (NumberFormatException e) {
                // reported below
            }
            return invalid("su_sub_area_of_interest_ids", id + " is not an area of interest of the chosen education");
        }
        if (ids.size() > MAX_SUB_AREAS) {
            return invalid("su_sub_area_of_interest_ids", "at most " + MAX_SUB_AREAS + " may be selected");
        }
        subAreas.put(g.id, ids);
        return saved(req, g);
    }

    // PUT set-all-current-education-details.json: every answer at once (as the steps name them,
    // with sa_semester_id, final_category_id and {college,twelfth}_score_type_id), the chosen
    // sub-areas as sa_course_sub_category_ids[] kept with them; completes the form
    private Reply setAll(Req req) {
        Group g = store.group(req);
        Reply semester = req.param("sa_semester_id") != null ? setSemester(req) : null;
        if (semester != null && semester.status != 200) {
            return semester;
        }
        if (g.semesterId == null || rootCategory(g) == 0) {
            return invalid("sa_semester_id", "and the current education must be chosen first");
        }
        for (String key : ANSWERS) {
            if (req.param(key) != null) {
                g.profile.add(key, value(req, key));
            }
        }
        JsonArray subCategoryIds = new JsonArray();
        for (String id : req.params("sa_course_sub_category_ids[]")) {
            subCategoryIds.add(id);
        }
        if (subCategoryIds.size() > 0) {
            g.profile.add("sa_course_sub_category_ids", subCategoryIds);
        }
        for (String prefix : new String[]{"college", "twelfth"}) {
            if (req.param(prefix + "_score_type_id") != null) {
                JsonObject type = store.seedById("score_types", req.intParam(prefix + "_score_type_id", 0));
                if (type == null) {
                    return invalid(prefix + "_score_type_id", "is not a score type");
                }
                g.profile.add(prefix + "_score_type", type.deepCopy());
            }
        }
        if (req.param("final_category_id") != null) {
            JsonObject category = findCategory(req.intParam("final_category_id", 0));
            if (category == null || rootOf(category.get("id").getAsInt()) != rootCategory(g)) {
                return invalid("final_category_id", "is not a stream of the chosen education");
            }
            g.profile.add("category", streamJson(category));
        }
        g.formCompleted = true;
        return withNulls(Reply.ok(groupJson(g)));
    }

    // PUT reset.json: forgets every answer of an unsubmitted group
    private Reply reset(Req req) {
        Group g = store.group(req);
        if (g.submitted) {
            return Reply.error(422, "This application group has already been submitted.");
        }
        clear(g);
        return withNulls(Reply.ok(groupJson(g)));
    }

    // ---- helpers ----


    /** The caller's latest group not yet submitted, or null. */
    private Group openGroup(Session session, Integer anonymous) {
        Group open = null;
        for (Group g : store.groups) {
            if ((session != null ? g.userId != null && g.userId == session.userId : anonymous != null && anonymous.equals(g.anonymousId))
                    && !g.submitted) {
                open = g;
            }
        }
        return open;
    }

    /** Marks the subcategories on the way down to the category selected; true when it is below. */
    private static boolean markSelected(JsonObject category, int id) {
        if (category.get("id").getAsInt() == id) {
            return true;
        }
        for (JsonElement e : category.getAsJsonArray("sub_categories")) {
            if (markSelected(e.getAsJsonObject(), id)) {
                e.getAsJsonObject().addProperty("selected", true);
                return true;
            }
        }
        return false;
    }

    private void clear(Group g) {
        for (String key : ANSWERS) {
            g.profile.add(key, JsonNull.INSTANCE);
        }
        g.semesterId = null;
        g.formCompleted = false;
        rootCategories.remove(g.id);
        subAreas.put(g.id, new ArrayList<Integer>());
        currentScreens.remove(g.id);
    }

    /** Records the screen the app says it is on, and answers with the group. */
    private Reply saved(Req req, Group g) {
        if (req.param("current_screen") != null) {
            currentScreens.put(g.id, req.text("current_screen"));
        }
        return withNulls(Reply.ok(groupJson(g)));
    }

    private int rootCategory(Group g) {
        Integer root = rootCategories.get(g.id);
        return root == null ? 0 : root;
    }

    /** models.studyusa.ApplicationGroup */
    private JsonObject groupJson(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("submitted", g.submitted);
        o.addProperty("submitted_at", Store.display(g.submittedAt));
        o.addProperty("current_screen", currentScreens.get(g.id));
        o.addProperty("shortlisted_colleges_count", g.colleges.size());
        JsonObject semester = g.semesterId == null ? null : store.seedById("semesters", g.semesterId);
        o.addProperty("year", semester == null ? 0 : semester.get("year").getAsInt());
        o.add("semester", semester == null ? JsonNull.INSTANCE : semester.deepCopy());
        JsonObject profile = g.profile.deepCopy();
        profile.addProperty("school_medium_english_selected", !profile.get("school_medium_english").isJsonNull());
        profile.addProperty("college_medium_english_selected", !profile.get("college_medium_english").isJsonNull());
        profile.addProperty("show_current_education_summary", g.formCompleted);
        for (String test : new String[]{"sat", "gre"}) {
            JsonElement verbal = profile.get(test + "_verbal_score");
            JsonElement quant = profile.get(test + "_quant_score");
            profile.add(test + "_total_score", verbal.isJsonNull() || quant.isJsonNull() ? JsonNull.INSTANCE
                    : new JsonPrimitive(verbal.getAsInt() + quant.getAsInt()));
        }
        o.add("profile", profile);
        o.addProperty("form_completed", g.formCompleted);
        int submittedApplications = 0;
        for (Application a : store.applications) {
            submittedApplications += a.groupId == g.id ? 1 : 0;
        }
        o.addProperty("submitted_applications_count", submittedApplications);
        return o;
    }

    /** models.studyusa.QualificationCategory, with `depth` levels of subcategories. */
    private static JsonObject categoryJson(JsonObject seedCategory, int depth) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : seedCategory.entrySet()) {
            if (!entry.getKey().equals("sub_categories")) {
                o.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        JsonArray subCategories = seedCategory.getAsJsonArray("sub_categories");
        o.addProperty("has_subcategories", subCategories.size() > 0);
        if (depth > 0) {
            JsonArray list = new JsonArray();
            for (JsonElement e : subCategories) {
                list.add(categoryJson(e.getAsJsonObject(), depth - 1));
            }
            o.add("sub_categories", list);
        }
        return o;
    }

    /**
     * The stream as SuProfile's category: with its root_category, whose tree is marked selected on
     * the way down to the stream.
     */
    private JsonObject streamJson(JsonObject category) {
        int id = category.get("id").getAsInt();
        JsonObject root = categoryJson(pathTo(id).get(0), Integer.MAX_VALUE);
        markSelected(root, id);
        JsonObject stream = categoryJson(category, 0);
        stream.add("root_category", root);
        return stream;
    }

    private JsonObject findCategory(int id) {
        List<JsonObject> path = pathTo(id);
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The id of the root category above (or being) the category, or null when there is none. */
    private Integer rootOf(int id) {
        List<JsonObject> path = pathTo(id);
        return path.isEmpty() ? null : path.get(0).get("id").getAsInt();
    }

    private List<JsonObject> pathTo(int id) {
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            List<JsonObject> path = pathTo(e.getAsJsonObject(), id);
            if (path != null) {
                return path;
            }
        }
        return Collections.emptyList();
    }

    private static List<JsonObject> pathTo(JsonObject category, int id) {
        if (category.get("id").getAsInt() == id) {
            List<JsonObject> path = new ArrayList<>();
            path.add(category);
            return path;
        }
        for (JsonElement e : category.getAsJsonArray("sub_categories")) {
            List<JsonObject> path = pathTo(e.getAsJsonObject(), id);
            if (path != null) {
                path.add(0, category);
                return path;
            }
        }
        return null;
    }

    /** models.collegesearch.AreaOfInterest.SubAreaOfInterest of the root category's areas. */
    private List<JsonObject> subAreasOf(int root) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("areas_of_interest")) {
            if (e.getAsJsonObject().getAsJsonArray("category_ids").contains(new JsonPrimitive(root))) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sub_area_of_interests")) {
                    JsonObject subArea = s.getAsJsonObject().deepCopy();
                    subArea.addProperty("is_selected", true);
                    list.add(subArea);
                }
            }
        }
        return list;
    }

    private static boolean bool(Req req, String key) {
        String text = req.text(key);
        if (!text.equals("true") && !text.equals("false")) {
            throw new Reply.Failure(invalid(key, "must be true or false"));
        }
        return Boolean.parseBoolean(text);
    }

    /** An answer as the profile keeps it: true/false, an integer, or text; 422 when malformed or a score out of range. */
    private static JsonElement value(Req req, String key) {
        String text = req.text(key);
        if (key.endsWith("_taken") || key.endsWith("_planned") || key.endsWith("_english") || key.endsWith("_valid")) {
            return new JsonPrimitive(bool(req, key));
        }
        try {
            if (TEXT_ANSWERS.contains(key)) {
                Double.parseDouble(text);
                return new JsonPrimitive(text);
            }
            int number = Integer.parseInt(text);
            int[] range = SCORE_RANGES.get(key);
            if (range != null && (number < range[0] || number > range[1])) {
                throw new Reply.Failure(invalid(key, "must be from " + range[0] + " to " + range[1]));
            }
            return new JsonPrimitive(number);
        } catch (NumberFormatException e) {
            throw new Reply.Failure(invalid(key, "is not a number"));
        }
    }

    /** Unanswered questions go out as JSON null: the wizard reads a missing answer as an error. */
    private static Reply withNulls(Reply reply) {
        reply.nulls = true;
        return reply;
    }

    private static Reply invalid(String field, String message) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        errors.put(field, Collections.singletonList(message));
        return Reply.invalid(errors);
    }
}
