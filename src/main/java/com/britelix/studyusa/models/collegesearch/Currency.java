/*
 * Holds a currency's symbol and code from JSON, plus whether it converts to rupees and at what
 * rate. CustomField.getINRValue reads the symbol and the rate.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {
    public static final String EXTRA_JCURRENCY = "jCurrency";
    @Expose
    @SerializedName("symbol")
    String symbol;

    @Expose
    @SerializedName("code")
    String code;

    @SerializedName("convertToINR")
    boolean convertToINR;

    @SerializedName("inr_conversion_rate")
    float inrConversionRate;

    public boolean isConvertToINR() {
        return convertToINR;
    }

    public void setConvertToINR(boolean convertToINR) {
        this.convertToINR = convertToINR;
    }

    public float getInrConversionRate() {
        return inrConversionRate;
    }

    public void setInrConversionRate(float inrConversionRate) {
        this.inrConversionRate = inrConversionRate;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
