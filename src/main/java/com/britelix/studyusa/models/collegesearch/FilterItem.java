/*
 * Holds one filter on a custom field, together with its applied flag. The filter is either a
 * slider with string bounds and a chosen range, or a set of multichoice checkbox entries. Slider
 * values are floats but the scroller works on ints, so prepareMultiplier picks a power of ten. The
 * ForScroller getters scale values up by that multiplier, and the FromScroller setters scale them
 * back down. The scroller fields start at UNSET and are filled on first use, while static helpers
 * turn the applied items into the short strings the API expects or into a full JSON array.
 */
package com.britelix.studyusa.models.collegesearch;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterItem {

    @Expose
    @SerializedName("custom_field")
    private CustomField customField;

    @Expose
    @SerializedName("custom_field_type")
    private CustomFieldType customFieldType;

    @Expose
    @SerializedName("min")
    private String min;

    @Expose
    @SerializedName("max")
    private String max;

    @Expose
    @SerializedName("selected_min")
    float selectedMin;

    @Expose
    @SerializedName("selected_max")
    float selectedMax;

    @Expose
    @SerializedName("custom_field_multichoice_entries")
    private List<CustomFieldMultichoiceEntry> customFieldMultichoiceEntries = null;

    @Expose
    @SerializedName("applied")
    private boolean applied;

    /**
     * UNSET marks a value that prepareMultiplier has not computed yet. Setting one of these fields
     * directly skips that lazy step for its getter.
     */
    int minForScroller = UNSET;
    int maxForScroller = UNSET;
    int multiplier = UNSET;
    public static final String EXTRA_APPLIED_FILTERS = "appliedFilters";
    public static final String EXTRA_FILTERS = "extraFilters";
    public static int UNSET = -99999999;

    /**
     * Returns an empty list for null or empty input. Items that are not applied, or whose
     * serialization is null, are skipped, so the result can be shorter than the input.
     */
    public static List<String> getSerializedFiltersForAPICall(List<FilterItem> appliedFilters) {
        if(appliedFilters == null || appliedFilters.size() == 0)
            return new ArrayList<>();
        List<String> filterStringList = new ArrayList<>();
        for(FilterItem filterItem : appliedFilters){
            if(filterItem.isApplied()) {
                String serializedString = filterItem.getSerializedValue();
                if(serializedString != null) {
                    filterStringList.add(serializedString);
                    Log.d("ContentValues", "getSerializedFiltersForAPICall: " + serializedString);
                }
            }
        }
        return filterStringList;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public CustomFieldType getCustomFieldType() {
        return customFieldType;
    }

    public void setCustomFieldType(CustomFieldType customFieldType) {
        this.customFieldType = customFieldType;
    }

    public List<CustomFieldMultichoiceEntry> getCustomFieldMultichoiceEntries() {
        return customFieldMultichoiceEntries;
    }

    public void setCustomFieldMultichoiceEntries(List<CustomFieldMultichoiceEntry> customFieldMultichoiceEntries) {
        this.customFieldMultichoiceEntries = customFieldMultichoiceEntries;
    }


    /* Create string like this {"2":"min,max"} for custom_field_type -slider
    or {"16":"40,50,60"} for custom_field_type -checbox and return if applied , else return null
     */
    private String getSerializedValue() {
        // Returns null when the item is not applied, when a checkbox filter has no selected entry,
        // or when the filter type code is neither slider nor checkboxes.
        if(!isApplied())
            return null;
        // Float values print with a decimal part, so a range of 10 to 20 on field 2 becomes
        // {"2":"10.0,20.0"}.
        if(getCustomFieldType().getCustomFieldFilterType().getCode().equals(CustomFieldFilterType.CODE_SLIDER))
            return "{\"" + getCustomField().getId() + "\":\"" + getSelectedMin() + "," + getSelectedMax() + "\"}";
        else if(getCustomFieldType().getCustomFieldFilterType().getCode().equals(CustomFieldFilterType.CODE_CHECKBOXES)){
            String displayString = "{\"" + getCustomField().getId() + "\":\"";
            int count = 0;
            for(CustomFieldMultichoiceEntry customFieldMultichoiceEntry : getCustomFieldMultichoiceEntries()){
                if(customFieldMultichoiceEntry.isSelected()){
                    displayString = displayString + customFieldMultichoiceEntry.getId() + ",";
                    count++;
                }
            }
            displayString = displayString + "\"}";
            if(count ==0)
                return null;
            else {
                // Each selected id is followed by a comma, so entries 40 and 50 on field 16 first
                // give {"16":"40,50,"}. Replacing the comma before the closing quote then yields
                // {"16":"40,50"}.
                displayString = displayString.replace(",\"", "\"");
                return displayString;
            }
        }
        return null;
    }

    public static String getAppliedFiltersAsJsonArrayString(List<FilterItem> filterItems) {
        List<FilterItem> filterItemList = new ArrayList<>();
        for(FilterItem filterItem: filterItems){
            if(filterItem.isApplied())
                filterItemList.add(filterItem);
        }
        Gson gson = new Gson();
        return gson.toJson(filterItemList);
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public float getSelectedMax() {
        return selectedMax;
    }

    public void setSelectedMax(float selectedMax) {
        this.selectedMax = selectedMax;
    }

    /**
     * Divides a scroller int back into the field's units, so with multiplier 100 a scroller value
     * of 1250 stores 12.5. The multiplier must already be prepared.
     */
    public void setSelectedMaxFromScroller(float selectedMax){
        this.selectedMax = selectedMax/multiplier;
    }

    public float getSelectedMin() {
        return selectedMin;
    }

    public void setSelectedMin(float selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setSelectedMinFromScroller(float selectedMin){
        this.selectedMin = selectedMin/multiplier;
    }



    /**
     * A selection of 0 counts as unset and is replaced by the bound parsed from its string, so a
     * max of 50000 fills selectedMax with 50000. A null or non-numeric bound makes parsing throw.
     */
    public void updateRequiredSelectedMinMax(){
        if(selectedMax==0)
            selectedMax = Float.parseFloat(getMax());
        if(selectedMin ==0)
            selectedMin = Float.parseFloat(getMin());
    }

    /**
     * Computes the multiplier on the first call and caches it. Later changes to min, max or
     * increment do not recompute it.
     */
    public int getMultiplier(){
        if(multiplier == UNSET)
            prepareMultiplier();
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * The substring keeps the dot, so "12.5" counts 2 and gives multiplier 100. Then max 12.5 and
     * min 0 become 1250 and 0. Bounds with no '.' and a whole increment give multiplier 1.
     */
    private void prepareMultiplier(){
        int maxDecimalPlaces = 0;
        int minDecimalPlaces = 0;
        // The bounds must be non-null numeric strings, because contains, substring and
        // Double.valueOf all run on them.
        if(getMax().contains(".")){
            maxDecimalPlaces = getMax().substring(getMax().indexOf(".")).length();
        }
        if(getMin().contains(".")){
            minDecimalPlaces = getMin().substring(getMin().indexOf(".")).length();
        }
        // Only a fractional increment counts here. It is folded into the min count, so the largest
        // of the three lengths sets the power of ten.
        if(getCustomField().getIncrement() % 1 != 0){
            String increment = String.valueOf(getCustomField().getIncrement());
            minDecimalPlaces = Math.max(minDecimalPlaces, increment.substring(increment.indexOf(".")).length());
        }
        multiplier = (int) Math.pow(10,Math.max(maxDecimalPlaces,minDecimalPlaces));

        Log.d("Multiplier", "" + multiplier);
        // Both bounds are scaled by the same multiplier, so scroller ints line up with the
        // selected values and the increment.
        maxForScroller = (int) Math.round(Double.valueOf(max) * multiplier);
        minForScroller = (int) Math.round(Double.valueOf(min) * multiplier);
    }

    public int getSelectedMaxForScroller() {
        if(multiplier == UNSET)
            prepareMultiplier();
        Log.d("Multiplier selectedMax", ""+ Double.valueOf((double) selectedMax * multiplier).intValue());
        // Rounds to the nearest step, so a product just under a whole step still lands on it.
        return (int) Math.round((double) selectedMax * multiplier);
    }

    /**
     * Rounds the same way as the max getter, so with multiplier 100 a selectedMin of 2.5 gives
     * 250.
     */
    public int getSelectedMinForScroller() {
        if(multiplier == UNSET)
            prepareMultiplier();
        Log.d("Multiplier selectedMin", ""+ Double.valueOf((double) selectedMin * multiplier).intValue());
        return (int) Math.round((double) selectedMin * multiplier);
    }

    /**
     * Checks its own field rather than the multiplier, so a value set through setMinForScroller is
     * returned as it is.
     */
    public int getMinForScroller() {
        if(minForScroller == UNSET)
            prepareMultiplier();
        return minForScroller;
    }

    public void setMinForScroller(int minForScroller) {
        this.minForScroller = minForScroller;
    }

    public int getMaxForScroller() {
        if(maxForScroller == UNSET)
            prepareMultiplier();
        return maxForScroller;
    }

    public void setMaxForScroller(int maxForScroller) {
        this.maxForScroller = maxForScroller;
    }

    public int getIncrementForScroller(){
        if(multiplier == UNSET)
            prepareMultiplier();

        // An increment of 0 is replaced by 1 on the CustomField itself, so every other reader sees
        // the change. With an increment of 0.5 the multiplier is at least 100, which gives a
        // scroller step of 50.
        if(getCustomField().getIncrement()==0)
            getCustomField().setIncrement(1);
        Log.d("Multiplier increment", ""+ Double.valueOf((double) getCustomField().getIncrement() * multiplier).intValue());
        return (int) Math.round((double) getCustomField().getIncrement() * multiplier);
    }

    /**
     * Keeps the applied flag in step with the checkbox selection and returns true only when the
     * flag changed, so a caller can refresh only then. One selected entry on an unapplied item
     * turns the flag on, and zero selected on an applied item turns it off.
     */
    public boolean onMultiChoiceEntryUpdated(){
        int selectedCount = getSelectedMultiChoiceOptionsCount();
        if(selectedCount > 0 && !isApplied()) {
            setApplied(true);
            return true;
        }
        else if(selectedCount == 0 && isApplied()){
            setApplied(false);
            return true;
        }
        return false;
    }

    /**
     * A null entry list counts as zero selected.
     */
    public int getSelectedMultiChoiceOptionsCount(){
        int countSelected=0;
        if (getCustomFieldMultichoiceEntries() != null) {
            for (CustomFieldMultichoiceEntry customFieldMultichoiceEntry : getCustomFieldMultichoiceEntries()) {
                if (customFieldMultichoiceEntry.isSelected()) {
                    countSelected++;
                }
            }
        }
        return countSelected;
    }
}
