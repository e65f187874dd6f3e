/*
 * Runs the sign-up screen: it collects a name, email, mobile number, password and an optional
 * agent, checks them locally, then sends them with the device token to the account-creation
 * service. When the connectivity check passes, the agent list is fetched once in onCreate and kept
 * beside the spinner, whose positions are matched to it by index. While a request is in flight,
 * setScreenMode freezes the form. On success the profile is logged in and mobile verification
 * opens. A 422 reply is mapped onto per-field errors, and a result handed back to onActivityResult
 * is passed to the caller before this screen closes.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.homescreens.MainFragment;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.dialogfragments.TermsCondition;
import com.britelix.studyusa.models.MasterAgents;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.utilities.AppStorageManager;
import com.britelix.studyusa.utilities.EECFirebaseInstanceIdService;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {

    private static final int REQ_IS_LOGIN_SIGNUP_SUCCESS = 24;
    /**
     * Intent extra read by readIntent. When true, the save-and-exit link is shown and this
     * activity stays open after launching verification.
     */
    private static final String EXTRA_IS_FORCE_LOGIN = "extraIsForce";
    /**
     * Placeholder shown at spinner position 0. While it is the selected name, signUpClicked sends
     * agent id 0.
     */
    private static final String DEFAULT_AGENT_NAME = "--Select Agent--";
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
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_input_name)
    LinearLayout llInputName;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.ll_input_email)
    LinearLayout llInputEmail;
    @BindView(R.id.spinner_item)
    Spinner spinnerItem;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.ll_input_mobile)
    LinearLayout llInputMobile;
    @BindView(R.id.til_mobile)
    TextInputLayout tilMobile;
    @BindView(R.id.et_mobile)
    TextInputEditText etMobile;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.tv_checkbox)
    TextView tvCheckbox;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    /**
     * Each wrapper pairs a row container, its TextInputLayout and its edit text, and is used to
     * show or clear errors. They are built in setupIWInput and stay null until then.
     */
    IWInputLayout iwInputLayoutName, iwInputLayoutEmail, iwInputLayoutMobile, iwInputLayoutPassword;
    @BindView(R.id.ll_input_spinner)
    LinearLayout llSpinner;
    /**
     * Agents parsed from the server. Because the placeholder takes spinner position 0, list index
     * i belongs to spinner position i+1.
     */
    private List<MasterAgents> receivedDataItems;
    private List<String> names; // Spinner Drop down elements
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Starts empty and becomes the placeholder once the list loads. If the list never loads it
     * stays empty, but selectedAgentId then keeps its default 0, so 0 is still sent.
     */
    private String selectedAgent = "";
    /**
     * Only updated for positions above 0. It keeps its old value when the placeholder is picked
     * again, which is why signUpClicked tests selectedAgent rather than this id.
     */
    private int selectedAgentId;

    boolean isForceLogin = false;
    /**
     * Held in a field so onDestroy can dismiss a dialog still showing when the activity goes away
     * mid-request.
     */
    ProgressDialog progressDialog;

    /**
     * Shared by the sign-up button; the IME Done action and the Enter key reach signUpClicked on
     * their own paths.
     */
    View.OnClickListener signupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            signUpClicked();
        }
    };

    /**
     * Spinner contents used when the server body parses to null, so the spinner still shows the
     * placeholder.
     */
    String[] defaultAgentNames = {DEFAULT_AGENT_NAME};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the visibility branch below, which reads isForceLogin.
        readIntent();
        setContentView(R.layout.activity_signup);
        // Every bound view field is null until this call, so all the setup below must follow it.
        ButterKnife.bind(this);
        if (isForceLogin) {
            tvSaveAndExit.setVisibility(View.VISIBLE);
        } else {
            tvSaveAndExit.setVisibility(View.GONE);
        }
        llSpinner.setVisibility(View.VISIBLE);
        // Asynchronous: the spinner has no adapter until the callback runs, and it gets none if
        // the request fails.
        loadAgent();
        setupIWInput();
        setClickListener();
        setTextWatchers();
        btnSignUp.setOnClickListener(signupClickListener);
    }

    @Override
    protected void onDestroy() {
        // A dialog still attached when the activity is destroyed would leak its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void loadAgent() {
        // With no connection nothing is requested and no retry is made, so the spinner stays
        // empty.
        if (EECHelper.isDataAdapterOn(this)) {
            Call<JsonArray> call = RetrofitHelper.getRetrofitService(this).getAgentsData();
            call.enqueue(new Callback<JsonArray>() {

                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    if (response.isSuccessful()) {
                        JsonArray myJsonArray = response.body();
                        // A TypeToken is needed because the generic list type is erased at runtime
                        // and Gson needs ArrayList<MasterAgents> to build agent objects.
                        Type listType = new TypeToken<ArrayList<MasterAgents>>() {
                        }.getType();
                        receivedDataItems = new Gson().fromJson(myJsonArray, listType);
                        names = new ArrayList<>();
                        // Example: a body of agents A (id 7) and B (id 9) gives names
                        // [placeholder, A, B].
                        selectedAgent =  DEFAULT_AGENT_NAME;
                        names.add(selectedAgent);
                        if (receivedDataItems != null) {
                            for (MasterAgents item : receivedDataItems) {
                                names.add(item.getName());
                            }
                            arrayAdapter = new ArrayAdapter<String>(SignupActivity.this,
                                    R.layout.support_simple_spinner_dropdown_item, names);
                            spinnerItem.setAdapter(arrayAdapter);
                        } else {
                            // Reached when the body parses to null, for example a null body.
                            arrayAdapter = new ArrayAdapter<String>(SignupActivity.this,
                                    R.layout.support_simple_spinner_dropdown_item, defaultAgentNames);
                            spinnerItem.setAdapter(arrayAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    // Failures are only logged; the spinner stays without entries.
                    t.printStackTrace();
                }
            });
        }
    }

    private void setClickListener() {
        tvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsCondition.newInstance().show(getSupportFragmentManager(), "");
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom up arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only in force-login mode; it leaves sign-up for HomeActivity through
                // launchAtTopAndRemoveBackStack.
                HomeActivity.launchAtTopAndRemoveBackStack(SignupActivity.this);
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the spinner's dropdown.
                spinnerItem.performClick();
            }
        });
        spinnerItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                selectedAgent = parent.getItemAtPosition(position).toString();
                // Matching is by position: spinner position n maps to receivedDataItems index n-1.
                if (position > 0) {
                    // Example: with names [placeholder, A(7), B(9)], position 2 reads index 1 and
                    // stores id 9.
                    selectedAgentId = receivedDataItems.get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void readIntent() {
        // Defaults to false when the extra is absent.
        isForceLogin = getIntent().getBooleanExtra(EXTRA_IS_FORCE_LOGIN, false);
    }

    private void setupIWInput() {
        iwInputLayoutName = new IWInputLayout(llInputName, tilName, etName);
        iwInputLayoutEmail = new IWInputLayout(llInputEmail, tilEmail, etEmail);
        iwInputLayoutMobile = new IWInputLayout(llInputMobile, tilMobile, etMobile);
        iwInputLayoutPassword = new IWInputLayout(llInputPassword, tilPassword, etPassword);
    }

    private void setTextWatchers() {
        // Pressing Done on the password keyboard submits the form the same way as the button.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signUpClicked();
                    handled = true;
                }
                // Returning false for other actions lets the editor apply its default handling.
                return handled;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Validation runs first, and && short-circuits, so field errors appear even offline. The
     * connectivity check runs only when every field passes, and an offline submit shows no message
     * here.
     */
    private void signUpClicked() {

        if (isAllRequiredDetailsAvailable() && EECHelper.isDataAdapterOn(this)) {

            // The button is made unclickable before the request is sent, so a second button tap
            // cannot start another account creation.
            setScreenMode(ScreenMode.FREEZE);

            final String name = etName.getText().toString();
            final String email = etEmail.getText().toString();
            final String mobile = etMobile.getText().toString();
            final String password = etPassword.getText().toString();
            int agentID;
            // The placeholder name means no agent, sent as id 0.
            if (selectedAgent.equals(DEFAULT_AGENT_NAME)) {
                agentID = 0;
            } else {
                agentID = selectedAgentId;
            }

            final ProgressDialog dialog = ProgressDialog.show(this, "Account",
                    "Creating new account", true);
            progressDialog = dialog;

            RetrofitHelper.getRetrofitService(this)
                    .createAccount(agentID, password, name, mobile, email, EECFirebaseInstanceIdService.getDeviceToken())
                    .enqueue(new Callback<Profile>() {
                        @Override
                        public void onResponse(Call<Profile> call, Response<Profile> response) {
                            if (response.isSuccessful()) {
                                // Clearing the anonymous user id before login makes the new
                                // profile the only stored identity. The home list is flagged to
                                // reload with the new account.
                                MainFragment.setNeedForceRefresh(true);
                                AppStorageManager.removeEntry(SignupActivity.this, "anonymousUserID");
                                dialog.dismiss();
                                setScreenMode(ScreenMode.EDITING);
                                response.body().login(SignupActivity.this);
                                // In normal mode this screen finishes once verification opens. In
                                // force-login mode it stays open, so a result delivered to
                                // onActivityResult can be passed back.
                                if (!isForceLogin) {
                                    OTPActivity.launchForMobileVerification(SignupActivity.this);
                                    finish();
                                } else {
                                    OTPActivity.launchForMobileVerificationForForceLogin(SignupActivity.this);
                                }
                            } else {
                                setScreenMode(ScreenMode.EDITING);
                                dialog.dismiss();
                                // Only a 422 reply is parsed as field errors. An IOException while
                                // reading the body leaves data null.
                                if (response.errorBody() != null &&
                                        response.code() == 422) {
                                    JsonParser parser = new JsonParser();
                                    JsonObject data = null;
                                    try {
                                        data = (JsonObject) parser.parse(response.errorBody().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    handleErrorResponse(data);
                                } else {
                                    // Any other unsuccessful status shows one generic toast.
                                    Toast.makeText(SignupActivity.this, R.string.RecoverPasswordEmail, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Profile> call, Throwable t) {
                            // Transport failures unfreeze the form so the user can try again.
                            setScreenMode(ScreenMode.EDITING);
                            dialog.dismiss();
                            Toast.makeText(SignupActivity.this, R.string.otpverificationtryagain, Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    /**
     * Any result, whatever its request code, is copied to this activity's caller before this
     * screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }

    /**
     * Expects a shape like {"errors":{"phone":["is invalid"]}} and shows the first message of each
     * key after a field label, here "Mobile is invalid". Both "phone" and "mobile_number" target
     * the mobile field; when both appear, "mobile_number" wins because it is set last. "please" is
     * shown under email.
     */
    private void handleErrorResponse(JsonObject data) {
        JsonObject errors = data.getAsJsonObject("errors");
        Log.d("message object", errors.toString());
        if (errors.has("email")) {
            iwInputLayoutEmail.setError("Email " + errors.getAsJsonArray("email").get(0).getAsString());
        }
        if (errors.has("phone")) {
            iwInputLayoutMobile.setError("Mobile " + errors.getAsJsonArray("phone").get(0).getAsString());
        }
        if (errors.has("mobile_number")) {
            iwInputLayoutMobile.setError("Mobile " + errors.getAsJsonArray("mobile_number").get(0).getAsString());
        }

        if (errors.has("please")) {
            iwInputLayoutEmail.setError("Please " + errors.getAsJsonArray("please").get(0).getAsString());
        }
        if (errors.has("password")) {
            iwInputLayoutPassword.setError("Password " + errors.getAsJsonArray("password").get(0).getAsString());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Enter from any focused view submits, and returning true consumes the key.
                signUpClicked();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    private void setScreenMode(ScreenMode screenMode) {
        // Every mode other than EDITING leaves the text fields disabled. The spinner and the terms
        // link are not changed here.
        boolean isEditable = false;
        switch (screenMode) {
            case FREEZE:
                btnSignUp.setClickable(false);
                btnSignUp.setText("Creating account...");
                break;
            case EDITING:
                isEditable = true;
                btnSignUp.setText("Create account");
                btnSignUp.setClickable(true);
                break;
        }
        etName.setEnabled(isEditable);
        etEmail.setEnabled(isEditable);
        etMobile.setEnabled(isEditable);
        etPassword.setEnabled(isEditable);
    }

    enum ScreenMode {
        EDITING, FREEZE
    }

    /**
     * Checks all four fields without stopping at the first failure, so every error shows at once,
     * and clears errors on fields that pass. Example: password "abc12" has length 5 < 6 and gets
     * the short error, and mobile "98765" fails the length-10 rule.
     */
    private boolean isAllRequiredDetailsAvailable() {
        boolean result = true;
        final String name = etName.getText().toString();
        final String email = etEmail.getText().toString();
        final String password = etPassword.getText().toString();
        final String mobile = etMobile.getText().toString();
        if (name.length() == 0) {
            iwInputLayoutName.setError("Name, Please!");
            result = false;
        } else {
            iwInputLayoutName.removeError();
        }
        if (email.length() > 0) {
            if (email.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")) {
                iwInputLayoutEmail.removeError();
            } else {
                iwInputLayoutEmail.setError(getString(R.string.error_signUp_email_format));
                result = false;
            }
        } else {
            iwInputLayoutEmail.setError(getString(R.string.error_signUp_email_blank));
            result = false;
        }
        if (password.length() == 0) {
            iwInputLayoutPassword.setError(getString(R.string.error_signUp_password_blank));
            result = false;
        } else if (password.length() < 6) {
            iwInputLayoutPassword.setError(getString(R.string.error_signUp_password_short));
            result = false;
        } else {
            iwInputLayoutPassword.removeError();
        }
        if (mobile.length() == 0) {
            iwInputLayoutMobile.setError(getString(R.string.error_signUp_mobile_blank));
            result = false;
        } else if (mobile.length() != 10) {
            iwInputLayoutMobile.setError(getString(R.string.error_signUp_mobile_length));
            result = false;
        } else {
            iwInputLayoutMobile.removeError();
        }
        return result;

    }
}
