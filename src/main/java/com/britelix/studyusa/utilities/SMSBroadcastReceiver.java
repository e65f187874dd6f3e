/*
 * Decodes each PDU of an incoming SMS broadcast into a message and forwards every message body to
 * a single static listener. The listener is set by bindSMSListener and detached by clearListener.
 */
package com.britelix.studyusa.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so all receiver instances share one listener, and each bind replaces the previous
     * one.
     */
    private static SMSListener smsListener;

    public static void bindSMSListener(SMSListener messageListener) {
        smsListener = messageListener;
    }

    public SMSBroadcastReceiver() {
        super();
    }

    public static void clearListener() {
        smsListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        //noinspection ConstantConditions
        Object[] pdus = (Object[]) data.get("pdus");

        // Each part of a multipart text is its own PDU, so the listener gets the parts one by one.
        for (int i = 0; i < pdus.length; i++) {
            SmsMessage mSms = SmsMessage.createFromPdu((byte[]) pdus[i]);
            mSms.getDisplayOriginatingAddress();
            String smsBody = mSms.getMessageBody();
            if (smsListener != null) {
                smsListener.onSMSReceived(smsBody);
            }
        }
    }
}
