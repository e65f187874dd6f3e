/*
 * Final wizard screen that uploads the collected qualification answers and shows either a loading
 * ring or a retry panel. When the view is created, it uploads only if the host activity's
 * ready-for-final-upload flag is set, and then clears that flag. sendData reads the profile and
 * the ask-flags of the selected root category. From them it builds a string map of form fields
 * plus a separate list of sub-category ids, and sends both with the application group id. The
 * lockOnLoad field stops a second send from starting while one is pending. A successful response
 * goes to the activity's onFinalDataSubmitted; an error status or a failed call shows the retry
 * panel.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.models.studyusa.SuProfile;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalLoadingScreenFragment extends ScreenFragment {
    private static final String TAG = "finalLoadingTag";

    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;
    @BindView(R.id.img_retry)
    ImageView imgRetry;

    /**
     * Set when a request is queued. Cleared when it answers or fails, by showRetry, by the retry
     * tap and by refreshScreen. While it is set and the data connection is on, sendData does
     * nothing.
     */
    boolean lockOnLoad = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_final_loading_screen, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // The flag is cleared after the send, so recreating the view later does not upload again
        // unless the activity sets the flag anew.
        if (getAttachedQualificationActivity().isReadyForFinalUpload()) {
            refreshScreen();
            getAttachedQualificationActivity().setReadyForFinalUpload(false);
        }
    }

    private void setClickListeners() {
        imgRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock is cleared first, so the retry passes sendData's guard whenever the
                // data connection is on.
                lockOnLoad = false;
                sendData();
            }
        });
    }

    @Override
    void refreshScreen() {
        Log.d(TAG, "refreshScreen: ");
        lockOnLoad = false;
        Log.d(TAG, "refreshScreen: Starting fetch");
        sendData();

    }

    private void sendData() {

        // A send needs both a data connection and a free lock. The lock is set right after the
        // loading panel shows, before any field is read.
        if (EECHelper.isDataAdapterOn(getContext()) && !lockOnLoad) {
            showLoading();
            lockOnLoad = true;

            SuProfile profile = getAttachedQualificationActivity().getApplicationGroup().getProfile();
            ApplicationGroup applicationGroup = getApplicationGroup();

            // Every value goes in as a string: "" + x turns a boolean into "true" or "false" and a
            // number into its decimal text. For example, a profile with PTE taken and a total of
            // 65 yields pte_taken="true" and pte_total_score="65".
            Map<String, String> map = new ArrayMap<String, String>();
            // A map holds a key once, so the repeated sub-category key goes as its own list.
            List<Integer> subCategoryIds = new ArrayList<>();

            //This will prepare data for sending

            //Semester ID
            map.put("sa_semester_id", "" + applicationGroup.getSemester().getId());

            //Final category
            if (profile.getCategory() != null) {
                map.put("final_category_id", "" + profile.getCategory().getId());
            }

            //School Medium
            map.put("school_medium_english", "" + profile.isSchoolMediumEnglish());

            // college_medium_english is sent only when the root category asks for it, while
            // school_medium_english is always sent.
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMedium()) {
                map.put("college_medium_english", "" + profile.isCollegeMediumEnglish());

            }
            //English Test Data

            //IF IELTS Taken
            if (profile.isIeltsTaken()) {
                // Tests are checked in the order IELTS, PTE, TOEFL, and only the first one taken
                // is sent. A profile flagged for both IELTS and TOEFL sends the IELTS fields
                // alone.
                map.put("ielts_taken", "true");
                // The IELTS score is put without "" + because its getter already yields the String
                // the map needs.
                map.put("ielts_score", getAttachedQualificationActivity().getApplicationGroup().getProfile().getIeltsScore());
                map.put("ielts_each_section_score_valid", "" + getAttachedQualificationActivity().getApplicationGroup().getProfile().isIeltsEachSectionScoreValid());

            }
            //IF PTE taken instead of IELTS
            else if (profile.isPteTaken()) {
                map.put("pte_taken", "true");
                map.put("pte_total_score", "" + getAttachedQualificationActivity().getApplicationGroup().getProfile().getPteTotalScore());

            }
            //IF TOEFL taken
            else if (profile.isToeflTaken()) {
                map.put("toefl_taken", "true");
                map.put("toefl_total_score", "" + getAttachedQualificationActivity().getApplicationGroup().getProfile().getToeflTotalScore());

            }
            //IF nothing taken
            else {
                //Encode english_test_planned
                map.put("english_test_planned", "" + getAttachedQualificationActivity().getApplicationGroup().getProfile().isEnglishExamPlanned());

                // Month and year follow only when a test is planned. Otherwise "false" is the only
                // English-test value sent.
                if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isEnglishExamPlanned()) {
                    map.put("english_test_planned_month", "" + getApplicationGroup().getProfile().getEnglishExamPlannedMonth());
                    map.put("english_test_planned_year", "" + getApplicationGroup().getProfile().getEnglishExamPlannedYear());
                }
            }


            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskUndergradTestScore()) {
                //Encode ACT and SAT
                map.put("act_taken", "" + profile.isActTaken());
                map.put("sat_taken", "" + profile.isSatTaken());

                // Both taken flags are always sent, but scores are sent for one test only. SAT
                // wins when both are set, and the planned fields appear only when neither is
                // taken.
                if (profile.isSatTaken()) {
                    map.put("sat_verbal_score", "" + profile.getSatVerbalScore());
                    map.put("sat_quant_score", "" + profile.getSatQuantScore());
                } else if (profile.isActTaken()) {
                    map.put("act_total_score", "" + profile.getActTotalScore());
                }
                //If none taken
                else {
                    map.put("undergrad_test_planned", "" + profile.isUndergradTestPlanned());
                    if (profile.isUndergradTestPlanned()) {
                        map.put("undergrad_test_planned_month", "" + profile.getUndergradTestPlannedMonth());
                        map.put("undergrad_test_planned_year", "" + profile.getUndergradTestPlannedYear());
                    }
                }
            }

            //ASK GRADUATE TEST SCORES
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskGradTestScore()) {
                //Encode GRE and GMAT
                map.put("gre_taken", "" + profile.isGreTaken());
                map.put("gmat_taken", "" + profile.isGmatTaken());

                // Same pattern as SAT and ACT: GRE scores take precedence over GMAT, and
                // grad_test_planned is sent only when neither is taken.
                if (profile.isGreTaken()) {
                    map.put("gre_verbal_score", "" + profile.getGreVerbalScore());
                    map.put("gre_quant_score", "" + profile.getGreQuantScore());
                } else if (profile.isGmatTaken()) {
                    map.put("gmat_total_score", "" + profile.getGmatTotalScore());
                }
                //If none of that is selected then if exam grad is planned
                else {
                    map.put("grad_test_planned", "" + profile.isGradTestPlanned());
                    if (profile.isGradTestPlanned()) {
                        map.put("grad_test_planned_month", "" + profile.getGradTestPlannedMonth());
                        map.put("grad_test_planned_year", "" + profile.getGradTestPlannedYear());
                    }
                }
            }

            //WES Taken
            map.put("wes_taken", "" + profile.isWesTaken());


            //College/12th total score value
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMarks()) {
                //College score encode
                map.put("college_score_type_id", "" + profile.getCollegeScoreType().getId());
                // College marks and twelfth marks are exclusive. The root category's
                // isAskCollegeMarks picks one set.
                map.put("college_score", "" + profile.getCollegeScore());
                map.put("college_score_out_of", "" + profile.getCollegeScoreOutOf());

            } else {
                //12th Score encode
                map.put("twelfth_score_type_id", "" + profile.getTwelfthScoreType().getId());
                map.put("twelfth_score", "" + profile.getTwelfthScore());
                map.put("twelfth_score_out_of", "" + profile.getTwelfthScoreOutOf());
            }


            //Preferred subcategory
            //only for root category which asks for it
            //Encode Discipline(Subcategory List)
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskSubcategory() && getAttachedQualificationActivity().getSelectedSubAreasOfInterest() != null) {

                // Ids are copied one by one into the list sent beside the map. When the root
                // category does not ask for a sub-category, or nothing is selected, the list goes
                // out empty.
                for (Integer id : getAttachedQualificationActivity().getSelectedScAreaOfInterestIds())
                    subCategoryIds.add(id);
            }

            //Encode Backlog
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskBacklogs()) {
                // The backlog count is sent only for root categories that ask for backlogs.
                map.put("backlogs_count", "" + profile.getBacklogsCount());
            }


            // This is called before the request is queued, so it runs whether or not the upload
            // later succeeds.
            getApplicationGroup().saveAsCurrentApplicationGroup(getContext());


            // The call runs asynchronously. The lock stays set until one of the two callbacks
            // below clears it.
            RetrofitHelper.getRetrofitService(getContext()).setAllCurrentEducationDetails(getAttachedQualificationActivity().getApplicationGroup().getId(), map, subCategoryIds).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-2xx status shows retry. Only a successful response body is passed on
                    // to the activity.
                    if (response.isSuccessful()) {
                        getAttachedQualificationActivity().onFinalDataSubmitted(response.body());
                    } else {
                        showRetry();
                    }
                    lockOnLoad = false;
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    showRetry();
                    lockOnLoad = false;
                }
            });
        } else {
            // With the connection on, reaching this branch means a send is already pending, so the
            // loading panel is left as it is.
            if (!EECHelper.isDataAdapterOn(getContext())) {
                showRetry();
            }
        }

    }


    public void showRetry() {
        // Clearing the lock here lets a later retry tap or refresh start a new send.
        lockOnLoad = false;

        llRetry.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);

        // Pairs with startIWProgressRing in showLoading, so the ring stops once the loading panel
        // is hidden.
        EECHelper.stopIWProgressRing(llLoading);
    }

    /**
     * Swaps the two panels the opposite way from showRetry.
     */
    void showLoading() {
        llRetry.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);

        EECHelper.startIWProgressRing(llLoading);
    }
}
