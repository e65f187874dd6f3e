/*
 * Collects the passwords, validates every field at once, checks connectivity, then locks the form
 * behind a progress ring while a single Retrofit call runs. The mode set through setActiveMode is
 * saved in onSaveInstanceState and restored in onCreate; onViewCreated reads it for the title and
 * field visibility, and onSubmitClicked reads it to pick the endpoint. The request is kept in
 * pendingCall so onDestroy can cancel it, and onFailure ignores that cancellation. Success toasts
 * the server's message and dismisses; an error response toasts the text readError extracts.
 */
package com.britelix.studyusa.dialogfragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a new password twice. In change mode (from Settings) it also asks for the current one
 * and calls updatePassword. In reset mode (after a recovery OTP has logged the user in) it calls
 * resetPassword and then opens home.
 */
public class DialogChangePassword extends DialogFragment {

    public static final int MODE_RESET_PASSWORD = 0;
    public static final int MODE_CHANGE_PASSWORD = 1;
    /**
     * Inclusive lower bound: six characters pass, five get the short-password error.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;
    /**
     * Bundle key for activeMode; written in onSaveInstanceState, read in onCreate.
     */
    private static final String STATE_ACTIVE_MODE = "active_mode";

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.ll_input_current_password)
    LinearLayout llInputCurrentPassword;
    @BindView(R.id.til_current_password)
    TextInputLayout tilCurrentPassword;
    @BindView(R.id.et_current_password)
    TextInputEditText etCurrentPassword;
    @BindView(R.id.ll_input_new_password)
    LinearLayout llInputNewPassword;
    @BindView(R.id.til_new_password)
    TextInputLayout tilNewPassword;
    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;
    @BindView(R.id.ll_input_confirm_password)
    LinearLayout llInputConfirmPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.et_confirm_password)
    TextInputEditText etConfirmPassword;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Change mode by default, so a dialog shown without setActiveMode asks for the current
     * password.
     */
    int activeMode = MODE_CHANGE_PASSWORD;
    /**
     * Field wrappers that display errors; they wrap bound views, so they exist only from
     * onViewCreated on.
     */
    IWInputLayout iwInputLayoutCurrentPassword, iwInputLayoutNewPassword, iwInputLayoutConfirmPassword;
    // The request in flight, cancelled when the dialog is destroyed.
    Call<JsonObject> pendingCall;

    public static DialogChangePassword newInstance() {
        return new DialogChangePassword();
    }

    /**
     * Must be called before show. The mode is kept across a recreation.
     */
    public void setActiveMode(int activeMode) {
        // Only stores the value; title and field visibility are applied from it in onViewCreated,
        // so changing it once the view exists does not redraw them.
        this.activeMode = activeMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the saved mode replaces the default, and the current value stays if
            // the key is missing.
            activeMode = savedInstanceState.getInt(STATE_ACTIVE_MODE, activeMode);
        }
        // The layout carries its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ACTIVE_MODE, activeMode);
    }

    @Override
    public void onDestroy() {
        if (pendingCall != null) {
            // Cancelling makes Retrofit report onFailure with isCanceled true, which the callback
            // returns on without touching views.
            pendingCall.cancel();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the wrappers below are built from them.
        ButterKnife.bind(this, view);
        iwInputLayoutCurrentPassword = new IWInputLayout(llInputCurrentPassword, tilCurrentPassword, etCurrentPassword);
        iwInputLayoutNewPassword = new IWInputLayout(llInputNewPassword, tilNewPassword, etNewPassword);
        iwInputLayoutConfirmPassword = new IWInputLayout(llInputConfirmPassword, tilConfirmPassword, etConfirmPassword);

        // A reset follows an OTP login, so there is no current password to ask for.
        if (activeMode == MODE_RESET_PASSWORD) {
            tvDialogTitle.setText("Reset Password");
            // GONE, not INVISIBLE, so the hidden row takes no space in the dialog.
            llInputCurrentPassword.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText("Change Password");
            llInputCurrentPassword.setVisibility(View.VISIBLE);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });
    }

    /**
     * Each field shows its own error. Passwords follow the sign-up rule of at least six characters.
     */
    private boolean isAllInputValid() {
        boolean valid = true;
        // Only emptiness is checked here, and only in change mode; whether the current password is
        // right is up to the server.
        if (activeMode == MODE_CHANGE_PASSWORD && etCurrentPassword.getText().toString().length() == 0) {
            iwInputLayoutCurrentPassword.setError(getString(R.string.error_signUp_password_blank));
            valid = false;
        }
        String newPassword = etNewPassword.getText().toString();
        // Blank and short are exclusive checks: "" gets the blank message, "abc" (3 < 6) the short
        // one.
        if (newPassword.length() == 0) {
            iwInputLayoutNewPassword.setError(getString(R.string.error_signUp_password_blank));
            valid = false;
        } else if (newPassword.length() < MIN_PASSWORD_LENGTH) {
            iwInputLayoutNewPassword.setError(getString(R.string.error_signUp_password_short));
            valid = false;
        }
        // No check returns early, so all failing fields show errors together; an empty new
        // password with an empty confirmation counts as matching and gets only the blank error.
        if (!etConfirmPassword.getText().toString().equals(newPassword)) {
            iwInputLayoutConfirmPassword.setError("Passwords do not match");
            valid = false;
        }
        return valid;
    }

    private void onSubmitClicked() {
        if (!isAllInputValid()) {
            return;
        }
        if (!EECHelper.isDataAdapterOn(getContext())) {
            EECHelper.toastNoInternetMessage(getContext());
            return;
        }
        // Locking the button before enqueueing keeps a second tap from sending another request;
        // each callback path that updates the dialog unlocks it.
        setEditable(false);
        EECHelper.startIWProgressRing(llProgress);

        String newPassword = etNewPassword.getText().toString();
        Call<JsonObject> call;
        if (activeMode == MODE_RESET_PASSWORD) {
            call = RetrofitHelper.getRetrofitService(getContext()).resetPassword(newPassword);
        } else {
            call = RetrofitHelper.getRetrofitService(getContext()).updatePassword(etCurrentPassword.getText().toString(), newPassword);
        }
        // Kept so onDestroy can cancel it; it is overwritten on each submit.
        pendingCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                EECHelper.stopIWProgressRing(llProgress);
                setEditable(true);
                // isSuccessful means an HTTP 2xx code; anything else goes to readError.
                if (response.isSuccessful()) {
                    String message = "Password updated";
                    // Uses the body's message field when present, otherwise the default text.
                    if (response.body() != null && response.body().has("message")) {
                        message = response.body().get("message").getAsString();
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    // The activity is read before dismiss so the reset path can still launch home
                    // from it afterwards.
                    Activity activity = getActivity();
                    dismiss();
                    // The recovery flow has logged the user in, so it ends on the home screen.
                    if (activeMode == MODE_RESET_PASSWORD) {
                        HomeActivity.launchAtTopAndRemoveBackStack(activity);
                    }
                } else {
                    Toast.makeText(getContext(), readError(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A request cancelled at destroy has no dialog left to update.
                if (call.isCanceled()) {
                    return;
                }
                // Network or parsing failure with no usable response: unlock the form and offer a
                // retry message.
                t.printStackTrace();
                EECHelper.stopIWProgressRing(llProgress);
                setEditable(true);
                Toast.makeText(getContext(), "Could not update the password. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server's {"error": "..."} text, or a general message when the body has none.
     */
    private String readError(Response<JsonObject> response) {
        try {
            // errorBody holds the raw body of a non-2xx response; non-JSON text, a missing error
            // key or a null errorBody all throw and fall to the general message.
            JsonObject error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject();
            return error.get("error").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return "Could not update the password. Please try again.";
        }
    }

    private void setEditable(boolean editable) {
        // The current-password field is toggled even in reset mode, where it is hidden; the
        // progress ring is started and stopped by the caller.
        etCurrentPassword.setEnabled(editable);
        etNewPassword.setEnabled(editable);
        etConfirmPassword.setEnabled(editable);
        btnSubmit.setEnabled(editable);
    }
}
