/*
 * Callback that receives the body text of each incoming SMS.
 */
package com.britelix.studyusa.utilities;

public interface SMSListener {
    void onSMSReceived(String otp);
}
