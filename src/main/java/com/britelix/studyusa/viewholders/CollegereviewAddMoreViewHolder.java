/*
 * Shows the "add more" row of the college review list. It reads the review activity from the bound
 * item and works out how many colleges can still be added: a fixed allowance minus the shortlist
 * size. It then either hides the row or shows a count message with a button that calls back into
 * that activity. The activity is kept in a field so the click listener can reach it after binding
 * returns.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.CollegeListReviewActivity;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CollegereviewAddMoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.tv_add_more_text)
    TextView tvAddMoreText;
    @BindView(R.id.tv_btn_add_more)
    TextView tvBtnAddMore;



    CollegeListReviewActivity collegeListReviewActivity;

    public CollegereviewAddMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }




    public void bindCRItem(final Context context, CommonRecyclerItem item) {

        // The item's payload must be the review activity itself; any other type throws
        // ClassCastException here.
        collegeListReviewActivity = (CollegeListReviewActivity) item.getItem();


        // Starts at the full allowance so a null shortlist counts as empty; for example, an
        // allowance of 5 with 3 shortlisted gives 2.
        int canAddColleges = College.ALLOWED_COLLEGES_COUNT;
        if (collegeListReviewActivity.getShortListedColleges() != null) {
            canAddColleges = College.ALLOWED_COLLEGES_COUNT-collegeListReviewActivity.getShortListedColleges().size();
        }
        // Zero or a negative count (a shortlist at or over the allowance) hides the whole row, so
        // no button is shown.
        if (canAddColleges <= 0 ) {
            llHolder.setVisibility(View.GONE);
        }else {
            llHolder.setVisibility(View.VISIBLE);
            // Only a count of exactly one gets the singular wording; every other positive count
            // uses the plural message.
            if (canAddColleges == 1) {
                tvAddMoreText.setText("you can add 1 more college");
            }else {
                tvAddMoreText.setText("you can add "+canAddColleges+" more colleges");
            }
            tvBtnAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collegeListReviewActivity.onAddMoreCollegesClicked();
                }
            });
        }
    }


}
