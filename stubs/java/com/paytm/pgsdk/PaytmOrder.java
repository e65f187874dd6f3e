// Stand-in for the Paytm payment SDK's PaytmOrder (com.paytm.pgsdk), which no registry here serves.
// Written from the project's caller (PayCollegeFeesActivity.onStartTransaction).
package com.paytm.pgsdk;

import java.util.Map;

/**
 * The order's request parameters (ORDER_ID, TXN_AMOUNT, ...).
 */
public class PaytmOrder {

    final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }
}
