/*
 * Collects an email address, checks it locally, and asks the backend through a Retrofit call to
 * send password-recovery instructions. A click on the send button or an Enter key release leads to
 * recoverPasswordClicked. That method validates the address, freezes the form, shows a progress
 * dialog and enqueues the call. The callback restores the form and dismisses the dialog. On
 * success it closes both this screen and the recovery option screen; otherwise it shows an inline
 * field error or a toast. The pending call and dialog are kept in fields so onDestroy can cancel
 * and dismiss them, and a static reference to the live instance lets other screens close it.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecoverPasswordEmail extends AppCompatActivity {
    @BindView(R.id.btn_send_email) Button btnSendMail;

    @BindView(R.id.ll_input_email) LinearLayout llInputEmail;

    @BindView(R.id.til_email) TextInputLayout tilEmail;
    @BindView(R.id.et_email) TextInputEditText editTextEmail;

    /**
     * Holds the most recently created instance so other screens can close it. It is cleared when
     * that instance is destroyed.
     */
    static RecoverPasswordEmail activeRecoveryPasswordActivity;

    /**
     * Holds the most recently enqueued request so onDestroy can cancel it; a canceled call reaches
     * onFailure, which then returns early.
     */
    private Call<JsonObject> pendingCall;
    private ProgressDialog progressDialog;

    /**
     * Built in prepareIWInputLayouts from the three bound views; every validation and server error
     * message for the email field goes through it.
     */
    IWInputLayout iwInputLayoutEmail;

    /**
     * Does nothing when no instance is registered, so callers may use it whether or not this
     * screen is open.
     */
    public static void finishActiveActivity() {
        if (activeRecoveryPasswordActivity != null) {
            activeRecoveryPasswordActivity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance before anything else so finishActiveActivity can reach it; a
        // newer instance replaces the reference.
        activeRecoveryPasswordActivity = this;
        setContentView(R.layout.activity_recover_password_email);
        // Binding must come before prepareIWInputLayouts and the listener setup, because both read
        // the bound view fields, which are null until this call.
        ButterKnife.bind(this);
        prepareIWInputLayouts();
        EECHelper.setupDefaultAppbar(this, "Password Recovery", "Using Email");

        btnSendMail.setOnClickListener(signupClickListener);
    }

    @Override
    protected void onDestroy() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clears the reference only if it still points here, so destroying an older instance after
        // a newer one was created leaves the newer one reachable.
        if (activeRecoveryPasswordActivity == this) {
            activeRecoveryPasswordActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up item acts like back, the home item jumps to HomeActivity with the back
        // stack removed, and any other item goes to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_home:
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    private void prepareIWInputLayouts() {
        iwInputLayoutEmail = new IWInputLayout(llInputEmail, tilEmail, editTextEmail);
    }

    View.OnClickListener signupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            recoverPasswordClicked();
        }
    };

    private void recoverPasswordClicked() {
        // Validation runs first and sets the field error as a side effect; because of the
        // short-circuit, the data-connection check runs only for a well-formed address.
        if (isAllRequiredDetailsAvailable() && EECHelper.isDataAdapterOn(this)) {
            setScreenMode(ScreenMode.FREEZE);
            String emailAddress = editTextEmail.getText().toString();

            // This indeterminate dialog is dismissed on every response and failure path below,
            // or when the screen is destroyed.
            final ProgressDialog dialog = ProgressDialog.show(this, "Account Recovery", "Sending instructions...", true);
            // Kept in a field as well as the final local, so onDestroy can dismiss it if the
            // screen goes away mid-request.
            progressDialog = dialog;

            Call<JsonObject> call = RetrofitHelper.getRetrofitService(this).generateForgotPasswordEmailOtp(emailAddress);
            pendingCall = call;
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        RecoverPasswordEmail.this.setScreenMode(ScreenMode.EDITING);
                        JsonObject jsonResponse = response.body();
                        // A successful body is expected to carry a string "message", which is
                        // shown to the user as is.
                        Toast toast = Toast.makeText(RecoverPasswordEmail.this, jsonResponse.get("message").getAsString(), Toast.LENGTH_LONG);
                        toast.show();
                        // Closes the option screen first, if one is registered, and then this one,
                        // so the user does not land back on either.
                        RecoverPasswordOptionActivity.finishActiveActivity();
                        RecoverPasswordEmail.this.finish();

                    } else {
                        RecoverPasswordEmail.this.setScreenMode(ScreenMode.EDITING);
                        dialog.dismiss();
                        // Validation errors come back with HTTP 422 and an "error" field
                        if (response.errorBody() != null && response.code() == 422) {
                            JsonParser parser = new JsonParser();
                            JsonObject errorBody = null;
                            try {
                                // If reading the error body throws, errorBody stays null and
                                // handleErrorResponse does nothing, leaving only the restored
                                // form.
                                errorBody = (JsonObject) parser.parse(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            handleErrorResponse(errorBody);
                        } else {
                            // Any non-422 failure, or a 422 without a body, gets a generic toast
                            // instead of a field error.
                            Toast toast = Toast.makeText(RecoverPasswordEmail.this, R.string.RecoverPasswordEmail, Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A call canceled by onDestroy stops here, so no views of the destroyed screen
                    // are touched.
                    if (call.isCanceled()) {
                        return;
                    }
                    RecoverPasswordEmail.this.setScreenMode(ScreenMode.EDITING);
                    dialog.dismiss();
                    Toast toast = Toast.makeText(RecoverPasswordEmail.this, R.string.otpverificationtryagain, Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

        }
    }

    /**
     * Shows the server's "error" string under the email field; a null body or one without that key
     * changes nothing.
     */
    private void handleErrorResponse(JsonObject errorBody) {
        if (errorBody != null && errorBody.has("error")) {
            iwInputLayoutEmail.setError(errorBody.get("error").getAsString());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing Enter submits the same way as the send button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                recoverPasswordClicked();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    enum ScreenMode {
        EDITING, FREEZE
    }

    /**
     * editing starts false, so FREEZE disables the text field while only EDITING re-enables it;
     * the button label and clickability change with it.
     */
    private void setScreenMode(ScreenMode screenMode) {
        boolean editing = false;
        switch (screenMode) {
            case EDITING:
                btnSendMail.setText("Email me reset instructions");
                btnSendMail.setClickable(true);
                editing = true;
                break;
            case FREEZE:
                btnSendMail.setClickable(false);
                btnSendMail.setText("Sending Instructions...");
                break;
        }
        editTextEmail.setEnabled(editing);
    }

    private boolean isAllRequiredDetailsAvailable() {
        String emailAddress = editTextEmail.getText().toString();
        boolean allValid = false;
        if (emailAddress.length() > 0) {
            if(emailAddress.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")){
                allValid = true;
                // An empty message replaces any error left from an earlier attempt.
                iwInputLayoutEmail.setError("");
            } else {
                iwInputLayoutEmail.setError("A valid Email, please!");
            }
        } else {
            iwInputLayoutEmail.setError("Email, please!");
        }
        return allValid;
    }
}
