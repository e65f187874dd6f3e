/*
 * Holds one named property of a course: its display value, a rupee value that arrives already
 * converted, a slider increment and a flag that marks it as money. getINRValue turns the raw value
 * into a rupee string, cut at the decimal separator, using a Currency's symbol and rate.
 * FilterItem reads the id and the increment when it builds slider filters.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class CustomField {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("inr_value")
    private String inrValue;
    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("increment")
    private float increment;

    @Expose
    @SerializedName("is_currency")
    private boolean isCurrency;

    public String getInrValue() {
        return inrValue;
    }

    public void setInrValue(String inrValue) {
        this.inrValue = inrValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getIncrement() {
        return increment;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public boolean isCurrency() {
        return isCurrency;
    }

    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    /*Expects non_inr Currency as parameter*/
    public String getINRValue(Currency currency){
        String amountInINR;
        // Converts when the field is flagged as money or the value contains the currency's symbol.
        // Otherwise the raw value is returned unchanged.
        if(isCurrency() || value.contains(currency.getSymbol())){
            // Once the symbol is stripped, the text must parse as a float, so a grouped value such
            // as 1,200 makes Float.valueOf throw NumberFormatException. Example: $1200 at rate
            // 80.5 gives 96600.0, which formats as 96,600 in a default locale that groups digits
            // with commas.
            String amount = getValue().replace(currency.getSymbol(),"").trim();
            amountInINR = "" + NumberFormat.getNumberInstance()
                    .format(
                            Float.valueOf(amount) * currency.getInrConversionRate()
                    );
            // Adds the rupee sign and cuts everything from the locale's decimal separator, for example "1,234.5"
            // becomes "₹1,234".
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            amountInINR = "\u20b9" + (amountInINR.indexOf(decimalSeparator) >= 0?amountInINR.substring(0,amountInINR.indexOf(decimalSeparator)):amountInINR);
            return amountInINR;
        }

        return value;
    }
}
