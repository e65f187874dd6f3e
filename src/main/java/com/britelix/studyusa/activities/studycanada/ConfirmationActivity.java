/*
 * Confirms the application before payment. Submit opens PayCollegeFeesActivity through its launch
 * helper and leaves this screen on the back stack. The up button goes back, and save-and-exit
 * returns to home with the back stack cleared. launch is the entry point and passes no extras, so
 * the screen shows only what its layout contains.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;

public class ConfirmationActivity extends AppCompatActivity {

    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_call_counsellor)
    TextView tvCallCounsellor;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    /**
     * Needs no data from the caller; the intent carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ConfirmationActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);
        // Called after ButterKnife.bind, so rlSubmit, imgUpButton and tvSaveAndExit are already
        // set.
        setClickListeners();
    }

    private void setClickListeners() {
        rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit row is a RelativeLayout acting as a button; this screen stays below
                // the payment screen, so back from payment returns here.
                PayCollegeFeesActivity.launch(ConfirmationActivity.this);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launch the home activity, clearing the back stack
                HomeActivity.launchAtTopAndRemoveBackStack(ConfirmationActivity.this);
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
