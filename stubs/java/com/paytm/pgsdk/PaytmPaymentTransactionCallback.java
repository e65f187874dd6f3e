// Stand-in for the Paytm payment SDK's PaytmPaymentTransactionCallback (com.paytm.pgsdk), which no
// registry here serves. Written from the project's caller (PayCollegeFeesActivity).
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Outcome of PaytmPGService.startPaymentTransaction.
 */
public interface PaytmPaymentTransactionCallback {
    void someUIErrorOccurred(String inErrorMessage);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionFailure(String inErrorMessage, Bundle inResponse);

    void onTransactionSuccess(Bundle inResponse);
}
