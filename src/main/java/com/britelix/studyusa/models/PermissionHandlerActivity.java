/*
 * Activity meant as a base for screens that download documents: EECDocument uses it to check and
 * request WRITE_EXTERNAL_STORAGE permission. When a request is needed, the waiting document is
 * remembered. On a grant its download is restarted, and on a denial a toast is shown.
 */
package com.britelix.studyusa.models;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.britelix.studyusa.R;

public class PermissionHandlerActivity extends AppCompatActivity implements EECDocument.StoragePermissionHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_handler);
    }

    @Override
    public boolean isStoragePermissionGranted() {
        // Runtime permission checks exist only from API 23, so older versions report granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * The document waiting on the permission dialog, resumed in onRequestPermissionsResult.
     */
    EECDocument eecDocument;

    @Override
    public void askForPermission(EECDocument eecDocument) {
        if (!isStoragePermissionGranted()) {
            this.eecDocument = eecDocument;
            // Request code 1 is not checked in onRequestPermissionsResult, so any permission
            // result reaching this activity is treated as this request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            eecDocument.downloadPDFFile(PermissionHandlerActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was interrupted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (eecDocument != null) {
                eecDocument.downloadPDFFile(PermissionHandlerActivity.this);
            }
        } else {
            Toast.makeText(PermissionHandlerActivity.this, "Can not download the document without your permission.", Toast.LENGTH_SHORT).show();
        }
    }

}
