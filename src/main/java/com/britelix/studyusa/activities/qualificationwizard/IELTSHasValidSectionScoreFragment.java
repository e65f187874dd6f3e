/*
 * Shows a yes/no question inside the IELTS flow and records the answer through the parent IELTS
 * screen fragment, which also reaches the application profile that stores it. On view creation the
 * listeners are attached and the screen is redrawn from the profile: one flag tells whether an
 * answer exists, the other which answer it is. A tap on Yes or No highlights and blinks that
 * button at once, then a timer waits blinkMilis before reporting the choice to the parent and
 * re-checking whether Next is shown. setParentScreenFragment must be called before the view is
 * created, since refreshScreen and the listeners dereference the parent without a null check.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.EECHelper;

public class IELTSHasValidSectionScoreFragment extends Fragment{
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Set only from outside through the setter; if it is still null, refreshScreen throws during
     * onViewCreated.
     */
    private IELTSScreenFragment parentScreenFragment;

    /**
     * One timer is shared by both answer buttons, so a new tap cancels the report still pending
     * from the previous one.
     */
    CountDownTimer countDownTimer;


    public IELTSScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    public void setParentScreenFragment(IELTSScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }
    public IELTSHasValidSectionScoreFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ieltshas_valid_section_score, container, false);

        // Fills every @BindView field from the inflated root, so the fields are usable from
        // onViewCreated on.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClickListeners();
        // Restores the highlighted button and Next visibility from the stored profile, so a
        // previously saved answer shows as soon as the view appears.
        refreshScreen();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a pending onFinish from calling the parent and touching rlNext after
        // the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void refreshScreen(){

        // Worked case: answer entered and section score valid gives a filled Yes; entered but not
        // valid gives a filled No; not entered leaves both outlined.
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredIELTSSectionScoreValid()){
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isIeltsEachSectionScoreValid()){
                highlightButton(btnYes);
            } else{
                highlightButton(btnNo);
            }
        } else {
            resetAllButtonsStyling();
        }

        refreshNextButton();
    }

    private void refreshNextButton(){
        // Any exception from the lookup chain, such as a null parent, is caught and treated as no
        // answer, which hides Next.
        try {
            if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().isUserEnteredIELTSSectionScoreValid()) {
                rlNext.setVisibility(View.VISIBLE);
            } else {
                rlNext.setVisibility(View.GONE);
            }
        } catch (Exception e){
            rlNext.setVisibility(View.GONE);
        }
    }

    private void setClickListeners(){
        // Next moves on immediately, without the blink delay used by the answer buttons.
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().onNavigationNextClicked();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is applied at once; the parent learns of the choice only when the
                // timer finishes.
                highlightButton(btnNo);
                EECHelper.blinkView(getContext(), btnNo);

                // Cancelling first means a quick No followed by Yes reports only Yes.
                if (countDownTimer != null) countDownTimer.cancel();
                // With the tick interval set to the full duration, the timer acts as a single
                // delayed call to onFinish.
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // refreshNextButton runs after the parent call so it reads whatever the
                        // parent stored.
                        getParentScreenFragment().onBtnValidSectionNoClicked();
                        refreshNextButton();
                    }
                };

                countDownTimer.start();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        // Same sequence as No, but reports Yes to the parent.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            highlightButton(btnYes);
            EECHelper.blinkView(getContext(), btnYes);

                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        getParentScreenFragment().onBtnValidSectionYesClicked();
                        refreshNextButton();
                    }
                };

                countDownTimer.start();
            }
        });

        // Setting a listener, even an empty one, makes the image clickable, so taps on it are
        // consumed and do nothing.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //nothing
            }
        });
    }

    /**
     * Resetting both buttons first keeps at most one button filled at any time.
     */
    private void highlightButton(Button button){
        resetAllButtonsStyling();
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_accent_r_button_filled));

    }

    /**
     * The outline style marks a button as not chosen.
     */
    private void resetAllButtonsStyling(){
        btnNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
        btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_solid_button_outline));
    }
}
