/*
 * Renders one sort choice in the sort picker dialog and passes row taps back to that dialog.
 * bindCRItem takes the sort option and the dialog from the recycler item, then sets the end
 * labels, whether the order controls show, the field name, and the highlight and direction of the
 * selected row. The switch only displays the direction: it has no listener, it is disabled on the
 * selected row, and direction comes from mirroring it rather than from its checked state.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.dialogfragments.SortPickerDialogFragment;
import com.britelix.studyusa.models.collegesearch.CustomFieldType;
import com.britelix.studyusa.models.collegesearch.SortOption;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sort_low)
    TextView tvSortLow;
    @BindView(R.id.switch_toggle)
    Switch switchToggle;
    @BindView(R.id.tv_sort_high)
    TextView tvSortHigh;
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;

    SortOption sortOption;
    SortPickerDialogFragment sortPickerDialogFragment;


    public CSSortViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        sortOption = (SortOption) commonRecyclerItem.getItem();
        // The first option of the recycler item must be the dialog that owns this list.
        sortPickerDialogFragment = (SortPickerDialogFragment) commonRecyclerItem.getOptions().get(0);


        // Number-typed fields get LOW/HIGH labels; any other type, or no type at all, gets A/Z.
        // The null check comes first so that a missing type falls through to the letters.
        if (sortOption.getFilterItem().getCustomFieldType() != null && sortOption.getFilterItem().getCustomFieldType().getCode().equals(CustomFieldType.CODE_NUMBER)) {
            tvSortLow.setText("LOW");
            tvSortHigh.setText("HIGH");
        } else {
            tvSortLow.setText("A");
            tvSortHigh.setText("Z");
        }

        // When ordering isn't allowed, the labels and the switch are GONE and the row shows only
        // the field name.
        if (sortOption.isAllowOrder()) {
            tvSortHigh.setVisibility(View.VISIBLE);
            tvSortLow.setVisibility(View.VISIBLE);
            switchToggle.setVisibility(View.VISIBLE);
        } else {
            tvSortHigh.setVisibility(View.GONE);
            tvSortLow.setVisibility(View.GONE);
            switchToggle.setVisibility(View.GONE);
        }

        tvName.setText(sortOption.getFilterItem().getCustomField().getName());


        // Only the selected option shows its direction: its switch is locked against user input
        // and its background takes the accent color.
        if (sortOption.isSelected()) {

            switchToggle.setClickable(false);
            switchToggle.setEnabled(false);

            llHolder.setBackgroundColor(context.getResources().getColor(R.color.sc_accentR));

            // Direction is drawn by scale: ascending uses 0.8 and descending uses -0.8, which
            // shrinks the switch to 80% width and mirrors it, so the thumb appears at the other
            // end without changing its checked state.
            if (sortOption.getActiveOrder().equals(SortOption.ORDER_ASC)) {
                switchToggle.setScaleX(0.8F);
                llSwitch.setVisibility(View.VISIBLE);
            } else {
                switchToggle.setScaleX(-0.8F);
                llSwitch.setVisibility(View.VISIBLE);
            }
        } else {
            llHolder.setBackgroundColor(context.getResources().getColor(R.color.white));
            // INVISIBLE rather than GONE keeps the space of the switch area, so selected and
            // unselected rows keep the same layout.
            llSwitch.setVisibility(View.INVISIBLE);
        }

        // Selection is decided by the dialog; this holder doesn't change the option itself.
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPickerDialogFragment.onSortOptionClicked(sortOption);

            }
        });
    }
}
