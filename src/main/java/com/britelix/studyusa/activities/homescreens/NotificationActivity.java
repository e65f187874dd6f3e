package com.britelix.studyusa.activities.homescreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.britelix.studyusa.R;

/**
 * Hosts the NotificationFragment, which loads and pages the user's notifications under its own
 * top bar.
 */
public class NotificationActivity extends AppCompatActivity {

    public static void launchForAnnouncement(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // On a re-creation the fragment manager restores the fragment itself, so it is added only
        // once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_notification_container, new NotificationFragment())
                    .commit();
        }
    }
}
