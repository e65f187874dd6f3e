// Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase:firebase-iid), which no
// registry here serves. Written from the project's shared contract (EECFirebaseInstanceIdService
// extends it). No token refresh ever happens here, so onTokenRefresh is never called by the stand-in.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
