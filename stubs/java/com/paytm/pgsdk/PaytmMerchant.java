// Stand-in for the Paytm payment SDK's PaytmMerchant (com.paytm.pgsdk), which no registry here serves.
// Written from the project's caller (PayCollegeFeesActivity.onStartTransaction).
package com.paytm.pgsdk;

/**
 * The merchant's checksum generation and verification URLs. The stand-in contacts no gateway, so
 * nothing reads them.
 */
public class PaytmMerchant {

    final String checksumGenerationUrl;
    final String checksumVerificationUrl;

    public PaytmMerchant(String checksumGenerationUrl, String checksumVerificationUrl) {
        this.checksumGenerationUrl = checksumGenerationUrl;
        this.checksumVerificationUrl = checksumVerificationUrl;
    }
}
