/*
 * Shows one choice of a multiple-choice custom field as a checkbox row and passes taps on the row
 * to the filter input holder that owns the list. bindCRItem reads the entry and that holder from
 * the recycler item, sets the checkbox label and checked state from the entry, then installs the
 * click handler.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.collegesearch.CustomFieldMultichoiceEntry;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSSingleCheckBoxViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.linear_holder)
    LinearLayout linearHolder;

    Context context;
    CustomFieldMultichoiceEntry customFieldMultichoiceEntry;


    public CSSingleCheckBoxViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        customFieldMultichoiceEntry = (CustomFieldMultichoiceEntry) commonRecyclerItem.getItem();
        this.context = context;

        checkBox.setText(customFieldMultichoiceEntry.getTitle());
        // The first option of the recycler item must be the owning filter input holder, or this
        // cast fails.
        final CSFilterInputViewHolder csFilterInputViewHolder = (CSFilterInputViewHolder) commonRecyclerItem.getOptions().get(0);
        if (customFieldMultichoiceEntry.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The tap handler only hands the entry to the filter input holder; this code doesn't
        // change the checkbox or the entry's selection itself.
        linearHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csFilterInputViewHolder.onCustomFieldMultiChoiceClicked(customFieldMultichoiceEntry);
            }
        });
    }
}
