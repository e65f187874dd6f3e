/*
 * Binds one college-search filter row in a RecyclerView, showing either a two-thumb range seekbar
 * or a nested checkbox list depending on the filter type code of the FilterItem held by the bound
 * CommonRecyclerItem. For sliders, bindCRItem trims min and max, sets the seekbar's bounds and
 * start values, and then keeps the item's selected range and applied flag in step with the thumbs
 * through two listeners. Changes of applied state, from the slider or from a checkbox toggle, are
 * reported to the CSFilterActivity taken from the item's first option. Number labels are formatted
 * for the default locale, and currency labels also get a converted figure through the activity's
 * Currency.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CSFilterActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.collegesearch.CustomFieldFilterType;
import com.britelix.studyusa.models.collegesearch.CustomFieldMultichoiceEntry;
import com.britelix.studyusa.models.collegesearch.FilterItem;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;

public class CSFilterInputViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.rv_multivalues)
    RecyclerView rvMultivalues;
    @BindView(R.id.ll_slider_holder)
    LinearLayout llSliderHolder;
    @BindView(R.id.ll_selected_range)
    LinearLayout llSelectedRange;
    @BindView(R.id.tv_selected_min)
    TextView tvSelectedMin;
    @BindView(R.id.tv_selected_max)
    TextView tvSelectedMax;
    @BindView(R.id.tv_selected_min_inr)
    TextView tvSelectedMinInr;
    @BindView(R.id.tv_selected_max_inr)
    TextView tvSelectedMaxInr;
    @BindView(R.id.tv_inr_placeholder)
    TextView tvInrPlaceholder;
    @BindView(R.id.ll_select_range_ack)
    LinearLayout llSelectRangeAck;
    @BindView(R.id.range_seekbar)
    CrystalRangeSeekbar rangeSeekbar;
    @BindView(R.id.tv_range_min)
    TextView tvRangeMin;
    @BindView(R.id.tv_range_max)
    TextView tvRangeMax;
    @BindView(R.id.tv_range_min_inr)
    TextView tvRangeMinInr;
    @BindView(R.id.tv_range_max_inr)
    TextView tvRangeMaxInr;

    /**
     * Only set in the checkbox branch of bindCRItem, and onCustomFieldMultiChoiceClicked depends
     * on it.
     */
    CSAdapter csAdapter;
    /**
     * Taken from the bound item's options on each bind; it supplies the Currency and receives
     * filter status changes.
     */
    CSFilterActivity csFilterActivity;
    List<CommonRecyclerItem> commonRecyclerItems;

    /**
     * The filter currently bound. The listeners read this field when they fire, so they act on the
     * item bound most recently.
     */
    FilterItem filterItem;

    public CSFilterInputViewHolder(View itemView) {
        super(itemView);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects the item to hold a FilterItem and its first option to be a CSFilterActivity;
     * otherwise a cast fails with ClassCastException. Each call sets the holder up again, with
     * fresh listeners and, for checkboxes, a fresh adapter, since a recycled holder may be showing
     * a different filter.
     */
    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        filterItem = (FilterItem) commonRecyclerItem.getItem();
        tvFilterName.setText(filterItem.getCustomField().getName());
        csFilterActivity = (CSFilterActivity) commonRecyclerItem.getOptions().get(0);

        // The slider steps run in a fixed order: min and max are trimmed before they are shown,
        // the seekbar bounds are set before the start values, and only then is the choice made
        // between the range panel and the ack panel.
        if (filterItem.getCustomFieldType().getCustomFieldFilterType().getCode().equals(CustomFieldFilterType.CODE_SLIDER)) {
            rvMultivalues.setVisibility(View.GONE);
            llSliderHolder.setVisibility(View.VISIBLE);

            trimExtra0FromMinMax();
            refreshINRViewVisibility();
            filterItem.updateRequiredSelectedMinMax();
            setMaxRangeToSeekbar();
            setDefaultSelectedValueInSeekbar();
            refreshRangeAckAndValueVisibility();

            // Runs when a drag ends. It stores the final thumbs in the FilterItem, which may flip
            // its applied flag and notify the activity, and then rewrites the selected labels from
            // the stored values.
            rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                @Override
                public void finalValue(Number minValue, Number maxValue) {
                    Log.d("Multiplier", "Received range from " + minValue.intValue() + " to " + maxValue.intValue());
                    filterItem.setSelectedMinFromScroller(minValue.floatValue());
                    filterItem.setSelectedMaxFromScroller(maxValue.floatValue());
                    refreshRangeAckAndValueVisibility();
                    refreshSelectedRangeTextValues();
                }
            });

            // Runs during a drag and only updates labels; the FilterItem itself changes only when
            // the final-value listener fires.
            rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                @Override
                public void valueChanged(Number minValue, Number maxValue) {

                    // While the ack panel is showing, the range panel is revealed once the thumbs
                    // differ from the scroller minimum and the selected maximum.
                    if (llSelectedRange.getVisibility() == View.INVISIBLE) {
                        if (!(minValue.intValue() == filterItem.getMinForScroller() && maxValue.intValue() == filterItem.getSelectedMaxForScroller())) {
                            llSelectedRange.setVisibility(View.VISIBLE);
                            llSelectRangeAck.setVisibility(View.INVISIBLE);
                        }
                    }

                    // With a multiplier other than 1, seekbar positions are divided before
                    // display. For example, a thumb at 2500 with multiplier 100 becomes the string
                    // 25.0, which shows as 25, prefixed by the currency symbol for currency
                    // fields.
                    if (filterItem.getMultiplier() != 1) {
                        if (filterItem.getCustomField().isCurrency()) {
                            tvSelectedMax.setText(getCurrencyFormatted("" + (maxValue.floatValue() / filterItem.getMultiplier())));
                            tvSelectedMin.setText(getCurrencyFormatted("" + (minValue.floatValue() / filterItem.getMultiplier())));

                            tvSelectedMaxInr.setText("(" + getCurrencyFormattedInr("" + (maxValue.floatValue() / filterItem.getMultiplier())) + ")");
                            tvSelectedMinInr.setText("(" + getCurrencyFormattedInr("" + (minValue.floatValue() / filterItem.getMultiplier())) + ")");
                        } else {
                            tvSelectedMax.setText(getNormalNumber("" + (maxValue.floatValue() / filterItem.getMultiplier())));
                            tvSelectedMin.setText(getNormalNumber("" + (minValue.floatValue() / filterItem.getMultiplier())));
                        }
                    } else {
                        if (filterItem.getCustomField().isCurrency()) {
                            tvSelectedMax.setText(getCurrencyFormatted("" + maxValue.floatValue()));
                            tvSelectedMin.setText(getCurrencyFormatted("" + minValue.floatValue()));

                            tvSelectedMaxInr.setText("(" + getCurrencyFormattedInr("" + maxValue.floatValue()) + ")");
                            tvSelectedMinInr.setText("(" + getCurrencyFormattedInr("" + minValue.floatValue()) + ")");
                        } else {
                            // Without a multiplier, non-currency values are shown through
                            // intValue, so any fraction is dropped.
                            tvSelectedMax.setText(getNormalNumber("" + maxValue.intValue()));
                            tvSelectedMin.setText(getNormalNumber("" + minValue.intValue()));
                        }
                    }

                }
            });
        } else if (filterItem.getCustomFieldType().getCustomFieldFilterType().getCode().equals(CustomFieldFilterType.CODE_CHECKBOXES)) {
            // Builds CS_SINGLE_CHECK_BOX rows from the filter's multichoice entries, passes this
            // holder as the options array, and attaches a new vertical list adapter.
            rvMultivalues.setVisibility(View.VISIBLE);
            llSliderHolder.setVisibility(View.GONE);

            commonRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_SINGLE_CHECK_BOX, filterItem.getCustomFieldMultichoiceEntries(), new Object[]{this});
            csAdapter = new CSAdapter(context, commonRecyclerItems);
            rvMultivalues.setLayoutManager(new LinearLayoutManager(context));
            rvMultivalues.setAdapter(csAdapter);
        }
    }

    /**
     * All five Inr views are shown or removed together, based only on whether the custom field is
     * a currency. GONE takes them out of the layout entirely.
     */
    private void refreshINRViewVisibility() {
        if (filterItem.getCustomField().isCurrency()) {
            tvRangeMaxInr.setVisibility(View.VISIBLE);
            tvRangeMinInr.setVisibility(View.VISIBLE);
            tvInrPlaceholder.setVisibility(View.VISIBLE);
            tvSelectedMaxInr.setVisibility(View.VISIBLE);
            tvSelectedMinInr.setVisibility(View.VISIBLE);
        } else {
            tvRangeMaxInr.setVisibility(View.GONE);
            tvRangeMinInr.setVisibility(View.GONE);
            tvInrPlaceholder.setVisibility(View.GONE);
            tvSelectedMaxInr.setVisibility(View.GONE);
            tvSelectedMinInr.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the stored selected values as plain strings, without the multiplier division or
     * currency formatting that the change listener applies.
     */
    private void refreshSelectedRangeTextValues() {
        tvSelectedMax.setText("" + filterItem.getSelectedMaxForScroller());
        tvSelectedMin.setText("" + filterItem.getSelectedMinForScroller());
    }

    /**
     * The filter counts as applied unless both selected ends equal the scroller bounds, and
     * onFilterStatusChanged is called only when the applied flag actually flips. For example,
     * selecting 0 to 100 on a 0 to 100 scroller clears the flag and shows the ack panel, while
     * moving max to 80 sets the flag and shows the range. Because bindCRItem calls this, a bind by
     * itself can report a status change.
     */
    private void refreshRangeAckAndValueVisibility() {
        if (filterItem.getSelectedMinForScroller() == filterItem.getMinForScroller() && filterItem.getSelectedMaxForScroller() == filterItem.getMaxForScroller()) {
            boolean wasApplied = filterItem.isApplied();
            filterItem.setApplied(false);
            if (wasApplied) {
                csFilterActivity.onFilterStatusChanged(filterItem);
            }

            llSelectedRange.setVisibility(View.INVISIBLE);
            llSelectRangeAck.setVisibility(View.VISIBLE);
        } else {
            boolean wasApplied = filterItem.isApplied();
            filterItem.setApplied(true);
            if (!wasApplied) {
                csFilterActivity.onFilterStatusChanged(filterItem);
            }

            llSelectedRange.setVisibility(View.VISIBLE);
            llSelectRangeAck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Places the thumbs at the item's selected values and refreshes the labels; apply() is called
     * last, after both start values are set.
     */
    private void setDefaultSelectedValueInSeekbar() {
        rangeSeekbar.setMaxStartValue(filterItem.getSelectedMaxForScroller());
        rangeSeekbar.setMinStartValue(filterItem.getSelectedMinForScroller());
        refreshSelectedRangeTextValues();
        rangeSeekbar.apply();
    }

    /**
     * The seekbar bounds and step come from the item's scroller values, while the end labels show
     * the item's min and max strings, formatted as currency or as plain numbers.
     */
    private void setMaxRangeToSeekbar() {
        rangeSeekbar.setMaxValue(filterItem.getMaxForScroller());
        rangeSeekbar.setMinValue(filterItem.getMinForScroller());

        if (filterItem.getCustomField().isCurrency()) {
            tvRangeMin.setText(getCurrencyFormatted(filterItem.getMin()));
            tvRangeMax.setText(getCurrencyFormatted(filterItem.getMax()));

            tvRangeMinInr.setText(getCurrencyFormattedInr(filterItem.getMin()));
            tvRangeMaxInr.setText(getCurrencyFormattedInr(filterItem.getMax()));
        } else {
            tvRangeMin.setText(getNormalNumber("" + filterItem.getMin()));
            tvRangeMax.setText(getNormalNumber("" + filterItem.getMax()));
        }

        rangeSeekbar.setSteps(filterItem.getIncrementForScroller());
    }

    /**
     * Puts the activity's currency symbol in front of the value formatted for the default locale,
     * so 1234.5 becomes the symbol followed by 1,234.5 in a US-style locale. A value that does not
     * parse throws NumberFormatException.
     */
    private String getCurrencyFormatted(String value) {
        return getCurrency().getSymbol() + NumberFormat.getNumberInstance().format(Double.valueOf(value));
    }

    /**
     * Multiplies the value by the currency's conversion rate, formats the result, and cuts off
     * everything from the decimal separator onward. For example, 10.25 at rate 2 gives 20.5 and
     * then 20. Any exception, such as one from an unparsable value, yields --.
     */
    private String getCurrencyFormattedInr(String value) {
        try {
            String out = NumberFormat.getNumberInstance().format(Double.valueOf(value) * getCurrency().getInrConversionRate()) + "";
            // The separator comes from the same default format locale that NumberFormat uses, so
            // the cut lines up with the formatted output.
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            if (out.indexOf(decimalSeparator) >= 0) {
                out = out.substring(0, out.indexOf(decimalSeparator));
            }

            return "₹" + out;
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * The currency is read from the activity on each call, so formatting follows whatever currency
     * the activity currently holds.
     */
    private Currency getCurrency() {
        return csFilterActivity.getCurrency();
    }

    /**
     * Uses default-locale formatting, so 5000 shows as 5,000 in a US-style locale; input that does
     * not parse throws.
     */
    private String getNormalNumber(String value) {
        return NumberFormat.getNumberInstance().format(Double.valueOf(value));
    }

    /**
     * When the field's increment is a whole number, drops everything from the first '.' in the
     * item's max and min strings, so 5000.00 becomes 5000. This changes the FilterItem itself, so
     * the trimmed values persist across binds. With a fractional increment the strings are left
     * untouched.
     */
    private void trimExtra0FromMinMax() {
        if (filterItem.getCustomField().getIncrement() % 1 == 0) {
            // increment is round number
            if (filterItem.getMax().contains(".")) {
                filterItem.setMax(filterItem.getMax().substring(0, filterItem.getMax().indexOf('.')));
            }
            if (filterItem.getMin().contains(".")) {
                filterItem.setMin(filterItem.getMin().substring(0, filterItem.getMin().indexOf('.')));
            }
        }
    }

    /**
     * Toggles the entry, redraws its row using the entry's index in the filter's entry list, and
     * notifies the activity only when onMultiChoiceEntryUpdated returns true. This requires an
     * earlier checkbox bind, since csAdapter is set only there.
     */
    public void onCustomFieldMultiChoiceClicked(CustomFieldMultichoiceEntry customFieldMultichoiceEntry) {
        customFieldMultichoiceEntry.setSelected(!customFieldMultichoiceEntry.isSelected());
        csAdapter.notifyItemChanged(filterItem.getCustomFieldMultichoiceEntries().indexOf(customFieldMultichoiceEntry));

        if (filterItem.onMultiChoiceEntryUpdated()) {
            csFilterActivity.onFilterStatusChanged(filterItem);
        }
    }
}
