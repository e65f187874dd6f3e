/*
 * Shows the first page of the IELTS pager, a yes/no choice: yes moves the host pager to page 1,
 * the score entry page, and no skips to page 2, the planned-date page.
 */
package com.britelix.studyusa.activities.studycanada;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

public class IELTSScoreFragment extends Fragment {


    @BindView(R.id.btn_yes)
    AppCompatButton btnYes;
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.btn_no)
    AppCompatButton btnNo;
    @BindView(R.id.ll_static_msg)
    LinearLayout llStaticMsg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ieltsscore, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setClickListeners, since the button fields stay null until
        // then.
        ButterKnife.bind(this, view);

        //Setup click listener and all
        setClickListeners();


    }

    private void setClickListeners() {
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes this fragment lives inside IELTSScoreActivity, and any other
                // host throws ClassCastException; it then drives the activity's viewPager field
                // directly.
                IELTSScoreActivity activity = (IELTSScoreActivity) getActivity();
                activity.viewPager.setCurrentItem(1);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IELTSScoreActivity activity = (IELTSScoreActivity) getActivity();
                // Skipping page 1 sends a user without a score straight to the planned-date page.
                activity.viewPager.setCurrentItem(2);
            }
        });
    }


}
