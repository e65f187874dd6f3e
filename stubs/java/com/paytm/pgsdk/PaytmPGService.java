// Stand-in for the Paytm payment SDK's PaytmPGService (com.paytm.pgsdk), which no registry here
// serves. Written from the project's caller (PayCollegeFeesActivity.onStartTransaction).
// BILLING STAND-IN: no gateway is reached and no money moves, so every transaction is answered as
// NOT PAID (onTransactionFailure). Only a test may make it pay, through setPayForTests(true).
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * startPaymentTransaction answers on the main looper with a response bundle shaped like the
 * gateway's (ORDER_ID, TXNAMOUNT, STATUS, RESPMSG, TXNID, ...), its amount taken from the order's
 * TXN_AMOUNT.
 */
public class PaytmPGService {

    private static final String NOT_PAID_MESSAGE = "Payment not completed";
    private static boolean payForTests = false;

    private PaytmOrder order;
    private PaytmMerchant merchant;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /**
     * TEST-ONLY. Unit tests call this to make the following transactions succeed (true) or go
     * back to the default unpaid answer (false). App code must never call it.
     */
    public static void setPayForTests(boolean pay) {
        payForTests = pay;
    }

    /**
     * certificate is not used by the stand-in.
     */
    public void initialize(PaytmOrder order, PaytmMerchant merchant, Object certificate) {
        this.order = order;
        this.merchant = merchant;
    }

    /**
     * The two flags (send all checksum response parameters to the PG server / to the app) are not
     * used by the stand-in.
     */
    public void startPaymentTransaction(Context context, boolean sendAllChecksumResponseParamsToPG,
                                        boolean sendAllChecksumResponseParamsToApp,
                                        final PaytmPaymentTransactionCallback callback) {
        final boolean pay = payForTests;
        final Bundle response = new Bundle();
        response.putString("ORDER_ID", order.requestParamMap.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.requestParamMap.get("TXN_AMOUNT"));
        if (pay) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPCODE", "01");
            response.putString("RESPMSG", "Txn Success");
            response.putString("TXNID", "TEST" + UUID.randomUUID().toString().replace("-", ""));
            response.putString("BANKTXNID", "TESTBANK" + System.currentTimeMillis());
            response.putString("CURRENCY", "INR");
            response.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(new Date()));
            response.putString("GATEWAYNAME", "TEST");
            response.putString("BANKNAME", "TEST");
            response.putString("PAYMENTMODE", "TEST");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", NOT_PAID_MESSAGE);
            response.putString("TXNID", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pay) callback.onTransactionSuccess(response);
                else callback.onTransactionFailure(NOT_PAID_MESSAGE, response);
            }
        });
    }
}
