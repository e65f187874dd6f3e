/*
 * Builds the Paytm checksum endpoint URLs by appending fixed paths to the `base_url` string
 * resource read through the application context, which must already be set before either method
 * runs.
 */
package com.britelix.studyusa.utilities;

import com.britelix.studyusa.R;

public class PaymentHelper {
    public static String getPaytmGenerateChecksumUrl() {
        return EECMultiDexApplication.context.getString(R.string.base_url) + "payments/paytm/generate-checksum.json";
    }

    public static String getPaytmVerifyChecksumUrl() {
        return EECMultiDexApplication.context.getString(R.string.base_url) + "payments/paytm/verify-checksum.html";
    }
}
