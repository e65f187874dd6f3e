/*
 * Shows a static help layout whose only behaviour is the up button, which goes back. onCreate
 * inflates the layout, binds its views and then attaches that listener, which needs imgUpButton to
 * be bound first.
 */
package com.britelix.studyusa.activities.studycanada;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

public class HelpActivity extends AppCompatActivity {


    @BindView(R.id.ll_sliding_header)
    LinearLayout llSlidingHeader;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setClickListener();

    }

    private void setClickListener() {
        // onBackPressed makes the up button behave like the system back key.
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
