/*
 * Asks whether the user wants to log in before starting an application. No goes straight to
 * QualificationActivity to start a new application group, and Yes opens EmailLoginActivity. Both
 * buttons then finish this screen, so back navigation skips it. The up button and the home menu
 * item just go back.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.activities.startupscreens.EmailLoginActivity;

public class AskForLoginActivity extends AppCompatActivity {

    @BindView(R.id.ll_sliding_header)
    LinearLayout llSlidingHeader;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_login);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the listeners are set on the bound button and image
        // fields.
        setClickListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed(); // Trigger back action
                // Home/up is treated as back.
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setClickListener() {
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QualificationActivity.launchToStartNewApplicationGroup(AskForLoginActivity.this);
                // Finishing after the launch keeps this prompt off the back stack, so going back
                // from the next screen does not return here.
                finish();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the login screen with a plain intent and no extras; finishing afterwards
                // removes this prompt the same way as the No path.
                Intent intent = new Intent(AskForLoginActivity.this, EmailLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
