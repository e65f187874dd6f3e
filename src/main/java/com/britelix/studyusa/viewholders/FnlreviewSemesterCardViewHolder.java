/*
 * Shows a semester as month and year: bindCRItem reads a Semester from the item and writes its
 * name and year into two text views bound in the constructor.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.Semester;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FnlreviewSemesterCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_semester_month)
    TextView tvSemesterMonth;
    @BindView(R.id.tv_semester_year)
    TextView tvSemesterYear;

    public FnlreviewSemesterCardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        Semester s = (Semester) item.getItem();
        tvSemesterMonth.setText(s.getName());
        // Appending the empty string turns the number into its decimal text, so setText takes the
        // CharSequence overload instead of treating the value as a resource id.
        tvSemesterYear.setText(s.getYear() + "");

    }
}
