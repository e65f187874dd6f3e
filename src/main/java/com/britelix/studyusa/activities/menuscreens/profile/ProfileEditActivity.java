/*
 * Lets the signed-in user edit their name, email and mobile number and replace their profile
 * image. onCreate fills the fields from the stored user. A photo from the camera or a gallery pick
 * is cropped to a square, written to a cache file and uploaded to S3 by a background task, which
 * then reports the upload to the server. Two paths meet in onActionCompleted: the save button,
 * after validation, and the confirmed image upload. The profile update is sent only once both have
 * happened, or once save is pressed with no new image picked. On success the returned user is
 * stored and the screen finishes with RESULT_OK.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.AWS;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileEditActivity extends AppCompatActivity {

    private static final String TAG = "PROFILE EDIT";
    /**
     * Request code for the runtime camera permission; onRequestPermissionsResult matches on it to
     * resume the camera launch once permission is granted.
     */
    public static final int CAMERA_REQUEST_FOR_PROFILE_PIC = 32;
    /**
     * Request code shared by the camera intent and the gallery chooser; onActivityResult tells the
     * two apart by whether the result carries a data Uri.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @BindView(R.id.editText_name)
    TextInputEditText etProfileName;
    @BindView(R.id.editText_email)
    TextInputEditText etProfileEmail;
    @BindView(R.id.editText_mobile)
    TextInputEditText etProfileMobile;

    @BindView(R.id.img_user)
    AppCompatImageView imgUser;
    @BindView(R.id.progress_user_upload)
    ProgressBar progressUserUpload;
    @BindView(R.id.ll_state_uploading)
    LinearLayout llStateUploading;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.ll_state_normal)
    LinearLayout llStateNormal;
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.tv_choosePhoto)
    TextView tvChoosePhoto;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_RightIcon)
    ImageView imgRightIcon;
    @BindView(R.id.ll_receipt_ack)
    LinearLayout llReceiptAck;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.ll_bullet_next)
    LinearLayout llBulletNext;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.ll_bottom_100_part)
    LinearLayout llBottom100Part;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.activity_profile)
    RelativeLayout activityProfile;
    @BindView(R.id.rl_overlay)
    RelativeLayout rlOverlay;
    @BindView(R.id.progress_overlay)
    ProgressBar progressOverlay;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.img_retry)
    ImageView imgRetry;
    @BindView(R.id.ll_profile_info)
    LinearLayout llProfileInfo;
    @BindView(R.id.tv_Uploading)
    TextView tvUploading;
    @BindView(R.id.ll_receipt_title)
    LinearLayout llReceiptTitle;
    @BindView(R.id.tv_mob_verified)
    TextView tvMobVerified;
    @BindView(R.id.ll_input_name)
    LinearLayout llInputName;
    @BindView(R.id.ll_input_email)
    LinearLayout llInputEmail;
    @BindView(R.id.ll_input_mobile)
    LinearLayout llInputMobile;

    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_number)
    TextInputLayout tilNumber;
    /**
     * Null until the first accepted save; created in onSaveButtonClicked and dismissed through
     * removeOnGoingProgressDialog on save success, save failure and image upload failure.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.ll_receipt_bg)
    LinearLayout llReceiptBg;
    @BindView(R.id.rl_img_holder)
    RelativeLayout rlImgHolder;


    /**
     * Image gate read by onActionCompleted: set true once the server confirms the upload, or
     * forced true by onSaveButtonClicked when no image was picked here.
     */
    boolean userImageUploaded = false;
    /**
     * True from a successful pick until the upload finishes or fails, so onSaveButtonClicked
     * accepts a save while an upload runs and the save waits for the upload callback.
     */
    boolean userImageUploadInProgress = false;

    /**
     * One cache file reused across picks and overwritten each time; set to null when writing
     * fails, which makes startUserImageUpload show the retry prompt.
     */
    File userImageFile;
    String name, number, email;

    /**
     * S3 object name, made once from the millisecond clock plus ".png" on the first upload;
     * retries reuse it, and it is sent to EECImageUploaded and updateProfileWithImage.
     */
    private String imageName = null;

    private String receiptImageCode = "unset";
    /**
     * -1 means no image was picked on this screen; otherwise it holds the current user's profile
     * image id, set in onActivityResult, and selects updateProfileWithImage in saveData.
     */
    private int userImageId = -1;

    /**
     * Set by an accepted save and cleared only when the profile update request itself fails on the
     * network.
     */
    private boolean wasSaveButtonClicked = false;

    /**
     * Built in prepareIWInputLayouts; validateEditTexts sets and clears field errors through these
     * wrappers.
     */
    IWInputLayout iwInputLayoutName;
    IWInputLayout iwInputLayoutEmail;
    IWInputLayout iwInputLayoutNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // Binding must come before the calls below, since each of them reads the bound views.
        ButterKnife.bind(this);


        prepareIWInputLayouts();
        setClickListeners();
        // The upload acknowledgement stays hidden until an upload succeeds or fails.
        hideUserImageACK();
        fetchData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }

    private void prepareIWInputLayouts() {
           iwInputLayoutName =  new IWInputLayout(llInputName, tilName, etProfileName);
           iwInputLayoutEmail =  new IWInputLayout(llInputEmail, tilEmail, etProfileEmail);
           iwInputLayoutNumber =  new IWInputLayout(llInputMobile, tilNumber, etProfileMobile);
    }

    private void fetchData() {
        // Fields are filled from the locally stored user, not from the server; the image is loaded
        // only for a non-null, non-empty URL.
        User currentUser = User.getCurrentUser(this);
        etProfileName.setText(currentUser.getName());
        etProfileEmail.setText(currentUser.getEmail());
        etProfileMobile.setText(currentUser.getMobileNumber());

        if (currentUser.getProfileImageUrl() != null && currentUser.getProfileImageUrl().length() > 0) {
            Picasso.with(this).load(currentUser.getProfileImageUrl()).into(imgUser);
            imgUser.setVisibility(View.VISIBLE);
        }

        // A verified number locks the field, but its text is still validated and sent with every
        // update.
        if(currentUser.isMobileNumberVerified()){
            etProfileMobile.setEnabled(false);
        }
        else{
            etProfileMobile.setEnabled(true);
        }
    }

    private void setClickListeners() {
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchTakePhoto();
            }
        });

        tvChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchPicChooser();
            }
        });


        // This bullet acts as the save button.
        tvBulletNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveButtonClicked();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }



    /**
     * Only an object with an "error" key produces a message; any other shape of error body shows
     * nothing here.
     */
    private void handleErrorResponse(JsonObject error) {
        if(error.has("error")){
            Toast.makeText(this, error.get("error").getAsString(), Toast.LENGTH_LONG).show();
        }
    }

    /* Uploads the text fields to the server and closes this screen on success. Called once the
     * save button was pressed and the user image is ready.
     * */
    private void saveData() {

        // Validation runs again here because saveData can also be reached from the upload
        // callback, some time after the save button was pressed.
        if (!validateEditTexts()) {
            return;
        }

        name = etProfileName.getText().toString();
        number = etProfileMobile.getText().toString();
        email = etProfileEmail.getText().toString();

        Call<User> callUpdateProfile = null;
        // A picked image sends its id and S3 name with the fields; with the -1 sentinel only the
        // text fields go.
        if (userImageId != -1) {
            callUpdateProfile = RetrofitHelper.getRetrofitService(this).updateProfileWithImage(userImageId, imageName, name, email, number);
        }
        else {
            callUpdateProfile = RetrofitHelper.getRetrofitService(this).updateProfile(name, email, number);
        }

        callUpdateProfile.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The returned user replaces the stored current user, so other screens read the
                // new values after finish.
                if (response.isSuccessful()) {
                    removeOnGoingProgressDialog();
                    Toast.makeText(ProfileEditActivity.this, R.string.ProfileDataSavedsuccessfully, Toast.LENGTH_LONG).show();

                    User user = response.body();
                    user.saveAsCurrentUser(ProfileEditActivity.this);

                    Intent intentData = new Intent();
                    setResult(Activity.RESULT_OK, intentData);
                    finish();
                }
                else {
                    removeOnGoingProgressDialog();
                        // A 422 error body is parsed as JSON for a server message; if reading the
                        // body throws IOException, rootObject stays null and the message is
                        // skipped.
                        if (response.errorBody() != null && response.code()==422) {
                            JsonParser parser = new JsonParser();
                            JsonObject rootObject = null;
                            try {
                                rootObject = (JsonObject)parser.parse(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        if (rootObject != null) {
                            handleErrorResponse(rootObject);
                        }
                    }
                    else {
                        Toast.makeText(ProfileEditActivity.this, R.string.ProfileEditActivity, Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(ProfileEditActivity.this, "Could not place request. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Clearing the flag means a later upload callback won't resubmit; the user has to
                // press save again.
                wasSaveButtonClicked = false;
                removeOnGoingProgressDialog();
                Toast.makeText(ProfileEditActivity.this, "Could not place request. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

    }

    /* Called when save button is pressed, validates if all the fields are filled */
    public void onSaveButtonClicked() {
        boolean isReceiptUploadSaveOK = true;


        // The error shows only when an image was picked but is neither uploaded nor uploading,
        // i.e. after its upload failed. Example: a failed upload leaves uploaded=false,
        // inProgress=false and id set, so the save is refused.
        if (!userImageUploaded && !userImageUploadInProgress && userImageId != -1) {
            isReceiptUploadSaveOK = false;
            showUserSelectError();
        }

        // With userImageId at -1 (no image picked on this screen), the image gate is opened here
        // so the save goes ahead without an image.
        if(userImageId == -1){
            userImageUploaded = true;
        }

        // All three fields are validated, so every field error shows at once rather than only the
        // first one.
        boolean isTextFieldsSaveOK = validateEditTexts();

        boolean isSaveOK = isReceiptUploadSaveOK && isTextFieldsSaveOK;

        boolean isReuploadSaveOK = true;
        // Both label checks leave isReuploadSaveOK true, so the result rests only on the image
        // check and the field validation.
        if (errorTextView.getText().toString().equals("Uploaded")) {
            isReuploadSaveOK = true;
        }

        if (errorTextView.getText().toString().equals("Retry, please!")) {
            isReuploadSaveOK = true;

        }

        isSaveOK = isSaveOK && isReuploadSaveOK;

        if (isSaveOK) {


                // The dialog is shown before onActionCompleted; if an upload is still running it
                // stays up until the upload callback triggers saveData or a failure dismisses it.
                wasSaveButtonClicked = true;
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Data Are Updating.....");
                progressDialog.show();

            // Saves at once if the image gate is open; otherwise the upload callback makes this
            // call again later.
            onActionCompleted();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Home finishes with no result set, while the toolbar up arrow goes through
            // onBackPressed; both return false.
            case R.id.menu_home:
                finish();
                return false;
            case android.R.id.home:
                onBackPressed();
                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /* Called when the save button is pressed and when the user image upload is confirmed;
     * saves the data once both have happened */
    private void onActionCompleted() {
        // Either order of events works. Example: save is pressed mid-upload, so
        // wasSaveButtonClicked=true, uploaded=false and nothing happens; the upload callback then
        // sets uploaded=true, calls here again and saveData runs.
        if (wasSaveButtonClicked && (userImageUploaded)) {
            saveData();
        }
    }

    /* Called when the camera button is selected on image upload */
    private void launchTakePhoto() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // permission not granted, so request it.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_FOR_PROFILE_PIC);
        } else {
            // With no output Uri, the camera returns a small bitmap in the "data" extra, which
            // onActivityResult reads when getData() is null.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    /* called when the user wants to select pic from gallery */
    private void launchPicChooser() {
        // The chooser needs no camera permission: the picked image is read through its Uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        // Limited to openable images, so the result carries a content Uri that the content
        // resolver can open.
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    /* Starts the user image upload, also used to retry when an upload has failed */
    private void startUserImageUpload() {
        if (userImageFile != null) {
            ProfileActivity.needPrefUpdate = true;
            // A new task is made on every attempt, because an AsyncTask instance can execute only
            // once.
            new UploadImage().execute(userImageFile);
        }
        else {
            // no file found, have to take that from gallery or cam
            showUserRetryButton();
        }
    }

    private void hideUserImageACK() {
        errorTextView.setVisibility(View.INVISIBLE);
        imgRightIcon.setVisibility(View.INVISIBLE);
    }

    /* called from various places during upload failure */
    private void showUserRetryButton() {
        Snackbar.make(errorTextView, "Failed to upload user image. Please retry.", Snackbar.LENGTH_SHORT).show();
        // The "Retry, please!" text is matched by showUserSelectError and onSaveButtonClicked;
        // both the label and the acknowledgement row become tap targets for a new upload.
        errorTextView.setTextColor(getResources().getColor(R.color.google_red_700));
        errorTextView.setText("Retry, please!");
        errorTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUserImageUpload();
            }
        });

        imgRightIcon.setVisibility(View.VISIBLE);
        imgRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_refresh_black_24dp));
        imgRightIcon.setColorFilter(getResources().getColor(R.color.google_red_700));

        llReceiptAck.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUserImageUpload();
            }
        });
        errorTextView.setVisibility(View.VISIBLE);
        // Any save dialog is dismissed as well, since a pending save can't go ahead without the
        // image.
        removeOnGoingProgressDialog();
    }

    private void removeOnGoingProgressDialog() {
        // Any exception from dismiss is caught and printed, so callers go on whatever state the
        // dialog is in.
        try{
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void showUserPicUploaded() {
        errorTextView.setTextColor(getResources().getColor(R.color.google_green_700));
        errorTextView.setText("Uploaded");

        imgRightIcon.setVisibility(View.VISIBLE);
        imgRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_black_24dp));
        imgRightIcon.setColorFilter(getResources().getColor(R.color.google_green_700));

        // The row's retry handler is removed once the image is confirmed.
        llReceiptAck.setOnClickListener(null);

        errorTextView.setVisibility(View.VISIBLE);

    }

    private void showUserSelectError() {
        // A shown retry prompt is kept as it is; otherwise a red "select image" prompt with no tap
        // action is shown.
        if(errorTextView.getText().toString().equals("Retry, please!"))
            errorTextView.setText("Retry, please!");
        else{
            errorTextView.setText("Select Image, please!");
            errorTextView.setTextColor(getResources().getColor(R.color.google_red_700));

            errorTextView.setOnClickListener( null );

            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    private boolean validateEditTexts() {
        boolean validationOK = true;

        String textName = etProfileName.getText().toString().trim();
        if (textName.equals("")) {
            iwInputLayoutName.setError("Name, please!");
            validationOK = false;
        }
        else {
            iwInputLayoutName.setError("");
        }

        // The trimmed text must be non-empty and the raw text exactly 10 characters. Example:
        // "9876543210" passes, while " 9876543210" (11 chars with the space) gets the valid-number
        // error.
        String textNumber = etProfileMobile.getText().toString().trim();
        if (textNumber.equals("")) {
            iwInputLayoutNumber.setError("Mobile number, please!");
            validationOK = false;
        }
        else if(etProfileMobile.getText().toString().length() == 10)
            iwInputLayoutNumber.setError("");
        else {
            iwInputLayoutNumber.setError("A valid mobile number, please!");
            validationOK = false;
        }

        String textEmail = etProfileEmail.getText().toString().trim();
        if (textEmail.equals("")) {
            iwInputLayoutEmail.setError("Email, please!");
            validationOK = false;
        }
        else
            iwInputLayoutEmail.setError("");

        if(etProfileEmail.length() > 0) {
            String email = etProfileEmail.getText().toString();
            boolean emailValid = email.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$");
            if(emailValid){
                iwInputLayoutEmail.setError("");
            }else{
                iwInputLayoutEmail.setError("A valid email, please!");
                validationOK = false;
            }
        }
        return validationOK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or failed picks fall through and leave the image state unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The flags are set before decoding, so a save pressed from now on waits for the
            // upload result.
            userImageUploadInProgress = true;
            userImageUploaded = false;
            userImageId = User.getCurrentUser(this).getProfileImage().getId();
            hideUserImageACK();

            Bitmap bitmap = null;
            // The gallery returns a content Uri that is decoded from a stream; the camera returns
            // its bitmap in the extras.
            if (data.getData() != null) {
                try {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else {
                bitmap = (Bitmap)data.getExtras().get("data");
            }

            // The file write and the upload happen only when a bitmap was decoded.
            if(bitmap != null) {


                try {
                    if(userImageFile == null)
                        userImageFile = new File(getCacheDir(), "tempUserImage");
                    // createNewFile does nothing if the file exists; the FileOutputStream below
                    // truncates and overwrites it.
                    userImageFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    // crop the image to a centered square
                    int xStart = 0;
                    int yStart = 0;

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: 400x300 gives xStart=(400-300)/2=50 and width=300, so a 300x300
                    // square is cut from x=50; 300x400 gives yStart=50 instead.
                    if(height < width){
                        xStart = (width-height)/2;
                        width = height;
                    }
                    else{
                        yStart = (height-width)/2;
                        height = width;
                    }

                    // After the branch width equals height, so width serves as both sides.
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, xStart, yStart, width, width);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos);

                    // The preview shows the cropped image before the upload has finished.
                    imgUser.setImageBitmap(bitmap1);


                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(userImageFile);
                    try {
                        fos.write(bitmapdata);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }
                catch (IOException ioe){
                    ioe.printStackTrace();
                    // After a write failure the null file sends startUserImageUpload to the retry
                    // prompt rather than into an upload.
                    userImageFile = null;
                    userImageUploadInProgress = false;
                }

                // Reached for every decoded bitmap, even after a write failure, so the user always
                // sees either upload progress or a retry prompt.
                startUserImageUpload();

            }
        }
    }

    /* Handle permission requests */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_FOR_PROFILE_PIC: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only the camera asks for a permission, so a grant continues to it.
                    launchTakePhoto();
                } else {

                    Toast.makeText(this, R.string.Cannotuploadimagewithoutyourpermission, Toast.LENGTH_SHORT).show();
                }
                // Handles only the camera permission request code; other codes fall through and
                // are ignored.
                return;
            }

        }
    }


    enum ScreenMode {
        DONE, LOADING, RETRY
    }


    /**
     * The S3 upload runs off the main thread; progress and results come back on the main thread
     * through onProgressUpdate and onPostExecute, where the server is told of the new image.
     */
    private class UploadImage extends AsyncTask<File, Integer, String> {

        @Override
        protected void onPreExecute() {
            tvPercentage.setText("0%");
            // The bar is indeterminate until the first real percentage arrives.
            progressUserUpload.setIndeterminate(true);
            llStateUploading.setVisibility(View.VISIBLE);
            llStateNormal.setVisibility(View.GONE);
            hideUserImageACK();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressUserUpload.setIndeterminate(false);
            progressUserUpload.setVisibility(View.VISIBLE);
            progressUserUpload.setProgress(progress[0]);
            // The percentage label follows the bar as whole percent values.
            tvPercentage.setText(progress[0]+"%");
        }

        @Override
        protected String doInBackground(File... fileToSend) {

            File myFile = fileToSend[0];
            String message = "negative";

            // The name is fixed on the first attempt, so a retry writes to the same S3 key.
            if (imageName == null) {
                imageName =  System.currentTimeMillis() + ".png";
            }

            TransferManager tm = null;
            try{

                tm = new TransferManager(AWS.getS3Client(ProfileEditActivity.this));
                // Key = profile image path prefix + the user's profile image code + "/" +
                // imageName, with a public-read ACL on the object.
                PutObjectRequest por = new PutObjectRequest(AWS.BUCKET, AWS.KEY_PROFILE_IMAGE_PATH_PREFIX+User.getCurrentUser(ProfileEditActivity.this).getProfileImage().getCode()+"/"+imageName, myFile);
                por.setCannedAcl(CannedAccessControlList.PublicRead);
                Upload upload = tm.upload(por);
                double lastProgress = 0.0;
                // Polls the transfer and publishes only when the percentage changes; the value is
                // cut down to an int, e.g. 37.5 becomes 37.
                while (!upload.isDone()) {
                    if (lastProgress != upload.getProgress().getPercentTransferred()) {
                        lastProgress = upload.getProgress().getPercentTransferred();
                        publishProgress((int) lastProgress);
                    }
                }

                // waitForCompletion throws if the transfer failed, and the catch below leaves the
                // result as "negative".
                upload.waitForCompletion();
                if (upload.isDone()) {
                    message = "positive";
                }

            } catch (Exception e) {
                Log.e("ImageUpload Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            } finally {
                if (tm != null) {
                    // shutdownNow(false) stops the manager's threads but leaves the S3 client
                    // open.
                    tm.shutdownNow(false);
                }
            }


            return message;
        }

        @Override
        protected void onPostExecute(String result) {


            // An upload counts only once the server call with the profile image id and imageName
            // succeeds; the gate opens only on its successful response.
            if(result.equals("positive")){
                RetrofitHelper.getRetrofitService(ProfileEditActivity.this).EECImageUploaded(User.getCurrentUser(ProfileEditActivity.this).getProfileImage().getId(), imageName).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if(response.isSuccessful()) {

                            userImageUploadInProgress = false;
                            userImageUploaded = true;

                            llStateUploading.setVisibility(View.GONE);
                            llStateNormal.setVisibility(View.VISIBLE);
                            showUserPicUploaded();

                            // Resumes a save that was pressed while the upload was still running.
                            onActionCompleted();
                        }
                        else {

                            llStateUploading.setVisibility(View.GONE);
                            llStateNormal.setVisibility(View.VISIBLE);
                            // A server rejection shows the retry prompt just like a failed
                            // transfer.
                            showUserRetryButton();

                            userImageUploadInProgress = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        llStateUploading.setVisibility(View.GONE);
                        llStateNormal.setVisibility(View.VISIBLE);
                        showUserRetryButton();

                        userImageUploadInProgress = false;

                    }
                });
            }
            else {

                // A failed or aborted S3 transfer skips the server call and goes straight to the
                // retry prompt.
                showUserRetryButton();
                userImageUploadInProgress = false;
                llStateUploading.setVisibility(View.GONE);
                llStateNormal.setVisibility(View.VISIBLE);

            }
        }


    }
}
