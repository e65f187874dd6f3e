/*
 * Shows the signed-in user's profile and lets them replace the profile photo. Account details come
 * from the stored current user, and an education summary card is built from a profile object
 * fetched with Retrofit. onCreate binds views, wires listeners, paints the cached user, then
 * requests the profile. onResume fetches again while the static needPrefUpdate flag is true, and a
 * successful fetch clears it. A chosen photo is center-cropped, saved as a PNG in the cache
 * directory, uploaded to S3 by an AsyncTask, and reported to the server; the profile is then
 * fetched again before the cropped bitmap is shown.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.activities.studycanada.MyOrdersActivity;
import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.models.studyusa.SuProfile;
import com.britelix.studyusa.utilities.AWS;
import com.britelix.studyusa.utilities.CircleTransformation;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    /**
     * The camera and the gallery picker both use this request code. onActivityResult tells them
     * apart by whether the returned Intent carries a data Uri.
     */
    private static final int PICK_IMAGE_REQUEST = 2;
    private static final String TAG = "ProfileActivity";
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.img_edit_basic_profile)
    ImageView imgEditBasicProfile;
    @BindView(R.id.rl_basic_info)
    RelativeLayout rlBasicInfo;
    @BindView(R.id.tv_current_education)
    TextView tvCurrentEducation;
    @BindView(R.id.ll_current_education)
    LinearLayout llCurrentEducation;
    @BindView(R.id.tv_stream)
    TextView tvStream;
    @BindView(R.id.ll_stream)
    LinearLayout llStream;
    @BindView(R.id.tv_education_score_type)
    TextView tvEducationScoreType;
    @BindView(R.id.tv_education_score)
    TextView tvEducationScore;
    @BindView(R.id.ll_education_score)
    LinearLayout llEducationScore;
    @BindView(R.id.tv_backlog_count)
    TextView tvBacklogCount;
    @BindView(R.id.ll_backlog)
    LinearLayout llBacklog;
    @BindView(R.id.tv_school_medium)
    TextView tvSchoolMedium;
    @BindView(R.id.ll_school_education_medium)
    LinearLayout llSchoolEducationMedium;
    @BindView(R.id.tv_college_medium)
    TextView tvCollegeMedium;
    @BindView(R.id.ll_college_education_medium)
    LinearLayout llCollegeEducationMedium;
    @BindView(R.id.ll_education_medium)
    LinearLayout llEducationMedium;
    @BindView(R.id.tv_ielts_title)
    TextView tvIeltsTitle;
    @BindView(R.id.tv_ielts_info)
    TextView tvIeltsInfo;
    @BindView(R.id.ll_ielts)
    LinearLayout llIelts;
    @BindView(R.id.tv_gre_gmat)
    TextView tvGreGmat;
    @BindView(R.id.tv_gre_gmat_info)
    TextView tvGreGmatInfo;
    @BindView(R.id.ll_gre_gmat)
    LinearLayout llGreGmat;
    @BindView(R.id.ll_education_details)
    LinearLayout llEducationDetails;
    @BindView(R.id.img_my_mocktests)
    ImageView imgMyMocktests;
    @BindView(R.id.img_my_events)
    ImageView imgMyEvents;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.activity_profile)
    RelativeLayout activityProfile;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.ll_main_content_holder)
    RelativeLayout llMainContentHolder;
    @BindView(R.id.loadingPanelInfo)
    RelativeLayout loadingPanelInfo;
    @BindView(R.id.loadingPanel)
    LinearLayout loadingPanel;
    /**
     * Being public and static, this flag outlives any one instance. onCreate sets it, a successful
     * profile response clears it, and onResume fetches again whenever it is still true.
     */
    public static boolean needPrefUpdate = true;
    /**
     * Stays null until the first successful profile response. refreshScreen and the score helpers
     * dereference it, so they only run after it has been set.
     */
    SuProfile suProfile;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;
    @BindView(R.id.rl_my_documents)
    RelativeLayout rlMyDocuments;
    @BindView(R.id.tv_wes_evaluation)
    TextView tvWesEvaluation;
    @BindView(R.id.ll_wes_evaluation)
    LinearLayout llWesEvaluation;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_v_q_info)
    TextView tvVQInfo;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Holds the decoded image, then its square crop. It is kept as a field so refreshImage can
     * show it after the upload and server round trip finish.
     */
    Bitmap tempBitmap = null;
    /**
     * Request code for the edit screen. It must differ from PICK_IMAGE_REQUEST (2) and from the
     * OTP code, because onActivityResult branches on it.
     */
    private int request_Code = 1;
    /**
     * These two flags are only cleared in onActivityResult after OTP verification succeeds, and at
     * most one is cleared per result.
     */
    private boolean enrollInfoPending = false;
    private boolean saPrefPending = false;
    /**
     * Set by a successful profile response. refreshBasicInfo uses it to decide whether the edit
     * icon is shown.
     */
    private boolean isProfileLoaded = false;
    /**
     * Assigned on the first upload from this instance and reused by later ones, so repeated
     * uploads write to the same object key.
     */
    private String imageName = null;
    /**
     * Created lazily in the cache directory under a fixed name and overwritten with each new
     * photo.
     */
    private File userImageFile;
    /**
     * Rebuilt on every getStreamName call. It holds the chain of selected subcategories, with the
     * deepest first.
     */
    List<QualificationCategory> categoriesForStream;

    /**
     * A logged-in user goes straight to the profile screen; anyone else gets the login prompt
     * instead and this screen is never started.
     */
    public static void launch(Context context) {
        if (User.isLoggedIn(context)) {
            context.startActivity(new Intent(context, ProfileActivity.class));
        } else {
            User.promptToLogin(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Reset on every creation, so a false value left by an earlier instance cannot block
        // loading.
        needPrefUpdate = true;
        ButterKnife.bind(this);
        setupClickListener();
        // Shows the cached user at once. The later response saves a fresh user and calls this
        // again to replace the values.
        refreshBasicInfo();

        fetchData();
    }

    /**
     * The clicked entry is matched by its label text, so the array and the comparisons below must
     * change together.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                   launchTakePhoto();
                } else if (items[item].equals("Choose from Library")) {
                  launchPicChooser();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Without camera permission, this only asks for it, using ProfileEditActivity's request code.
     * onRequestPermissionsResult calls back here when permission is granted. The capture intent
     * sets no output file, so the result reaches onActivityResult as a small bitmap under the
     * "data" extra.
     */
    public void launchTakePhoto(){
        if (ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.CAMERA}, ProfileEditActivity.CAMERA_REQUEST_FOR_PROFILE_PIC);
        } else {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(camera, PICK_IMAGE_REQUEST);
        }
    }

    /**
     * The picker returns a content Uri, which onActivityResult opens through the ContentResolver.
     */
    public void launchPicChooser(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case ProfileEditActivity.CAMERA_REQUEST_FOR_PROFILE_PIC: {
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                   launchTakePhoto();
                } else {
                    Toast.makeText(ProfileActivity.this, R.string.Cannotuploadimagewithoutyourpermission, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Wires each tap target to its action. The photo opens the source chooser, and the edit icon
     * starts the edit screen for a result.
     */
    private void setupClickListener() {
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        rlMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrdersActivity.launch(ProfileActivity.this);
            }
        });
        rlMyDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DocumentUploaderActivity.launchForApplicationGroup(ProfileActivity.this, null, DocumentUploaderActivity.MODE_USER_DOCUMENTS);
            }
        });
        rlSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity.launch(ProfileActivity.this);
            }
        });
        imgEditBasicProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchEditActivity();
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Reloads the profile.
     */
    private void fetchData() {
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }

    /**
     * Hides the card and basic info and shows the loading panel. refreshBasicInfo reverses this
     * when the response, or a failure, arrives.
     */
    private void loadData() {cardView.setVisibility(View.GONE);
        loadingPanelInfo.setVisibility(View.VISIBLE);
        rlBasicInfo.setVisibility(View.INVISIBLE);
        // The response is expected to hold a "user" object and a "profile" object.
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(this).getProfileInfo();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, response.body().toString());

                    // isProfileLoaded later reveals the edit icon. Clearing needPrefUpdate stops
                    // onResume from fetching again.
                    isProfileLoaded = true;
                    needPrefUpdate = false;

                    JsonObject jObj = response.body();
                    User user = new Gson().fromJson(jObj.get("user").getAsJsonObject(), User.class);
                    // Saving as the current user matters because refreshBasicInfo reads the stored
                    // user, not this local.
                    user.saveAsCurrentUser(ProfileActivity.this);
                    suProfile = new Gson().fromJson(jObj.get("profile").getAsJsonObject(), SuProfile.class);
                    // The planning decisions are not sent as such: a question was answered when
                    // its answer is present and not null, as QualificationActivity reads them.
                    JsonObject answers = jObj.get("profile").getAsJsonObject();
                    suProfile.setUserEnteredEnglishExamPlannedDecision(answers.has("english_test_planned") && !answers.get("english_test_planned").isJsonNull());
                    suProfile.setUserEnteredUGExamPlannedDecision(answers.has("undergrad_test_planned") && !answers.get("undergrad_test_planned").isJsonNull());
                    suProfile.setUserEnteredGradExamPlannedDecision(answers.has("grad_test_planned") && !answers.get("grad_test_planned").isJsonNull());
                    // refreshScreen runs only when the card is shown, so the card's text views
                    // stay unfilled while it is hidden.
                    if (suProfile.isShowCurrentEducationSummary()) {
                        cardView.setVisibility(View.VISIBLE);
                        refreshScreen();
                    }
                    else {
                        cardView.setVisibility(View.GONE);
                    }
                    // Called on success, on an error response, and on failure, because it is what
                    // hides loadingPanelInfo and reveals the basic info.
                    refreshBasicInfo();
                } else {
                    refreshBasicInfo();
                    Toast.makeText(ProfileActivity.this, "Could not load profile", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                refreshBasicInfo();
                Toast.makeText(ProfileActivity.this, "Could not load profile", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Runs after the server accepts a new image name. It reloads the profile to refresh the stored
     * user, then shows the local cropped bitmap through refreshImage instead of loading the image
     * URL. Any error hides the small loading panel without a message.
     */
    private void loadDataImage() {loadingPanel.setVisibility(View.VISIBLE);
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(this).getProfileInfo();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, response.body().toString());

                    isProfileLoaded = true;
                    needPrefUpdate = false;

                    JsonObject jObj = response.body();
                    User user = new Gson().fromJson(jObj.get("user").getAsJsonObject(), User.class);
                    user.saveAsCurrentUser(ProfileActivity.this);
                    suProfile = new Gson().fromJson(jObj.get("profile").getAsJsonObject(), SuProfile.class);

                    refreshImage();

                } else {
                    loadingPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                loadingPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Draws the bitmap kept from onActivityResult, with the circle transform applied directly,
     * then ends the upload flow.
     */
    private void refreshImage() {imgProfile.setImageBitmap(new CircleTransformation().transform(tempBitmap));
        loadingPanel.setVisibility(View.GONE);

        Toast.makeText(ProfileActivity.this, "Profile Photo Uploaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Everything shown here comes from the stored current user, so it reflects the latest
     * saveAsCurrentUser call. Picasso shows the empty-profile icon while loading and when loading
     * fails. The edit icon is made INVISIBLE rather than GONE, so the layout keeps its space until
     * a profile has loaded.
     */
    public void refreshBasicInfo() {
        User user = User.getCurrentUser(this);
        tvName.setText(user.getName());
        tvEmail.setText(user.getEmail());
        tvMobileNumber.setText(user.getMobileNumber());
        Picasso.with(ProfileActivity.this)
                .load(user.getProfileImageUrl())
                .error(R.drawable.sc_empty_profile_image_icon)
                .placeholder(R.drawable.sc_empty_profile_image_icon)
                .transform(new CircleTransformation())
                .into(imgProfile);
        if (isProfileLoaded) {
            imgEditBasicProfile.setVisibility(View.VISIBLE);
        } else {
            imgEditBasicProfile.setVisibility(View.INVISIBLE);
        }
        loadingPanelInfo.setVisibility(View.GONE);
        rlBasicInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The work is split into four try blocks so that an exception in one section leaves the later
     * sections still filled. Only the first block shows a toast. The rest only print the stack
     * trace.
     */
    public void refreshScreen() {
        try {
            tvCurrentEducation.setText(getCurrentEducationText());
            // Used here only as a null test. When a stream exists, the row shows the category's
            // own name rather than the joined string.
            if (getStreamName() == null) {
                llStream.setVisibility(View.GONE);
            } else {
                tvStream.setText(suProfile.getCategory().getName());
            }
            tvEducationScoreType.setText(getScoreTypeName());
            tvEducationScore.setText(getEducationScore());
            if (suProfile.getCategory().getRootCategory().isAskBacklogs()) {
                // Example counts: 0 shows "No Backlog", 7 shows "7", and 12 shows "More Than 10".
                if (suProfile.getBacklogsCount() == 0)
                    tvBacklogCount.setText("No Backlog");
                else if (suProfile.getBacklogsCount() <= 10)
                    tvBacklogCount.setText("" + suProfile.getBacklogsCount());
                else
                    tvBacklogCount.setText("More Than 10");
            } else {
                llBacklog.setVisibility(View.GONE);
            }
            if (suProfile.isSchoolMediumEnglish()) {
                tvSchoolMedium.setText("English Medium");
            } else {
                tvSchoolMedium.setText("Other Medium");
            }
            if (suProfile.getCategory().getRootCategory().isAskCollegeMedium()) {
                if (suProfile.isCollegeMediumEnglish()) {
                    tvCollegeMedium.setText("English Medium");
                } else {
                    tvCollegeMedium.setText("Other Medium");
                }
            } else {
                llCollegeEducationMedium.setVisibility(View.GONE);
            }
            if (suProfile.isIeltsTaken()) {
                tvIeltsTitle.setText("IELTS Score");
                tvIeltsInfo.setText("" + suProfile.getIeltsScore());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ProfileActivity.this, "Please check log. Something is wrong", Toast.LENGTH_SHORT).show();
        }
        try {
            // Only the first test marked as taken, in the order checked here, is shown. If none is
            // taken, the planned year and month appear only when the user both answered the
            // planning question and chose to plan. A planned month of 3 reads as the year, a
            // comma, then the locale's third month name.
            if (suProfile.isIeltsTaken()) {
                tvIeltsTitle.setText("IELTS Score");
                tvIeltsInfo.setText("" + suProfile.getIeltsScore());
            } else if (suProfile.isPteTaken()) {
                tvIeltsTitle.setText("PTE Score");
                tvIeltsInfo.setText("" + suProfile.getPteTotalScore());
            } else if (suProfile.isToeflTaken()) {
                tvIeltsTitle.setText("TOEFL Score");
                tvIeltsInfo.setText("" + suProfile.getToeflTotalScore());
            } else {
                tvIeltsTitle.setText("English Exam Planned");
                if (suProfile.isUserEnteredEnglishExamPlannedDecision() && suProfile.isEnglishExamPlanned()) {
                    tvIeltsInfo.setText(suProfile.getEnglishExamPlannedYear() + ", " + getMonthName(suProfile.getEnglishExamPlannedMonth()));
                } else {
                    tvIeltsInfo.setText("Not Planned");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A plain Yes or No, taken from the profile's flag.
            if (suProfile.isWesTaken()) {
                tvWesEvaluation.setText("Yes");
            } else {
                tvWesEvaluation.setText("No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The exam row depends on an exact match of the root category's display name. "12th
            // Standard" selects the undergraduate tests, and any other name selects the graduate
            // tests.
            if (getCurrentEducationText().equals("12th Standard")) {
                if (suProfile.isActTaken()) {
                    tvGreGmat.setText("ACT Score");
                    tvGreGmatInfo.setText("" + suProfile.getActTotalScore());
                } else if (suProfile.isSatTaken()) {
                    tvGreGmat.setText("SAT Score");
                    tvGreGmatInfo.setText("" + suProfile.getSatTotalScore());
                    // This branch fills tvVQInfo but does not change its visibility.
                    tvVQInfo.setText("(V:" + suProfile.getSatVerbalScore() + ",Q:" + suProfile.getSatQuantScore() + ")");
                } else {
                    tvGreGmat.setText("SAT/ACT Exam Planned");
                    if (suProfile.isUserEnteredUGExamPlannedDecision() && suProfile.isUndergradTestPlanned()) {
                        tvGreGmatInfo.setText(suProfile.getUndergradTestPlannedYear() + ", " + getMonthName(suProfile.getUndergradTestPlannedMonth()));
                    } else {
                        tvGreGmatInfo.setText("Not Planned");
                    }
                }
            } else {
                if (suProfile.isGreTaken()) {
                    tvVQInfo.setVisibility(View.VISIBLE);
                    tvGreGmat.setText("GRE Score");
                    // The total is the sum of the two parts. For example, verbal 155 and quant 160
                    // show 315, with the parts listed in the line below.
                    tvGreGmatInfo.setText("" + (suProfile.getGreVerbalScore() + suProfile.getGreQuantScore()));
                    tvVQInfo.setText("\b(Verbal:" + suProfile.getGreVerbalScore() + ",Quant:" + suProfile.getGreQuantScore() + ")");
                } else if (suProfile.isGmatTaken()) {
                    tvGreGmat.setText("GMAT Score");
                    tvGreGmatInfo.setText("" + suProfile.getGmatTotalScore());
                    tvVQInfo.setVisibility(View.GONE);
                } else {
                    tvGreGmat.setText("GRE/GMAT Exam Planned");
                    if (suProfile.isUserEnteredGradExamPlannedDecision() && suProfile.isGradTestPlanned()) {
                        tvGreGmatInfo.setText(suProfile.getGradTestPlannedYear() + ", " + getMonthName(suProfile.getGradTestPlannedMonth()));
                        tvVQInfo.setVisibility(View.GONE);
                    } else {
                        tvGreGmatInfo.setText("Not Planned");
                        tvVQInfo.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getMonthName(int month) {
        // Months are stored 1-based. Month 3 reads index 2 of the locale's month names.
        // getMonths() has 13 entries with an empty last one, so 13 yields an empty string, while 0
        // or anything above 13 throws. The surrounding try blocks catch that.
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    /**
     * The root category's college-marks flag picks college or twelfth marks, formatted as
     * score/out-of. For example, 85 out of 100 reads "85/100".
     */
    private String getEducationScore() {
        if (suProfile.getCategory().getRootCategory().isAskCollegeMarks()) {
            return "" + suProfile.getCollegeScore() + "/" + suProfile.getCollegeScoreOutOf();
        }
        return "" + suProfile.getTwelfthScore() + "/" + suProfile.getTwelfthScoreOutOf();
    }

    /**
     * Uses the same flag as getEducationScore, so the label and the value always refer to the same
     * marks.
     */
    private String getScoreTypeName() {
        if (suProfile.getCategory().getRootCategory().isAskCollegeMarks()) {
            return suProfile.getCollegeScoreType().getName();
        }
        return suProfile.getTwelfthScoreType().getName();
    }

    /**
     * Returns null when the root category has no subcategories. Otherwise it collects the selected
     * chain. If root selects A, A selects B, and B selects nothing, the list is [B, A], and the
     * result is "A With B". For a chain A, B, C the list is [C, B, A], and the result is "A With B
     * > C".
     */
    private String getStreamName() {
        if (suProfile.getCategory().getRootCategory().getSubCategories() == null || suProfile.getCategory().getRootCategory().getSubCategories().size() == 0) {
            return null;
        }
        QualificationCategory cat = suProfile.getCategory().getRootCategory();
        categoriesForStream = new ArrayList<>();
        addSelectedSubCategoryToList(cat.getSelectedSubcategory());
        if (categoriesForStream.size() == 0)
            return null;
        else if (categoriesForStream.size() == 1) {
            return categoriesForStream.get(0).getName();
        } else if(categoriesForStream.size() == 2){
            return categoriesForStream.get(1).getName() + " With " + categoriesForStream.get(0).getName();
        }else{
            return categoriesForStream.get(categoriesForStream.size() - 1).getName() + " With " + getCommaSeparateStreamName();
        }
    }

    /**
     * Walks from index size-2 down to 0, which lists the categories under the top-level selection
     * from shallowest to deepest, joined by " > ". For the list [C, B, A] this gives "B > C".
     */
    private String getCommaSeparateStreamName() {
        String commaSeparateStreamName = "";
        for (int i = categoriesForStream.size() - 2; i >= 0; i--) {
            commaSeparateStreamName += categoriesForStream.get(i).getName();
            if (i > 0) commaSeparateStreamName += " > ";
        }
        return commaSeparateStreamName;
    }

    /**
     * Recurses before adding, so the deepest selected category is added first and the starting
     * category last. The recursion depth equals the length of the chain.
     */
    private void addSelectedSubCategoryToList(QualificationCategory qualificationCategory) {
        QualificationCategory subCategory = qualificationCategory.getSelectedSubcategory();
        if (subCategory != null) {
            addSelectedSubCategoryToList(subCategory);
        }
        categoriesForStream.add(qualificationCategory);
    }

    /**
     * The returned name is both displayed and compared against a fixed string in refreshScreen.
     */
    private String getCurrentEducationText() {
        return suProfile.getCategory().getRootCategory().getName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void launchEditActivity() {
        // A RESULT_OK from this screen makes onActivityResult redraw the basic info from the
        // stored current user.
        startActivityForResult(new Intent(this, ProfileEditActivity.class), request_Code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_Code) {
            if (resultCode == Activity.RESULT_OK) {
                refreshBasicInfo();
            }
        } else if (requestCode == OTPActivity.REQUEST_VERIFY_USER) {
            if (resultCode == OTPActivity.RESULT_OTP_VERIFIED) {
                if (enrollInfoPending) {
                    enrollInfoPending = false;
                } else if (saPrefPending) {
                    saPrefPending = false;
                }
            }
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            loadingPanel.setVisibility(View.VISIBLE);
            // A Uri means the picker returned content to open. Without one, the camera's small
            // bitmap is read from the "data" extra.
            if (data.getData() != null) {
                try {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    tempBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                tempBitmap = (Bitmap) data.getExtras().get("data");
            }

            if (tempBitmap != null) {
                try {
                    // The file is created once and reused. createNewFile does nothing if the file
                    // exists, and the FileOutputStream below replaces its contents.
                    if (userImageFile == null) {
                        userImageFile = new File(getCacheDir(), "tempUserImage");
                    }
                    userImageFile.createNewFile();

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int width = tempBitmap.getWidth();
                    int height = tempBitmap.getHeight();
                    int diff;

                    int x = 0, y = 0, cropSize = 0; //x and y are the coordinates of the upper corner

                    // Center crop to a square. For a 400x300 image, diff is 100, x is 50, and the
                    // crop is 300, giving columns 50 to 349. A 300x400 image gets y 50 instead. A
                    // square image falls into the else branch with offset 0.
                    if (height < width) {
                        diff = width - height;
                        x = diff / 2;
                        cropSize = height;
                    } else {
                        diff = height - width;
                        y = diff / 2;
                        cropSize = width;
                    }

                    tempBitmap = Bitmap.createBitmap(tempBitmap, x, y, cropSize, cropSize);

                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    byte[] bitmapData = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(userImageFile);
                    fos.write(bitmapData);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    loadingPanel.setVisibility(View.GONE);
                    Toast.makeText(this, "Uploading Failed......", Toast.LENGTH_SHORT).show();
                    // Returning here skips the upload, since the cache file may be incomplete.
                    return;
                }
                startUserImageUpload();
            } else {
                loadingPanel.setVisibility(View.GONE);
                Toast.makeText(this, "Uploading Failed......", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing if onActivityResult never created the file.
     */
    private void startUserImageUpload() {
        if (userImageFile != null) {
            new UploadImage().execute(userImageFile);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts at the top of the scroll view.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        if (needPrefUpdate)
            fetchData();
    }

    /**
     * Reports its outcome as the string "positive" or "negative". Any exception during the upload
     * leaves the result "negative".
     */
    private class UploadImage extends AsyncTask<File, Integer, String> {
        @Override
        protected String doInBackground(File... params) {
            String result = "negative";
            File file = params[0];

            if (imageName == null) {
                imageName = System.currentTimeMillis() + ".png";
            }

            TransferManager transferManager = null;
            try {
                transferManager = new TransferManager(AWS.getS3Client(ProfileActivity.this));
                // The object key is the S3 prefix, the current user's profile image code, a slash,
                // then imageName. The public-read ACL lets the resulting URL be fetched without
                // signed credentials.
                PutObjectRequest put = new PutObjectRequest(AWS.BUCKET, AWS.KEY_PROFILE_IMAGE_PATH_PREFIX + User.getCurrentUser(ProfileActivity.this).getProfileImage().getCode() + "/" + imageName, file);
                put.setCannedAcl(CannedAccessControlList.PublicRead);
                Upload upload = transferManager.upload(put);

                double progress = 0.0;
                // Polls until the transfer finishes and publishes the percentage only when it
                // changes. onProgressUpdate ignores the value.
                while (!upload.isDone()) {
                    if (progress != upload.getProgress().getPercentTransferred()) {
                        progress = upload.getProgress().getPercentTransferred();
                        publishProgress((int) progress);
                    }
                }

                // Throws if the transfer failed. The exception lands in the catch below and leaves
                // the result "negative".
                upload.waitForCompletion();

                if (upload.isDone()) {
                    result = "positive";
                }
            } catch (Exception e) {
                Log.e("ImageUpload Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            } finally {
                if (transferManager != null) {
                    // Passing false stops the transfer manager's threads but leaves the S3 client
                    // running.
                    transferManager.shutdownNow(false);
                }
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String result) {

            imgProfile.setVisibility(View.VISIBLE);

            if (result.equals("positive")) {
                RetrofitHelper
                        .getRetrofitService(ProfileActivity.this)
                        .EECImageUploaded(User.getCurrentUser(ProfileActivity.this).getProfileImage().getId(), imageName)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    loadDataImage();
                                } else {
                                    loadingPanel.setVisibility(View.GONE);
                                    Toast.makeText(ProfileActivity.this, "Response Failed", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                loadingPanel.setVisibility(View.GONE);
                                Toast.makeText(ProfileActivity.this, "Uploading Failed......", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                loadingPanel.setVisibility(View.GONE);
                Toast.makeText(ProfileActivity.this, "Uploading Failed......", Toast.LENGTH_SHORT).show();
            }
        }
    }

    enum ScreenMode {DONE, LOADING, RETRY}
}
