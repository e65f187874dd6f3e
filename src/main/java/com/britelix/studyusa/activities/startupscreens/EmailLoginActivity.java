/*
 * Signs a user in with an email or phone plus a password through the Retrofit login call and
 * routes the result. onCreate reads the force-login flag, binds the views, wraps the two inputs
 * and wires the login button, the Enter key and the keyboard's Done action, which all lead to
 * onLoginClicked. That method validates the form, checks for a data connection, shows a blocking
 * progress dialog and enqueues the request. Its callback stores the returned profile and either
 * hands a result back or goes home; each callback path dismisses the dialog. A static
 * activeActivity lets other screens finish this one.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.britelix.studyusa.activities.homescreens.MainFragment;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECFirebaseInstanceIdService;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen for email or phone plus password. On success it opens home, clears the social
 * login flag, and closes both this screen and any open social login screen; under extraIsForce it
 * closes with RESULT_IS_LOGIN_SIGNUP_SUCCESS instead.
 */
public class EmailLoginActivity extends AppCompatActivity {
  private static final String TAG = "EmailLoginActivity";
  @BindView(R.id.custom_appbar)
  RelativeLayout customAppbar;
  @BindView(R.id.img_up_button)
  ImageView imgUpButton;
  @BindView(R.id.ll_appbar_text_holder)
  LinearLayout llAppbarTextHolder;
  @BindView(R.id.tv_jumbo_header)
  TextView tvJumboHeader;
  @BindView(R.id.ll_main_content_holder)
  LinearLayout llMainContentHolder;
  @BindView(R.id.ll_input_email)
  LinearLayout llInputEmail;
  @BindView(R.id.til_login)
  TextInputLayout tilLogin;
  @BindView(R.id.editText_email)
  TextInputEditText editTextEmail;
  @BindView(R.id.ll_input_password)
  LinearLayout llInputPassword;
  @BindView(R.id.til_password)
  TextInputLayout tilPassword;
  @BindView(R.id.editText_password)
  TextInputEditText editTextPassword;
  @BindView(R.id.tv_error)
  TextView tvError;
  @BindView(R.id.btn_log_in)
  Button btnLogIn;
  @BindView(R.id.btnForgotPassword)
  Button btnForgotPassword;
  @BindView(R.id.rl_footer)
  RelativeLayout rlFooter;
  @BindView(R.id.img_bottom_brand_image)
  ImageView imgBottomBrandImage;

  /**
   * Pair each input row with its TextInputLayout and edit text so that isValidForm can set and
   * clear field errors; built only after binding.
   */
  IWInputLayout iwInputLayoutLogin;
  IWInputLayout iwInputLayoutPassword;

  public static final int REQ_IS_LOGIN_SIGNUP_SUCCESS = 24;
  /**
   * Set as the result only when a forced login succeeds, letting the caller tell that apart from
   * the screen simply being closed.
   */
  public static final int RESULT_IS_LOGIN_SIGNUP_SUCCESS = 34;

  /**
   * Read in readIntent with a default of false, so a start without it, as in launch, uses the
   * normal mode that opens home.
   */
  public static final String EXTRA_IS_FORCE_LOGIN = "extraIsForce";
  boolean isForceLogin = false;

  public static void launch(Context context) {
    context.startActivity(new Intent(context, EmailLoginActivity.class));
  }

  /**
   * Set in onCreate so other screens can close the most recently created instance. Cleared in
   * onDestroy when it still refers to the instance being destroyed.
   */
  static EmailLoginActivity activeActivity = null;

  /**
   * Does nothing when no instance is recorded.
   */
  public static void finishActiveActivity() {
    if (activeActivity != null) {
      activeActivity.finish();
    }
  }

  /**
   * The static reference is cleared only when it still points here, so a newer instance stays
   * reachable through finishActiveActivity. A dialog still showing is dismissed so it does not
   * outlive the activity's window.
   */
  @Override
  protected void onDestroy() {
    if (activeActivity == this) {
      activeActivity = null;
    }
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  private static String existingEmailAddress = null;

  /**
   * readIntent runs first so isForceLogin is set before any login can start. ButterKnife.bind must
   * precede the helpers below, because they all use bound views. The email field is prefilled from
   * SocialLoginActivity.existingEmail.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readIntent();
    activeActivity = this;
    setContentView(R.layout.activity_email_login);
    ButterKnife.bind(this);

    editTextEmail.setText(SocialLoginActivity.existingEmail);
    btnForgotPassword.setVisibility(View.VISIBLE);

    prepareIWInputLayouts();
    addTextWatcher();
    addClickListeners();
    prepareProgressDialog();
  }

  public void readIntent() {
    Intent intent = getIntent();
    isForceLogin = intent.getBooleanExtra(EXTRA_IS_FORCE_LOGIN, false);
  }

  private void prepareIWInputLayouts() {
    iwInputLayoutLogin = new IWInputLayout(llInputEmail, tilLogin, editTextEmail);
    iwInputLayoutPassword = new IWInputLayout(llInputPassword, tilPassword, editTextPassword);
  }

  private void addClickListeners() {
    btnLogIn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onLoginClicked();
      }
    });

    imgUpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    btnForgotPassword.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onForgotPasswordClicked();
      }
    });

    imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });
  }

  private void onForgotPasswordClicked() {
    Intent intent = new Intent(EmailLoginActivity.this, RecoverPasswordOptionActivity.class);
    startActivity(intent);
  }

  ProgressDialog progressDialog;

  /**
   * Not cancelable, so the user cannot close it while the request runs; it closes only through the
   * dismiss calls in the callbacks or in onDestroy.
   */
  private void prepareProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setTitle("Please wait");
    progressDialog.setMessage("Checking credentials...");
    progressDialog.setIndeterminate(true);
  }

  /**
   * An Enter key release that reaches the activity submits the form and is consumed; every other
   * key keeps the default handling.
   */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_ENTER:
        onLoginClicked();
        return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  /**
   * Only the Done action on the password keyboard submits; other actions return false so the
   * framework still handles them.
   */
  private void addTextWatcher() {
    editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          onLoginClicked();
          handled = true;
        }
        return handled;
      }
    });
  }

  /**
   * INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when an error
   * appears.
   */
  private void hideError() {
    tvError.setVisibility(View.INVISIBLE);
  }

  /**
   * Null or empty messages are ignored and leave the current error state untouched.
   */
  private void showError(String errorMsg) {
    if (errorMsg == null || errorMsg.length() == 0) {
      return;
    }
    tvError.setText(errorMsg);
    tvError.setVisibility(View.VISIBLE);
  }

  /**
   * menu_home jumps to home with the back stack cleared, the Up item behaves like Back, and
   * unknown items go to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.menu_home:
        HomeActivity.launchAtTopAndRemoveBackStack(this);
        break;
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return false;
  }

  /**
   * When validation fails nothing more happens, since isValidForm has already marked the fields.
   * With no data connection only the inline error is shown and no request is sent. The request
   * carries the email and password text as typed, without trimming, plus the device token.
   */
  private void onLoginClicked() {
    if (isValidForm()) {
      EECHelper.forceHideKeyBoard(this);

      if (EECHelper.isDataAdapterOn(this)) {
        progressDialog.show();
        RetrofitHelper.getRetrofitService(this).login(editTextEmail.getText().toString(), editTextPassword.getText().toString(), EECFirebaseInstanceIdService.getDeviceToken()).enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // A successful body is mapped to a Profile and logged in, and MainFragment is flagged
            // to refresh, before the dialog closes and the screen routes on isForceLogin.
            if (response.isSuccessful()) {
              Gson gson = new Gson();
              Profile profile = gson.fromJson(response.body(), Profile.class);
              profile.login(EmailLoginActivity.this);
              MainFragment.setNeedForceRefresh(true);
              progressDialog.dismiss();
              if (isForceLogin) {
                // A forced login hands the outcome back to its caller instead of opening home.
                User.setSocialLoginFlag(EmailLoginActivity.this, false);
                setResult(RESULT_IS_LOGIN_SIGNUP_SUCCESS);
                finish();
              } else {
                goToHomeScreen();
              }
            }
            else {
              // The default is kept unless the error body holds a string field named error; for
              // example a body of {"error":"Wrong password"} shows Wrong password instead.
              String error = "Please try again";
              try {
                String errorJSONString = response.errorBody().string();
                JsonParser parser = new JsonParser();
                JsonObject errorJson = parser.parse(errorJSONString).getAsJsonObject();
                error = errorJson.getAsJsonObject().get("error").getAsString();
              }
              catch (IOException e) {
                e.printStackTrace();
              }
              catch (Exception e) {
                e.printStackTrace();
              }
              showError(error);
              progressDialog.dismiss();
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            Toast.makeText(EmailLoginActivity.this, "Failed to login. Please try again later.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
          }
        });
      }
      else {
        showError("Please connect to the Internet.");
      }

    }
  }

  /**
   * finish comes last, after home is started, the social login flag is cleared and any recorded
   * SocialLoginActivity is finished, so this activity remains the context for those calls.
   */
  private void goToHomeScreen() {
    HomeActivity.launchAtTopAndRemoveBackStack(this);
    User.setSocialLoginFlag(this, false);
    SocialLoginActivity.finishActiveActivity();
    finish();
  }

  /**
   * Earlier errors are cleared first, then both fields are checked without stopping at the first
   * failure, so an empty form marks both at once. Trimming only decides emptiness: a password of
   * three spaces fails here, while one with padding is sent with its spaces.
   */
  private boolean isValidForm() {
    boolean isValidForm = true;
    hideError();
    iwInputLayoutLogin.removeError();
    iwInputLayoutPassword.removeError();

    String username = editTextEmail.getText().toString().trim();
    String password = editTextPassword.getText().toString().trim();

    //check username
    if (username == null || username.length() == 0) {
      isValidForm = false;
      iwInputLayoutLogin.setError("Email / Phone, please");
    }
    //check password
    if (password == null || password.length() == 0) {
      isValidForm = false;
      iwInputLayoutPassword.setError("Password, please");
    }
    return isValidForm;
  }
}
