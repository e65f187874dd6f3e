/*
 * Fills the header row of a college result list. It prints the result count. When the list
 * activity has a currency, it also shows that currency's symbol and a switch whose state mirrors
 * and edits the currency's convert-to-INR flag. Toggling the switch writes the flag back into the
 * activity's currency object and then asks the activity to react, so the flag is already updated
 * when onCurrencyConvertToggled runs.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSCollegeListHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_result_count)
    TextView tvResultCount;

    @BindView(R.id.tv_foreign_currency_symbol)
    TextView tvForeignCurrencySymbol;

    @BindView(R.id.switch_currency)
    Switch switchCurrency;

    @BindView(R.id.ll_switch_holder)
    LinearLayout llSwitchHolder;

    View rootView;
    CollegeListActivity collegeListActivity;

    int totalEntries;

    public CSCollegeListHeaderViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {

        // The payload is an Integer count, e.g. 25 gives "Showing 25 colleges"; a null payload
        // fails when it is unboxed.
        totalEntries = (Integer) item.getItem();
        collegeListActivity = (CollegeListActivity) item.getOptions().get(0);
        tvResultCount.setText("Showing " + totalEntries + " colleges");

        if (collegeListActivity.getCurrency() != null) {
            llSwitchHolder.setAlpha(1f);
            tvForeignCurrencySymbol.setText(collegeListActivity.getCurrency().getSymbol());
            if (collegeListActivity.getCurrency().isConvertToINR()) {
                switchCurrency.setChecked(true);
            } else {
                switchCurrency.setChecked(false);
            }

            switchCurrency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The currency object is fetched from the activity again at toggle time, not
                    // captured at bind time.
                    collegeListActivity.getCurrency().setConvertToINR(isChecked);
                    collegeListActivity.onCurrencyConvertToggled();
                }
            });
        } else {
            // Without a currency, the switch area is only dimmed to 30% opacity, not hidden.
            llSwitchHolder.setAlpha(0.3f);
        }
    }
}
