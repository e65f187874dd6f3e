/*
 * Drives the first page of the OTP flow: it shows a form fitted to the mode, checks the typed
 * number or email, and asks the server to send a one-time code. The mode comes from fragment
 * arguments and selects the layout texts, the validation rule, the Retrofit endpoint and how error
 * bodies are read, while the titles read the host activity's activeMode. A click validates the
 * input and freezes the form behind a progress dialog. It then enqueues a call whose callback
 * either unfreezes the form and hands the value to OTPActivity.goToVerificationScreen, or shows
 * the server's error on the field or in an alert. The pending call is cancelled in onDestroy.
 */
package com.britelix.studyusa.activities.otpscreens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPSenderFragment extends Fragment {

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.activity_otp)
    RelativeLayout activityOtp;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_input_mobile)
    LinearLayout llInputMobile;
    @BindView(R.id.til_mobile)
    TextInputLayout tilMobile;
    @BindView(R.id.et_mobile)
    TextInputEditText editTextMobile;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * Loaded only in the enrolled-student verification mode; it is used to pre-fill the number.
     */
    User currentUser;

    /**
     * Wraps the mobile/email input row; all validation and server errors are shown through it.
     */
    IWInputLayout iwInputLayoutNumber;
    private static final String ARG_MODE = "mode";

    /**
     * Taken from the arguments in onCreate; it stays 0, which equals
     * MODE_PASSWORD_RECOVERY_BY_MOBILE, when no arguments are present.
     */
    private int mode;
    // The request in flight, cancelled when the fragment is destroyed.
    private Call<JsonObject> pendingCall;


    public OTPSenderFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mode mode for screen will change based on this.
     * @return A new instance of fragment OTPSenderFragment.
     */
    public static OTPSenderFragment newInstance(int mode) {
        OTPSenderFragment fragment = new OTPSenderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getInt(ARG_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otpsender, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view from onCreateView, so this binds the same hierarchy that was
        // passed in.
        ButterKnife.bind(this, getView());
        tvAppbarTitle.setText(getAppbarTitle());
        tvAppbarSubtitle.setText(getSubTitle());

        // Must run before setScreenForActiveMode, which reads currentUser's mobile number in the
        // verification mode.
        loadCurrentUser();
        prepareIWInputLayouts();
        setScreenForActiveMode();
        setClickListener();
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every branch, including default, calls actionButtonClicked, so the click behaves
                // the same in all modes.
                switch (((OTPActivity)getActivity()).activeMode) {

                    case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                        actionButtonClicked();
                        break;
                    }
                    case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                        actionButtonClicked();
                        break;
                    }
                    case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                        actionButtonClicked();
                        break;
                    }
                    default:
                        actionButtonClicked();
                        break;
                }
            }
        });
    }

    /**
     * Reads the activity's activeMode rather than this fragment's mode, so it depends on being
     * attached to OTPActivity.
     */
    private String getAppbarTitle() {
        switch (((OTPActivity) getActivity()).activeMode) {

            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                return "Recover Account";
            }
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                return "Recover Account";
            }
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                return "Verify Mobile";
            }
            default:
                return "Generate OTP";
        }
    }

    private String getSubTitle() {
        switch (((OTPActivity) getActivity()).activeMode) {

            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                return "Using Email";
            }
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                return "Using Mobile";
            }
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                return null;
            }
            default:
                return null;
        }
    }




    private void setClickListener() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

    }

    private void loadCurrentUser() {
        if (mode == OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT) {
            currentUser = User.getCurrentUser(getContext());
        }
    }

    private void prepareIWInputLayouts() {
        iwInputLayoutNumber = new IWInputLayout(llInputMobile, tilMobile, editTextMobile);
    }


    /**
     * Sets the icon, info text, hint and keyboard type for each mode; a value outside the three
     * cases keeps the layout's defaults.
     */
    private void setScreenForActiveMode() {
        switch (mode) {

            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL: {

                tvInfo.setText("We will send you an email with one time password (OTP code) on this email address");
                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.sc_email_icon));
                tilMobile.setHint("Registered Email Address");
                editTextMobile.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);


                break;
            }
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.sc_contact_us));
                tvInfo.setText("We will send you an SMS with one time password (OTP code) on this mobile number");
                tilMobile.setHint("Registered Mobile Number");
                editTextMobile.setInputType(InputType.TYPE_CLASS_PHONE);

                break;
            }
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {

                // Pre-fills only a non-empty stored number and puts the cursor after it; for
                // example, a 10-character number gives selection 10.
                if (currentUser.getMobileNumber() != null
                        && currentUser.getMobileNumber().length() > 0) {

                    editTextMobile.setText(currentUser.getMobileNumber());
                    editTextMobile.setSelection(currentUser.getMobileNumber().length());
                    EECHelper.forceHideKeyBoard(getActivity());
                }

                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.sc_contact_us));
                tilMobile.setHint("10 Digit Mobile Number");
                tvInfo.setText("We will send you an SMS with one time password (OTP code) on this mobile number.");
                editTextMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling makes Retrofit report onFailure with isCanceled() true, which the callback
        // returns from early.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Nothing is sent if validation fails, with the field error already set, or if EECHelper
     * reports no data connection, which shows nothing here.
     */
    private void actionButtonClicked() {

        if (isAllRequiredDetailsAvailable()) {

            if (EECHelper.isDataAdapterOn(getContext())) {
                // Freezing blocks further clicks and edits while the request and the progress
                // dialog are up.
                setScreenMode(ScreenMode.FREEZE);

                String enteredValue = editTextMobile.getText().toString();


                final ProgressDialog progressDialog = ProgressDialog.show(getContext(),
                        "Sending OTP", "Please wait...", true);
                Call<JsonObject> call = null;
                switch (mode) {

                    case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                        call = RetrofitHelper.getRetrofitService(getContext())
                                .generateForgotPasswordEmailOtp(enteredValue);
                        break;
                    }
                    case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                        call = RetrofitHelper.getRetrofitService(getContext())
                                .generateForgetPasswordOTP(enteredValue);
                        break;
                    }
                    case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {

                        call = RetrofitHelper.getRetrofitService(getContext())
                                .generateAuthOTP(enteredValue);
                        break;
                    }
                }
                // Kept so onDestroy can cancel a request that is still running.
                pendingCall = call;
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // On success the form is unfrozen, any "message" from the body is shown as
                        // a toast, and the current field text goes to the activity, which switches
                        // to the verification page.
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            setScreenMode(ScreenMode.EDITING);
                            if (response.body().has("message"))
                                Toast.makeText(getContext(), response.body().get("message").getAsString(), Toast.LENGTH_LONG).show();
                            ((OTPActivity) getActivity()).goToVerificationScreen(editTextMobile.getText().toString());
                        } else {

                            setScreenMode(ScreenMode.EDITING);
                            progressDialog.dismiss();

                            // Only a 422 with a body is parsed for details; any other code, such
                            // as 500, gives the toast "Try again or Please report error 500".
                            if (response.errorBody() != null && response.code() == 422) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject messageObject = null;

                                try {
                                    messageObject = (JsonObject) jsonParser.parse(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();

                                }
                                handleErrorResponse(messageObject);
                            } else {
                                Toast.makeText(getContext(), "Try again or Please report error " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A request cancelled at destroy has no screen left to update.
                        if (call.isCanceled()) {
                            return;
                        }
                        setScreenMode(ScreenMode.EDITING);
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    /**
     * Picks a message from a 422 error body, puts it on the input field, and in some branches also
     * shows it in an alert.
     */
    private void handleErrorResponse(JsonObject messageObject) {
        String message = null;

        // When the body could not be read, a fixed message is shown on the field and in the alert.
        if (messageObject == null) {
            message = "Something went wrong. Please try again later.";
            iwInputLayoutNumber.setError(message);
            promptErrorMessage(message);
            return;
        }
        switch (mode) {

            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                // If "error" is absent, message stays null and the alert still opens, with no
                // message text.
                if (messageObject.has("error")) {
                    message = messageObject.get("error").getAsString();
                    iwInputLayoutNumber.setError(message);
                }

                promptErrorMessage(message);

                break;
            }

            // An "error" string is shown on the field and in an alert. Otherwise the "errors"
            // object is checked for phone, mobile_number and message in that order, each
            // overwriting the last, so the last present key wins. For example, phone ["is
            // invalid"] plus message ["Blocked"] leaves "Blocked" on the field. No alert is shown
            // in that branch.
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                if (messageObject.has("error")) {
                    message = messageObject.get("error").getAsString();
                    iwInputLayoutNumber.setError(message);
                    promptErrorMessage(message);
                } else {
                    JsonObject errorObject = messageObject.getAsJsonObject("errors");
                    Log.d("message object", errorObject.toString());
                    if (errorObject.has("phone")) {
                        message = "Mobile " + errorObject.getAsJsonArray("phone").get(0).getAsString();
                        iwInputLayoutNumber.setError(message);
                    }
                    if (errorObject.has("mobile_number")) {
                        message = "Mobile " + errorObject.getAsJsonArray("mobile_number").get(0).getAsString();
                        iwInputLayoutNumber.setError(message);
                    }
                    if (errorObject.has("message")) {
                        message = errorObject.getAsJsonArray("message").get(0).getAsString();
                        iwInputLayoutNumber.setError(message);
                    }
                }
                break;
            }
        }
    }

    /**
     * Pressing OK selects all the field's text so the user can retype it at once.
     */
    private void promptErrorMessage(String message) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE: {
                        editTextMobile.selectAll();
                        dialog.dismiss();
                        break;
                    }
                }
            }
        };

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setTitle("Could not send OTP");

        alertBuilder.show();
    }


    /**
     * EDITING lets the user type and press the button; FREEZE blocks both while a request runs.
     */
    enum ScreenMode {
        EDITING,
        FREEZE;
    }

    private void setScreenMode(ScreenMode screenMode) {
        // Defaults to disabled, so any state other than EDITING also locks the field.
        boolean enableEditText = false;

        switch (screenMode) {

            case EDITING: {
                btnAction.setText("Send me One Time Password");
                btnAction.setClickable(true);
                enableEditText = true;
                break;
            }

            case FREEZE: {
                btnAction.setClickable(false);
                btnAction.setText("Sending OTP....");
                break;
            }
        }
        editTextMobile.setEnabled(enableEditText);
    }


    /**
     * Both mobile modes need exactly 10 characters. An empty value gets the first message, and
     * something like "98765" gets the second. Email mode uses EECHelper.isValidEmailAddress.
     * Setting "" clears a previous error, and any other mode returns false.
     */
    private boolean isAllRequiredDetailsAvailable() {
        if (mode == OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT
                || mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE) {

            String value = editTextMobile.getText().toString();

            if (value.length() == 0) {
                iwInputLayoutNumber.setError("Mobile number, please!");
                return false;
            }

            if (value.length() != 10) {
                iwInputLayoutNumber.setError("A valid mobile number, please!");
                return false;
            }

            iwInputLayoutNumber.setError("");
            return true;
        } else if (mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL) {
            String value = editTextMobile.getText().toString();

            if (value.length() == 0) {
                iwInputLayoutNumber.setError("Email address, please!");
            } else if (!EECHelper.isValidEmailAddress(value)) {
                iwInputLayoutNumber.setError( "A valid email address, please!");
            } else {
                iwInputLayoutNumber.setError( "");

                return true;
            }
            return false;
        }
        return false;
    }

}
