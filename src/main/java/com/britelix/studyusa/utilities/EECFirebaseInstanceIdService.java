package com.britelix.studyusa.utilities;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Firebase instance id service; the device token is sent with login, sign-up and logout.
 */
public class EECFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public static String getDeviceToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
