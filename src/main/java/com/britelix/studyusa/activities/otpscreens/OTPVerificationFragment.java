/*
 * Lets the user enter, or receive by SMS, a one-time code and checks it with the server in one of
 * three modes, set by the int given to newInstance. The hosting OTPActivity supplies the title
 * mode, the mobile number or email address (copied into enteredValue by refresh) and the
 * isForceLogin flag. refresh must run before verify or resend so that enteredValue is set, and it
 * also starts SMS listening and the 60-second resend countdown. actionButtonClicked and resendOTP
 * freeze the input, enqueue a Retrofit call kept in pendingCall, and from the callback restore
 * editing, open the reset dialog or finish the activity. onDestroy stops the SMS listener, the
 * timer and the pending request.
 */
package com.britelix.studyusa.activities.otpscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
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
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.startupscreens.EmailLoginActivity;
import com.britelix.studyusa.activities.startupscreens.RecoverPasswordOptionActivity;
import com.britelix.studyusa.activities.startupscreens.SocialLoginActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECFirebaseInstanceIdService;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.SMSBroadcastReceiver;
import com.britelix.studyusa.utilities.SMSListener;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerificationFragment extends Fragment implements SMSListener {
    private static final String ARG_MODE = "mode";
    @BindView(R.id.activity_otp)
    RelativeLayout activityOtp;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_input_otp)
    LinearLayout llInputOtp;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.til_otp)
    TextInputLayout tilOtp;
    @BindView(R.id.et_otp)
    TextInputEditText etOtp;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_auto_read_message)
    TextView tvAutoReadMessage;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.btn_resend_otp)
    Button btnResendOtp;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    // 0: recover account via mobile, 2: recover account via email, 3: verify mobile
    private int mode;

    /**
     * Set in onAttach and read in the verify callbacks for isForceLogin, so it is non-null once
     * the fragment is attached.
     */
    OTPActivity otpActivity;
    IWInputLayout iwInputLayoutOtp;
    /**
     * Holds the timer made by the latest startTimer call, so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;
    // The verify or resend request in flight, cancelled when the fragment is destroyed.
    Call<?> pendingCall;
    /**
     * Mobile number or email address copied from OTPActivity in refresh, null until then, and sent
     * with both the verify and the resend requests.
     */
    String enteredValue;

    public OTPVerificationFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps mode in the fragment arguments so it is restored when the system recreates the
     * fragment, and onCreate reads it back.
     */
    public static OTPVerificationFragment newInstance(int mode) {
        OTPVerificationFragment fragment = new OTPVerificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mode keeps its default of 0.
        if (getArguments() != null) {
            mode = getArguments().getInt(ARG_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otpverification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills every @BindView field from the inflated layout, so it must come before any of the
        // view calls below.
        ButterKnife.bind(this,getView());
        tvAppbarTitle.setText(getAppbarTitle());
        tvAppbarSubtitle.setText(getSubTitle());

        prepareIWInputLayouts();
        setScreenForActiveMode();
        setClickListener();
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionButtonClicked();
            }
        });
    }

    /**
     * Reads the activity's activeMode, not this fragment's mode; any value other than the three
     * named modes gives "Generate OTP".
     */
    private String getAppbarTitle() {
        int activeMode = ((OTPActivity) getActivity()).activeMode;
        switch (activeMode) {
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT:
                return "Verify Mobile";
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE:
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
                return "Recover Account";
            default:
                return "Generate OTP";
        }
    }

    /**
     * Returns null for the verify mode and for any unlisted mode, which leaves the subtitle empty.
     */
    private String getSubTitle() {
        int activeMode = ((OTPActivity) getActivity()).activeMode;
        switch (activeMode) {
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE:
                return "Using Mobile";
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
                return "Using Email";
            default:
                return null;
        }
    }

    private void setClickListener() {
        btnResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOTP();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    private void prepareIWInputLayouts() {
        iwInputLayoutOtp = new IWInputLayout(llInputOtp,tilOtp,etOtp);
    }

    /**
     * Uses this fragment's mode; the email mode also swaps in the email icon, and refresh later
     * replaces these texts with ones that name the number or address.
     */
    private void setScreenForActiveMode() {
        switch (mode) {
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT:
                tvInfo.setText("An SMS with OTP Code is sent to your mobile.");
                break;
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE:
                tvInfo.setText("An SMS with OTP Code is sent to your mobile.");
                break;
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
                tvInfo.setText("An email with OTP Code is sent to your email address.");
                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.iw_email_icon));

                break;
            default:
                break;
        }
    }

    /**
     * Casts the host, so this fragment can only be attached to an OTPActivity; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        otpActivity = (OTPActivity) activity;
    }

    /**
     * Stops early when the code field is empty (the field error is shown) or when EECHelper
     * reports no data connection; otherwise it freezes the form before starting the request.
     */
    private void actionButtonClicked() {
        if(!isAllRequiredDetailsAvailable() || !EECHelper.isDataAdapterOn(getContext())) return;

        setScreenMode(OTPSenderFragment.ScreenMode.FREEZE);
        String enteredOTP = etOtp.getText().toString();
        final ProgressDialog dialog = ProgressDialog.show(getContext(), "Checking OTP", "Please wait...", true);

        Call<Profile> call = null;
        // Each mode picks its own endpoint; the two recovery endpoints also send the device token
        // from EECFirebaseInstanceIdService, while the verify endpoint takes only the value and
        // the code.
        switch (mode) {
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE:
                call = RetrofitHelper.getRetrofitService(getContext()).verifyForgetPasswordMobileOTP(enteredValue, enteredOTP,EECFirebaseInstanceIdService.getDeviceToken());
                break;
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
                call = RetrofitHelper.getRetrofitService(getContext()).verifyForgetPasswordEmailOTP(enteredValue, enteredOTP,EECFirebaseInstanceIdService.getDeviceToken());
                break;
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT:
                call = RetrofitHelper.getRetrofitService(getContext()).verifyAuthOTP(enteredValue,enteredOTP);
        }

        // Stored so onDestroy can cancel it; a cancelled call then reaches onFailure, which
        // returns at once.
        pendingCall = call;
        call.enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if(response.isSuccessful()) {
                    dialog.dismiss();
                    // For recovery, the returned Profile logs the user in with the social-login
                    // flag cleared, and the activity then opens its reset-password dialog while
                    // this screen stays open.
                    if(mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE || mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL) {
                        Profile profile = response.body();
                        User.setSocialLoginFlag(getContext(),false);
                        profile.login(getContext());
                        ((OTPActivity)getActivity()).openDialogToResetPassword();
                    }
                    else {
                        // In verify mode the stored current user is marked as having a verified
                        // mobile and saved, then the activity finishes with a result chosen by
                        // isForceLogin.
                        User user = User.getCurrentUser(getContext());
                        user.setMobileNumberVerified(true);
                        user.saveAsCurrentUser(getContext());

                        if(!otpActivity.isForceLogin) {
                            getActivity().setResult(OTPActivity.RESULT_OTP_VERIFIED);
                        } else {
                            getActivity().setResult(SocialLoginActivity.RESULT_IS_LOGIN_SIGNUP_SUCCESS);
                        }
                        getActivity().finish();
                    }
                }
                else {
                    // Input is re-enabled before any error is shown, so the user can correct the
                    // code and try again.
                    setScreenMode(OTPSenderFragment.ScreenMode.EDITING);
                    dialog.dismiss();

                    // Only a 422 response with a body is parsed as a JSON object and passed to
                    // handleErrorResponse; any other failing status shows the generic verification
                    // toast.
                    if(response.errorBody()!=null &&response.code()== 422 ) {
                        JsonObject error = null;
                        JsonParser parser = new JsonParser();
                        try {
                            error = (JsonObject) parser.parse(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        handleErrorResponse(error);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.otpverification, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                // A request cancelled at destroy has no screen left to update.
                if (call.isCanceled()) {
                    return;
                }
                // The form is unfrozen, the progress dialog is dismissed and a retry toast is
                // shown even though the activity is finishing.
                setScreenMode(OTPSenderFragment.ScreenMode.EDITING);
                // A network failure closes the screen. The failed result is set only under force
                // login. Otherwise the result is left unset.
                if(otpActivity.isForceLogin) {
                    getActivity().setResult(SocialLoginActivity.RESULT_IS_LOGIN_SIGNUP_FAILED);
                }
                getActivity().finish();
                dialog.dismiss();
                Toast.makeText(getContext(), R.string.otpverificationtryagain, Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Opens HomeActivity at the top with the back stack cleared, asks the social login, email
     * login and password recovery activities to finish, then finishes this fragment's own
     * activity.
     */
    private void goToHomeScreen() {
        HomeActivity.launchAtTopAndRemoveBackStack(getContext());
        SocialLoginActivity.finishActiveActivity();
        EmailLoginActivity.finishActiveActivity();
        RecoverPasswordOptionActivity.finishActiveActivity();
        getActivity().finish();
    }

    /**
     * Builds the message shown after a 422 response. In mobile-recovery mode the "error" string,
     * if present, replaces the default "Invalid OTP" and appears both under the field and in a
     * dialog; for example {"error":"OTP expired"} shows "OTP expired" in both places. In the other
     * modes the "error" string is shown only under the field.
     */
    private void handleErrorResponse(JsonObject error) {
        String errorMessage = "Invalid OTP";

        if(mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE) {
            if (error.has("error")) {
                errorMessage = error.get("error").getAsString();
                iwInputLayoutOtp.setError(errorMessage);
            }
            promptErrorMessage(errorMessage);
        } else if(mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE){
            JsonObject messageObject = error.getAsJsonObject("error");
            Log.d("message object", messageObject.toString());

            if(messageObject.has("OTP")) {
                iwInputLayoutOtp.setError("OTP " + messageObject.getAsJsonArray("OTP").get(0).getAsString());
            }
            if(messageObject.has("otp")) {
                iwInputLayoutOtp.setError("OTP " + messageObject.getAsJsonArray("otp").get(0).getAsString());
            }
        }
        else {
            iwInputLayoutOtp.setError(error.get("error").getAsString());
        }
    }

    /**
     * The dialog's OK button selects the whole entered code, so the next input replaces it instead
     * of adding to it.
     */
    private void promptErrorMessage(String message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        etOtp.selectAll();
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message).setPositiveButton("OK", dialogClickListener).setTitle("Verification Failed");
        builder.show();
    }

    /**
     * The parameter named mode hides the int field of the same name, so this switch runs on the
     * ScreenMode value. EDITING enables the field and makes the button clickable again, while
     * FREEZE disables both and changes the button label.
     */
    private void setScreenMode(OTPSenderFragment.ScreenMode mode) {
        boolean screenMode = false;
        switch (mode) {
            case EDITING:
                screenMode = true;
                btnAction.setText("Verify OTP");
                btnAction.setClickable(true);

                break;
            case FREEZE:
                screenMode = false;
                btnAction.setClickable(false);
                btnAction.setText("Verifying OTP....");

                break;
        }
        etOtp.setEnabled(screenMode);
    }

    /**
     * Checks only that some text was entered, not its length or digits; passing "" to setError
     * clears any earlier message.
     */
    private boolean isAllRequiredDetailsAvailable() {
        boolean result = true;
        if(etOtp.getText().toString().length()==0) {
            iwInputLayoutOtp.setError("OTP Code, please!");
            result = false;
        }
        else {
            iwInputLayoutOtp.setError("");
            result = true;
        }
        return result;
    }

    /**
     * Clears any earlier code, takes the current value from the activity, shows where the code
     * went, then starts SMS listening and the countdown.
     */
    public void refresh() {
        etOtp.setText("");
        enteredValue = ((OTPActivity) getActivity()).enteredValue;
        // Verify and mobile-recovery modes get SMS wording; every other mode gets email wording.
        if(mode == OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT || mode == OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE) {
            tvInfo.setText("An SMS with OTP Code is sent to "+ enteredValue +".");
        }
        else {
            tvInfo.setText("An Email with OTP Code is sent to "+ enteredValue +".");
        }
        // From here an incoming SMS with the code fills it in; onDestroy stops listening.
        SMSBroadcastReceiver.bindSMSListener(this);
        startTimer();
    }

    /**
     * Hides the resend button for 60000 ms and updates the text every 1000 ms. For example, with
     * 45500 ms left, 45500/1000 truncates to 45 and the text reads "Resend OTP in 45 Seconds".
     * onFinish then hides the countdown and shows the resend button.
     */
    private void startTimer() {
        tvRemainingTime.setVisibility(View.VISIBLE);
        btnResendOtp.setVisibility(View.GONE);
        tvRemainingTime.setText("");

        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                tvRemainingTime.setText("Resend OTP in "+(int) (l/1000)+" Seconds");
            }

            @Override
            public void onFinish() {
                tvRemainingTime.setVisibility(View.GONE);
                btnResendOtp.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    enum ScreenMode {
        EDITING, FREEZE
    }

    /**
     * Asks the server for a new code for enteredValue, using the endpoint for the active mode. On
     * success it shows the server's "message" if there is one, otherwise a default toast, and
     * restarts the countdown. A 422 response goes to handleErrorResponse; any other status shows a
     * toast with the status code.
     */
    public void resendOTP() {
        if(!EECHelper.isDataAdapterOn(getContext())) return;
        setScreenMode(OTPSenderFragment.ScreenMode.FREEZE);
        String enteredSourceValue = enteredValue;
        final ProgressDialog dialog = ProgressDialog.show(getContext(), "Resending OTP", "Please wait...", true);

        Call<JsonObject> call = null;
        switch (mode) {
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_MOBILE:
                call = RetrofitHelper.getRetrofitService(getContext()).regenerateForgetPasswordOTP(enteredSourceValue);
                break;
            case OTPActivity.MODE_PASSWORD_RECOVERY_BY_EMAIL:
                call = RetrofitHelper.getRetrofitService(getContext()).regenerateForgotPasswordEmailOtp(enteredSourceValue);
                break;
            case OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT:
                call = RetrofitHelper.getRetrofitService(getContext()).regenerateAuthOTP(enteredSourceValue);
                break;
        }

        pendingCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    dialog.dismiss();
                    setScreenMode(OTPSenderFragment.ScreenMode.EDITING);

                    if(response.body().has("message")) {
                        Toast.makeText(getContext(), response.body().get("message").getAsString(),Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(getContext(), "OTP has been resent.", Toast.LENGTH_SHORT).show();
                    }

                    startTimer();
                }
                else {
                    setScreenMode(OTPSenderFragment.ScreenMode.EDITING);
                    dialog.dismiss();

                    if(response.errorBody()!=null &&response.code()== 422 ) {
                        JsonObject error = null;
                        JsonParser parser = new JsonParser();
                        try {
                            error = (JsonObject) parser.parse(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        handleErrorResponse(error);
                    }
                    else {
                        Toast.makeText(getContext(), "Try again or Please report error "+response.code(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Same as for verify: a request cancelled in onDestroy has no screen left to
                // update.
                if (call.isCanceled()) {
                    return;
                }
                setScreenMode(OTPSenderFragment.ScreenMode.EDITING);
                dialog.dismiss();
                Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reacts only to texts that contain "otp" or "password" in any letter case, then takes the
     * first run of six digits. For example, "Your OTP is 482913" fills in 482913; with a longer
     * digit run, only its first six digits are taken.
     */
    @Override
    public void onSMSReceived(String message) {
        if(message.toLowerCase().contains("otp") || message.toLowerCase().contains("password")) {
            Pattern pattern = Pattern.compile("[0-9]{6}");
            Matcher matcher = pattern.matcher(message);
            if(matcher.find()) {
                etOtp.setText(matcher.group());
                // While a request is pending the code is only filled in, so no second verify starts.
                if(etOtp.isEnabled()) actionButtonClicked();
            }
        }
    }

    /**
     * Stops SMS delivery, the countdown and any request in flight, so that no callback touches
     * this fragment's views after it is gone.
     */
    @Override
    public void onDestroy() {
        SMSBroadcastReceiver.clearListener();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }
}
