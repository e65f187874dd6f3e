/*
 * Models one node in a tree of qualification categories deserialized from JSON. Each node may hold
 * child categories and flags that say which follow-up questions to ask once it is chosen: school
 * or college marks, medium of study, backlogs, test scores or a further subcategory. Selection
 * state lives on each node. Deselecting a node cascades down through its selected child, and
 * getSelectedSubcategory reads the choice back. A transient view holder can be attached so
 * blinkView reaches the row on screen. Two untagged flags track whether the children have been
 * fetched or are being fetched.
 */
package com.britelix.studyusa.models.studyusa;

import com.britelix.studyusa.viewholders.SCCategoryViewHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QualificationCategory {

    public static final String EXTRA_JLIST = "extraJlist";
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Nested object from the JSON. It is not linked to any parent node held in memory.
     */
    @Expose
    @SerializedName("root_category")
    private QualificationCategory rootCategory;


    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("selected")
    private boolean selected;

    @Expose
    @SerializedName("ask_school_marks")
    private boolean askSchoolMarks;
    @Expose
    @SerializedName("ask_college_marks")
    private boolean askCollegeMarks;

    @Expose
    @SerializedName("ask_college_medium")
    private boolean askCollegeMedium;

    @Expose
    @SerializedName("ask_backlogs")
    private boolean askBacklogs;

    @Expose
    @SerializedName("ask_undergrad_test_score")
    private boolean askUndergradTestScore;

    @Expose
    @SerializedName("ask_grad_test_score")
    private boolean askGradTestScore;

    /**
     * Defaults to true. With the class's implicit no-argument constructor, a missing JSON key
     * keeps that default. It is independent of isLeaf, which looks only at the actual list.
     */
    @Expose
    @SerializedName("has_subcategories")
    private boolean hasSubcategories = true;


    @Expose
    @SerializedName("sub_categories")
    private List<QualificationCategory> subCategories = null;

    public boolean isAskUndergradTestScore() {
        return askUndergradTestScore;
    }

    public void setAskUndergradTestScore(boolean askUndergradTestScore) {
        this.askUndergradTestScore = askUndergradTestScore;
    }

    public boolean isHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public QualificationCategory getRootCategory() {
        return rootCategory;
    }

    public void setRootCategory(QualificationCategory rootCategory) {
        this.rootCategory = rootCategory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * On deselect, only the first selected child is cleared, and that child's own
     * setSelected(false) repeats the step one level down. Deselection therefore follows a single
     * selected path to the bottom. Selecting a node never touches its children.
     */
    public void setSelected(boolean selected) {

        if (!selected && getSubCategories() != null) {
            for (QualificationCategory category : getSubCategories()) {
                if (category.isSelected()) {
                    category.setSelected(false);
                    break;
                }
            }
        }

        this.selected = selected;
    }

    public boolean isAskSchoolMarks() {
        return askSchoolMarks;
    }

    public void setAskSchoolMarks(boolean askSchoolMarks) {
        this.askSchoolMarks = askSchoolMarks;
    }

    public boolean isAskCollegeMedium() {
        return askCollegeMedium;
    }

    public void setAskCollegeMedium(boolean askCollegeMedium) {
        this.askCollegeMedium = askCollegeMedium;
    }

    public boolean isAskCollegeMarks() {
        return askCollegeMarks;
    }

    public void setAskCollegeMarks(boolean askCollegeMarks) {
        this.askCollegeMarks = askCollegeMarks;
    }

    public boolean isAskBacklogs() {
        return askBacklogs;
    }

    public void setAskBacklogs(boolean askBacklogs) {
        this.askBacklogs = askBacklogs;
    }

    public List<QualificationCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<QualificationCategory> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Returns the first selected child in list order, or null when there are no children or none
     * is selected.
     */
    public QualificationCategory getSelectedSubcategory() {
        if (getSubCategories() != null && getSubCategories().size() != 0) {
            for (QualificationCategory subCategory : getSubCategories()) {
                if (subCategory.isSelected())
                    return subCategory;
            }
        }

        return null;
    }

    public boolean isLeaf() {
        return getSubCategories() == null || getSubCategories().size() == 0;
    }

    @Expose
    @SerializedName("ask_subcategory")
    private boolean askSubcategory;

    public boolean isAskSubcategory() {
        return askSubcategory;
    }

    public void setAskSubcategory(boolean askSubcategory) {
        this.askSubcategory = askSubcategory;
    }

    /**
     * Matches a case-insensitive substring only if the caller passes the query already lowercased.
     * Example: name "Engineering" with query "eng" gives true. An empty query matches every name.
     */
    public boolean doesSatisfyQuery(String lowerCase) {
        return getName().toLowerCase().contains(lowerCase);
    }

    /**
     * Transient, so Gson ignores it. blinkView does nothing until a view holder is attached.
     */
    private transient SCCategoryViewHolder attachedSCCategoryViewHolder;

    public SCCategoryViewHolder getAttachedSCCategoryViewHolder() {
        return attachedSCCategoryViewHolder;
    }

    public void setAttachedSCCategoryViewHolder(SCCategoryViewHolder attachedSCCategoryViewHolder) {
        this.attachedSCCategoryViewHolder = attachedSCCategoryViewHolder;
    }

    public void blinkView() {
        if (attachedSCCategoryViewHolder != null)
            attachedSCCategoryViewHolder.blinkView(QualificationCategory.this);
    }

    /**
     * Neither this flag nor the one below is annotated or set from the children list. Callers
     * maintain both through the setters.
     */
    private boolean subcategoryListFetched;

    public boolean isSubcategoryListFetched() {
        return subcategoryListFetched;
    }

    public void setSubcategoryListFetched(boolean subcategoryListFetched) {
        this.subcategoryListFetched = subcategoryListFetched;
    }

    private boolean subcategoryRetrievalInProgress;

    public boolean isSubcategoryRetrievalInProgress() {
        return subcategoryRetrievalInProgress;
    }

    public void setSubcategoryRetrievalInProgress(boolean subcategoryRetrievalInProgress) {
        this.subcategoryRetrievalInProgress = subcategoryRetrievalInProgress;
    }

    public boolean isAskGradTestScore() {
        return askGradTestScore;
    }

    public void setAskGradTestScore(boolean askGradTestScore) {
        this.askGradTestScore = askGradTestScore;
    }
}
