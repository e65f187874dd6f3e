/*
 * Shows a message screen with a custom app bar. The "save and exit" text and the next bullet both
 * return to the home screen with the back stack cleared, and the up image acts like the system
 * back button. Views are bound in onCreate before setClickListener runs, since the listeners
 * attach to the bound fields.
 */
package com.britelix.studyusa.activities.studycanada;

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

public class MessageActivity extends AppCompatActivity {

    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.tv_bullet_RETRY)
    TextView tvBulletRETRY;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;


    @BindView(R.id.rl_RETRY)
    RelativeLayout rlRETRY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);


        //Setup click listener and all
        setClickListener();






    }

    private void setClickListener() {
        // Attaching even an empty listener makes the brand image clickable, so taps on it are
        // taken by the image rather than by the views beneath.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Nothing required here
            }
        });


        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same action as the next bullet below: either way the user lands on home with the
                // earlier screens removed.
                HomeActivity.launchAtTopAndRemoveBackStack(MessageActivity.this);
            }
        });


        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Unlike IELTSScoreActivity, no confirmation is asked here, so this simply leaves
               // the screen.
               onBackPressed();
            }
        });


        tvBulletNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.launchAtTopAndRemoveBackStack(MessageActivity.this);
            }
        });
    }


}
