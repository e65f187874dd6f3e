/*
 * Shows one custom property as a name and value pair inside the grid built by CSCourseViewHolder.
 * The value is the INR figure only when the Currency option at index 0 asks for INR conversion and
 * the field is a currency amount; otherwise, or with no Currency, the raw value is shown.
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
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.collegesearch.CustomField;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSCustomPropertyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_content_holder)
    LinearLayout llContentHolder;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_name)
    TextView tvName;

    CustomField customField;
    Currency currency;

    public CSCustomPropertyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }



    public void bindCRItem(Context context, CommonRecyclerItem crItem) {
        this.customField = (CustomField) crItem.getItem();
        // A missing or mistyped option is only logged, so currency keeps whatever the previous
        // bind left in it, which is null on a new holder.
        try {
             currency = (Currency) crItem.getOptions().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(customField.getName());

        if(currency!=null) {
            if(currency.isConvertToINR() && customField.isCurrency()) {
                tvValue.setText(customField.getInrValue());
            } else {
                tvValue.setText(customField.getValue());
            }
        } else {
            tvValue.setText(customField.getValue());
        }


    }

}
