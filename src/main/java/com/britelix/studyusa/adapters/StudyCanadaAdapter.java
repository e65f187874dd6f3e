/*
 * Turns CommonRecyclerItem entries into list rows by pairing each item view type with a layout and
 * a view holder class, on top of MasterAdapter. Creation and binding both defer to the base first.
 * onCreateViewHolder keeps the base's holder whenever it is non-null, and onBindViewHolder stops
 * when onMasterBindViewHolder reports the position handled. Only after that does each method walk
 * its own if-else chain of ItemType checks, where the first match wins. Binding casts the holder
 * to the class chosen at creation for the same type, so both chains must name the same class for
 * every type they share.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.ScScoreTypeViewHolder;
import com.britelix.studyusa.viewholders.AppShowStatusViewHolder;
import com.britelix.studyusa.viewholders.AppStatusLogViewHolder;
import com.britelix.studyusa.viewholders.CSCollegeViewHolder;
import com.britelix.studyusa.viewholders.CSCourseViewHolder;
import com.britelix.studyusa.viewholders.CSThumbViewHolder;
import com.britelix.studyusa.viewholders.CancelApplicationViewHolder;
import com.britelix.studyusa.viewholders.CollegeListCourseViewHolder;
import com.britelix.studyusa.viewholders.CollegelistBottomPaddingViewHolder;
import com.britelix.studyusa.viewholders.CollegelistCollegeTopViewHolder;
import com.britelix.studyusa.viewholders.CollegelistContentViewHolder;
import com.britelix.studyusa.viewholders.CollegereviewAddMoreViewHolder;
import com.britelix.studyusa.viewholders.CollegereviewCollegeViewHolder;
import com.britelix.studyusa.viewholders.CourierAddressViewHolder;
import com.britelix.studyusa.viewholders.CoursePriorityViewHolder;
import com.britelix.studyusa.viewholders.ExpandableAreaOfInterestViewHolder;
import com.britelix.studyusa.viewholders.FailedCriteriaViewHolder;
import com.britelix.studyusa.viewholders.FnlreviewCollegeViewHolder;
import com.britelix.studyusa.viewholders.FnlreviewCourse;
import com.britelix.studyusa.viewholders.FnlreviewDocViewHolder;
import com.britelix.studyusa.viewholders.FnlreviewDocumentsCard;
import com.britelix.studyusa.viewholders.FnlreviewHeader;
import com.britelix.studyusa.viewholders.FnlreviewSemesterCardViewHolder;
import com.britelix.studyusa.viewholders.MyApplicationViewHolder;
import com.britelix.studyusa.viewholders.PTEScoreTypeViewHolder;
import com.britelix.studyusa.viewholders.ReviewCollegeViewHolder;
import com.britelix.studyusa.viewholders.ReviewCollegeWithOutCourseViewHolder;
import com.britelix.studyusa.viewholders.ReviewCourseViewHolder;
import com.britelix.studyusa.viewholders.SCCategoryViewHolder;
import com.britelix.studyusa.viewholders.SCCourseSelectionViewHolder;
import com.britelix.studyusa.viewholders.SCDocumentFileViewHolder;
import com.britelix.studyusa.viewholders.SCRootcategoryViewHolder;
import com.britelix.studyusa.viewholders.SCSemesterViewHolder;
import com.britelix.studyusa.viewholders.SUDocumentTypeViewHolder;
import com.britelix.studyusa.viewholders.ScoreValueViewHolder;
import com.britelix.studyusa.viewholders.SubareaOfInterestViewHolder;

import java.util.List;

/**
 * Declares no fields of its own. Every branch reads the context and recyclerItems inherited from
 * MasterAdapter and builds views through the inherited generateRootView.
 */
public class StudyCanadaAdapter extends MasterAdapter {

    /**
     * Hands both arguments straight to MasterAdapter and sets up nothing else, so any state this
     * adapter reads later lives in the base.
     */
    public StudyCanadaAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }
    /**
     * Picks a layout and a holder class for viewType. A holder the base already built is returned
     * untouched; otherwise the chain below inflates a layout through generateRootView and wraps it
     * in the matching holder. Some layouts serve several types: vh_sc_selection_item backs four
     * selection types, and vh_review_college backs two review types with different holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base gets the first try, so a branch added below for a type the base already builds
        // is never reached.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A null here means the base does not build this type, and that is the only case that
        // reaches the chain below.
        if (holder != null) {
            return holder;
        }
        // Stays null when no branch below accepts viewType, and that null is what the method then
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        // Branches are tested from top to bottom. The first ItemType whose matches accepts
        // viewType decides both the layout and the holder, and later branches are not checked.
        if (CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_document_type, parent);
            // The SC_DOCUMENT_TYPE bind branch casts to SUDocumentTypeViewHolder. If a different
            // class is chosen here, the cast there must change with it, or binding throws a
            // ClassCastException.
            viewHolder = new SUDocumentTypeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_document_file, parent);
            viewHolder = new SCDocumentFileViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_SEMESTER.matches(viewType)) {
            // vh_sc_selection_item is inflated for SC_SEMESTER, SC_ROOT_CATEGORY, SC_CATEGORY and
            // SC_FULL_SCREEN_CATEGORY. An edit to that layout therefore reaches all three holder
            // classes built on it.
            View view = generateRootView(R.layout.vh_sc_selection_item, parent);
            viewHolder = new SCSemesterViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_ROOT_CATEGORY.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_selection_item, parent);
            viewHolder = new SCRootcategoryViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_CATEGORY.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_selection_item, parent);
            viewHolder = new SCCategoryViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_FULL_SCREEN_CATEGORY.matches(viewType)) {
            // Full-screen category items reuse both the layout and the holder class of
            // SC_CATEGORY. onBindViewHolder has no SC_FULL_SCREEN_CATEGORY branch, so these
            // holders are bound only if onMasterBindViewHolder handles them.
            View view = generateRootView(R.layout.vh_sc_selection_item, parent);
            viewHolder = new SCCategoryViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_SCORE_TYPE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_score_type, parent);
            // ScScoreTypeViewHolder is imported from the utilities package rather than from
            // viewholders. The SC_SCORE_TYPE bind branch casts to that same class.
            viewHolder = new ScScoreTypeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_review_college, parent);
            // This type and SC_REVIEW_COLLEGE_NO_COURSE inflate the same vh_review_college layout,
            // and only the holder class differs. The two rows start from the same views but are
            // bound by different holder classes.
            viewHolder = new ReviewCollegeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE_NO_COURSE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_review_college, parent);
            // ReviewCollegeWithOutCourseViewHolder is built on the same view tree as
            // ReviewCollegeViewHolder, so changes to vh_review_college must suit both classes.
            viewHolder = new ReviewCollegeWithOutCourseViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COURSE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_review_course, parent);
            viewHolder = new ReviewCourseViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_COURSE_SELECTION.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sc_course_selection_tile, parent);
            viewHolder = new SCCourseSelectionViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.APP_SHOW_STATUS.matches(viewType)) {
            View view = generateRootView(R.layout.vh_application_show_status, parent);
            viewHolder = new AppShowStatusViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.CS_COLLEGE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_cs_college, parent);
            // CS_COLLEGE, CS_COURSE and CS_THUMB_MINI_IMAGE each get their own layout and holder.
            // Their bind branches cast to the same three classes.
            viewHolder = new CSCollegeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.CS_COURSE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_cs_course, parent);
            viewHolder = new CSCourseViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_cs_mini_thumb, parent);
            viewHolder = new CSThumbViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.APP_STATUS_LOG.matches(viewType)) {
            View view = generateRootView(R.layout.vh_app_status_log, parent);
            viewHolder = new AppStatusLogViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_SEMESTER_CARD.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_semester_card, parent);
            // The six FNL_REVIEW branches each inflate a layout of their own. FnlreviewHeader,
            // FnlreviewCourse and FnlreviewDocumentsCard are holder classes as well, and the bind
            // chain casts to these exact names.
            viewHolder = new FnlreviewSemesterCardViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_HEADER.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_header, parent);
            viewHolder = new FnlreviewHeader(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_COLLEGE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_college, parent);
            viewHolder = new FnlreviewCollegeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_COURSE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_course, parent);
            viewHolder = new FnlreviewCourse(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_DOCUMENT_CARD.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_documents_card, parent);
            viewHolder = new FnlreviewDocumentsCard(view);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_DOC.matches(viewType)) {
            View view = generateRootView(R.layout.vh_fnlreview_doc, parent);
            viewHolder = new FnlreviewDocViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.FAILED_CRITARIA.matches(viewType)) {
            View view = generateRootView(R.layout.vh_failedcraitaria, parent);
            viewHolder = new FailedCriteriaViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SA_CATEGORY.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sa_expandable_category, parent);
            // SA_CATEGORY and SA_SUB_CATEGORY use separate layouts and holders, and both have a
            // bind branch that casts to the class created here.
            viewHolder = new ExpandableAreaOfInterestViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SA_SUB_CATEGORY.matches(viewType)) {
            View view = generateRootView(R.layout.vh_sa_subcategory, parent);
            viewHolder = new SubareaOfInterestViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SC_COURSE_PRIORITY.matches(viewType)) {
            View view = generateRootView(R.layout.vh_course_priority_one, parent);
            viewHolder = new CoursePriorityViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.FULL_DIVIDER.matches(viewType)) {
            View view = generateRootView(R.layout.vh_full_divider, parent);
            viewHolder = new FullDividerViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGELIST_CONTENT_HOLDER.matches(viewType)) {
            View view = generateRootView(R.layout.vh_collegelist_content_holder, parent);
            // Creation tests COLLEGELIST_CONTENT_HOLDER before COLLEGELIST_COLLEGE_TOP, while the
            // bind chain tests them in the reverse order. Each chain stops at its own first match.
            viewHolder = new CollegelistContentViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGELIST_COLLEGE_TOP.matches(viewType)) {
            View view = generateRootView(R.layout.vh_collegelist_college_top, parent);
            viewHolder = new CollegelistCollegeTopViewHolder(view);
        }

        else if (CommonRecyclerItem.ItemType.COLLEGELIST_COURSE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_collegelist_course, parent);
            viewHolder = new CollegeListCourseViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGELIST_BOTTOM_PADDING.matches(viewType)) {
            View view = generateRootView(R.layout.vh_college_list_bottom_padding, parent);
            viewHolder = new CollegelistBottomPaddingViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGEREVIEW_COLLEGE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_collegereview_college, parent);
            viewHolder = new CollegereviewCollegeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGEREVIEW_ADD_MORE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_collegereview_add_more, parent);
            viewHolder = new CollegereviewAddMoreViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.COURIER_ADDRESS.matches(viewType)) {
            View view = generateRootView(R.layout.vh_courier_address, parent);
            viewHolder = new CourierAddressViewHolder(view);
        }

        else if (CommonRecyclerItem.ItemType.MYAPPTEXT.matches(viewType)) {
            // MYAPPTEXT has a creation branch but no branch in onBindViewHolder. Any binding for
            // it has to come from onMasterBindViewHolder.
            View view = generateRootView(R.layout.vh_myapplication_card, parent);
            viewHolder = new MyApplicationViewHolder(view);
        }

        else if (CommonRecyclerItem.ItemType.CANCELAPP.matches(viewType)) {
            View view = generateRootView(R.layout.vh_cancel_button, parent);
            viewHolder = new CancelApplicationViewHolder(view);
        }

        else if (CommonRecyclerItem.ItemType.PTE_SCORE_TYPE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_pte_score_type, parent);
            viewHolder = new PTEScoreTypeViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SCORE_VALUE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_score_value, parent);
            // SCORE_VALUE pairs vh_score_value with ScoreValueViewHolder, the same pairing
            // SuccessAdapter uses, so that layout and holder are shared by both adapters.
            viewHolder = new ScoreValueViewHolder(view);
        }
        // Returns null when neither the base nor any branch above accepts viewType. Each new type
        // needs a branch here and, unless the base binds it, a matching branch in
        // onBindViewHolder.
        return viewHolder;
    }

    /**
     * When onMasterBindViewHolder returns true, the base adapter has handled the position and
     * nothing below runs. Otherwise the item's view type picks a branch, and that branch casts the
     * holder to the class chosen for the same type in onCreateViewHolder. These types are created
     * above but have no branch here: SC_FULL_SCREEN_CATEGORY, FULL_DIVIDER,
     * COLLEGELIST_BOTTOM_PADDING and MYAPPTEXT.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (super.onMasterBindViewHolder(holder, position)) { return; }
        // The type is read again from the position, not taken from the holder. RecyclerView reuses
        // a holder only for items of the view type it was created with. So, as long as
        // recyclerItems stays in step with what RecyclerView has been told, the cast in each
        // branch receives the class chosen in onCreateViewHolder.
        int viewType = getItemViewType(position);
        // Every branch does the same three steps: cast the holder, fetch the item at position from
        // recyclerItems, then call bindCRItem with the inherited context and that item.
        if (CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE.matches(viewType)) {
            SUDocumentTypeViewHolder viewHolder = (SUDocumentTypeViewHolder) holder;
            // position comes from RecyclerView and indexes recyclerItems directly, so the list
            // must hold at least position + 1 items. For example, position 3 needs a size of 4 or
            // more, or List.get throws IndexOutOfBoundsException.
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE.matches(viewType)) {
            SCDocumentFileViewHolder viewHolder = (SCDocumentFileViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_SEMESTER.matches(viewType)) {
            // SC_SEMESTER, SC_ROOT_CATEGORY and SC_CATEGORY share one layout, but each bind branch
            // casts to its own holder class. The class picked at creation is what decides how a
            // selection row is bound.
            SCSemesterViewHolder viewHolder = (SCSemesterViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_ROOT_CATEGORY.matches(viewType)) {
            SCRootcategoryViewHolder viewHolder = (SCRootcategoryViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_CATEGORY.matches(viewType)) {
            SCCategoryViewHolder viewHolder = (SCCategoryViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_SCORE_TYPE.matches(viewType)) {
            ScScoreTypeViewHolder viewHolder = (ScScoreTypeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE.matches(viewType)) {
            ReviewCollegeViewHolder viewHolder = (ReviewCollegeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE_NO_COURSE.matches(viewType)) {
            // This holder shares its layout with the previous branch's holder. The cast here must
            // still name the class created for SC_REVIEW_COLLEGE_NO_COURSE, not
            // ReviewCollegeViewHolder.
            ReviewCollegeWithOutCourseViewHolder viewHolder = (ReviewCollegeWithOutCourseViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_REVIEW_COURSE.matches(viewType)) {
            ReviewCourseViewHolder viewHolder = (ReviewCourseViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_COURSE_SELECTION.matches(viewType)) {
            SCCourseSelectionViewHolder viewHolder = (SCCourseSelectionViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.APP_SHOW_STATUS.matches(viewType)) {
            AppShowStatusViewHolder viewHolder = (AppShowStatusViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.CS_COLLEGE.matches(viewType)) {
            CSCollegeViewHolder viewHolder = (CSCollegeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.CS_COURSE.matches(viewType)) {
            CSCourseViewHolder viewHolder = (CSCourseViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE.matches(viewType)) {
            CSThumbViewHolder viewHolder = (CSThumbViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.APP_STATUS_LOG.matches(viewType)) {
            AppStatusLogViewHolder viewHolder = (AppStatusLogViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_SEMESTER_CARD.matches(viewType)) {
            FnlreviewSemesterCardViewHolder viewHolder = (FnlreviewSemesterCardViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_HEADER.matches(viewType)) {
            FnlreviewHeader viewHolder = (FnlreviewHeader) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_COLLEGE.matches(viewType)) {
            FnlreviewCollegeViewHolder viewHolder = (FnlreviewCollegeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_COURSE.matches(viewType)) {
            FnlreviewCourse viewHolder = (FnlreviewCourse) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_DOCUMENT_CARD.matches(viewType)) {
            FnlreviewDocumentsCard viewHolder = (FnlreviewDocumentsCard) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FNL_REVIEW_DOC.matches(viewType)) {
            FnlreviewDocViewHolder viewHolder = (FnlreviewDocViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.FAILED_CRITARIA.matches(viewType)) {
            FailedCriteriaViewHolder viewHolder = (FailedCriteriaViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SA_CATEGORY.matches(viewType)) {
            ExpandableAreaOfInterestViewHolder viewHolder = (ExpandableAreaOfInterestViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SA_SUB_CATEGORY.matches(viewType)) {
            SubareaOfInterestViewHolder viewHolder = (SubareaOfInterestViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SC_COURSE_PRIORITY.matches(viewType)) {
            CoursePriorityViewHolder viewHolder = (CoursePriorityViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }

        else if (CommonRecyclerItem.ItemType.COLLEGELIST_COLLEGE_TOP.matches(viewType)) {
            // Tested here before COLLEGELIST_CONTENT_HOLDER. Each branch still casts to the class
            // created for its own type.
            CollegelistCollegeTopViewHolder viewHolder = (CollegelistCollegeTopViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }

        else if (CommonRecyclerItem.ItemType.COLLEGELIST_CONTENT_HOLDER.matches(viewType)) {
            CollegelistContentViewHolder viewHolder = (CollegelistContentViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGELIST_COURSE.matches(viewType)) {
            CollegeListCourseViewHolder viewHolder = (CollegeListCourseViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGEREVIEW_COLLEGE.matches(viewType)) {
            CollegereviewCollegeViewHolder viewHolder = (CollegereviewCollegeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.COLLEGEREVIEW_ADD_MORE.matches(viewType)) {
            CollegereviewAddMoreViewHolder viewHolder = (CollegereviewAddMoreViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.COURIER_ADDRESS.matches(viewType)) {
            CourierAddressViewHolder viewHolder = (CourierAddressViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.CANCELAPP.matches(viewType)) {
            CancelApplicationViewHolder viewHolder = (CancelApplicationViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }

        else if (CommonRecyclerItem.ItemType.PTE_SCORE_TYPE.matches(viewType)) {
            PTEScoreTypeViewHolder viewHolder = (PTEScoreTypeViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SCORE_VALUE.matches(viewType)) {
            ScoreValueViewHolder viewHolder = (ScoreValueViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
    }
}
