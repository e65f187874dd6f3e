/*
 * Runs a screen that lists document types, lets the user attach files to each type, and uploads
 * those files one at a time. Document types come from a Retrofit call chosen by the launch mode,
 * or, in reupload mode, from one type passed in the intent; Gson parses them and they become
 * recycler rows. Each picked file moves through a pipeline: a copy in the app's external files
 * folder, a server entry, an S3 upload through TransferManager, and a report call. Every stage
 * ends in onCurrentFileTaskFinished, which records the status and pulls the next file from a FIFO
 * queue. The shared state is currentlyUploadingSUDocumentFile (at most one file in flight) plus
 * the waiting queue, and reloadData resets both and cancels pending work. Downloads and deletions
 * run outside the queue.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transfermanager.Download;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.services.s3.AmazonS3URI;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.studycanada.FinalReviewActivity;
import com.britelix.studyusa.adapters.SCDocumentAdapter;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.documents.SUDocumentType;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.AWS;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.EECMultiDexApplication;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentUploaderActivity extends AppCompatActivity {

  private String TAG = "DocUploadActivityTag";

  /**
   * The waiting queue is FIFO: prepareNextFileForUpload takes index 0, and
   * onInternetConnectionLost pushes the interrupted file back to index 0 so it runs first again.
   * Both lists are recreated by reloadData.
   */
  List<SUDocumentFile> waitingQueueDocumentFiles, failedDocumentsListFiles;
  CreateLocalCopyAsyncTask createLocalCopyAsyncTask;
  CommonRecyclerScreen crs;
  List<CommonRecyclerItem> commonRecyclerItems;
  UploadFileAsyncTask uploadFileAsyncTask;
  @BindView(R.id.rl_step_number_holder) RelativeLayout rlStepNumberHolder;
  @BindView(R.id.tv_jumbo_header) TextView tvJumboHeader;
  @BindView(R.id.ll_appbar_text_holder) LinearLayout llAppbarTextHolder;
  @BindView(R.id.tv_save_and_exit) TextView tvSaveAndExit;
  @BindView(R.id.custom_appbar) RelativeLayout customAppbar;
  @BindView(R.id.ll_main_content_holder) LinearLayout llMainContentHolder;
  @BindView(R.id.ll_grant_permission) LinearLayout llGrantPermission;
  @BindView(R.id.btn_grant_permission) Button btnGrantPermission;
  @BindView(R.id.tv_bullet_next) TextView tvBulletNext;
  @BindView(R.id.rl_next) RelativeLayout rlNext;
  @BindView(R.id.rl_footer) RelativeLayout rlFooter;
  @BindView(R.id.img_bottom_brand_image) ImageView imgBottomBrandImage;
  @BindView(R.id.img_up_button) ImageView imgUpButton;
  /**
   * At most one document type is expanded at a time; onSCDocumentTypeClicked collapses this one
   * before expanding another, and sets it to null when the same row is tapped again.
   */
  SUDocumentType expandedSCType;
  private FirebaseAnalytics mFirebaseAnalytics;
  /**
   * Null means the pipeline is idle; otherwise this is the file whose current step is running.
   * Async callbacks compare against it to tell whether their result is still wanted.
   */
  SUDocumentFile currentlyUploadingSUDocumentFile;
  /**
   * transient keeps this list out of Java serialization and out of Gson's default field
   * serialization.
   */
  transient List<SUDocumentType> SUDocumentTypeList;
  ApplicationGroup applicationGroup;
  /**
   * readIntent falls back to MODE_SEPARATE_DOC when the launching intent carries no mode.
   */
  public static String EXTRA_MODE = "extraMode";
  public static int MODE_MASTER_DOC = 1;
  public static int MODE_SEPARATE_DOC = 2;
  public static int MODE_USER_DOCUMENTS = 3;
  public static int MODE_REUPLOAD = 4;
  public static int MODE_MY_DOCUMENTS = 5;
  public static final String START_FROM_UPLOAD = "FALSE";
  /**
   * Set to true in readIntent only when the mode is MODE_REUPLOAD.
   */
  public boolean isReupload = false;

  int currentMode;
  SUDocumentType waitingSUDocumentType;
  SUDocumentType typeForReupload;

  /**
   * These request codes route results in onActivityResult: one for the file picker, the other for
   * a child reupload screen started by launchForDocumentReupload.
   */
  public static int PICK_FILE_REQUEST = 45;
  public static int REUPLOAD_DOCUMENTS_REQUEST = 47;

  SCDocumentAdapter adapter;

  /**
   * Kept as a field so reloadData and onDeleteFileClicked can cancel an in-flight server-entry
   * request; the callbacks in createServerEntry return early on cancelled calls.
   */
  Call<SUDocumentFile> createDocumentFileCall;

  public List<SUDocumentType> getSUDocumentTypeList() {
    return SUDocumentTypeList;
  }

  public void setSUDocumentTypeList(List<SUDocumentType> SUDocumentTypeList) {
    this.SUDocumentTypeList = SUDocumentTypeList;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // readIntent must run first because setupScreenForMode and later steps branch on currentMode.
    // ButterKnife.bind must follow setContentView so the bound views exist. Data loading is gated
    // on the storage permission check.
    super.onCreate(savedInstanceState);
    readIntent();
    setContentView(R.layout.activity_document_uploader);
    ButterKnife.bind(this);
    setupScreenForMode();
    setClickListener();
    checkPermissionAndStart();
  }

  /**
   * Only user-documents mode and reupload mode change the default layout; both hide the step
   * indicator and the save-and-exit link. setElevation is guarded because it needs API 21.
   */
  private void setupScreenForMode() {
    if (currentMode == MODE_USER_DOCUMENTS) {
      rlStepNumberHolder.setVisibility(View.GONE);
      tvJumboHeader.setText("My Documents");
      rlNext.setVisibility(View.GONE);
      tvSaveAndExit.setVisibility(View.GONE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        customAppbar.setElevation(EECHelper.dpToPx(this, 8));
      }
    } else if (currentMode == MODE_REUPLOAD) {
      rlStepNumberHolder.setVisibility(View.GONE);
      tvJumboHeader.setText("My Documents");
      // In reupload mode the Next button becomes the finish action, and its click handler in
      // setClickListener routes to onSaveReupload instead of the review flow.
      tvBulletNext.setText("Complete Reupload");
      tvSaveAndExit.setVisibility(View.GONE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        customAppbar.setElevation(EECHelper.dpToPx(this, 8));
      }
    }
  }

  private void setClickListener() {
    btnGrantPermission.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        askForPermission();
      }
    });
    rlNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (currentMode == MODE_REUPLOAD) {
          onSaveReupload();
        } else {
          onReviewClicked();
        }
      }
    });
    // Next stays hidden until onDocumentTypeListReceived decides whether the mode shows it.
    rlNext.setVisibility(View.GONE);
    imgUpButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });
    tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        HomeActivity.launchAtTopAndRemoveBackStack(DocumentUploaderActivity.this);
      }
    });
    imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });
  }

  /**
   * Tells the server that reupload of typeForReupload is complete. On success it returns
   * RESULT_OK, so the launching screen's onActivityResult reloads its list. Any failure leaves the
   * screen open with a toast. When the data adapter is off, nothing happens.
   */
  private void onSaveReupload() {
    if (EECHelper.isDataAdapterOn(this)) {
      final ProgressDialog pd = new ProgressDialog(this);
      pd.setMessage("Finalizing document reupload.");
      pd.show();
      RetrofitHelper.getRetrofitService(this).reportReuploadCompleted(typeForReupload.getId()).enqueue(new Callback<JsonObject>() {
        @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          pd.dismiss();
          if (response.isSuccessful()) {
            setResult(RESULT_OK);
            finish();
          } else {
            Toast.makeText(DocumentUploaderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
          }
        }

        @Override public void onFailure(Call<JsonObject> call, Throwable t) {
          pd.dismiss();
          Toast.makeText(DocumentUploaderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  private void onReviewClicked() {
    // Moving to review requires every loaded type to report its required documents as uploaded.
    if (areAllRequiredDocumentsUploaded()) {
      FinalReviewActivity.launch(this);
    } else {
      Toast.makeText(this, "Documents must be uploaded successfully.", Toast.LENGTH_SHORT).show();
    }
  }

  private boolean areAllRequiredDocumentsUploaded() {
    // With an empty list the loop never runs, so the result is true.
    for (SUDocumentType cSCDocType : getSUDocumentTypeList()) {
      if (!cSCDocType.requiredDocumentsUploaded()) {
        return false;
      }
    }
    return true;
  }

  private void checkPermissionAndStart() {
    // Data loads only once storage access is confirmed; otherwise the system permission dialog is
    // requested, and its answer arrives in onRequestPermissionsResult.
    if (isReadPermissionGranted()) {
      reloadData();
    } else {
      askForPermission();
    }
  }

  public void askForPermission() {
    if (isReadPermissionGranted() == false) {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
    } else {
      onPermissionGranted();
    }
  }

  /**
   * Only the first grant result is examined and the request code is not checked. An empty result
   * array, which occurs when the request is interrupted, falls to the permission panel.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      reloadData();
    } else {
      showPermissionRequestScreen();
    }
  }

  /**
   * Shows the grant-permission panel and hides every recycler state so the panel is the only
   * content.
   */
  private void showPermissionRequestScreen() {
    llGrantPermission.setVisibility(View.VISIBLE);
    crs = CommonRecyclerScreen.setupWithActivity(this);
    crs.hideAll();
  }

  private void onPermissionGranted() {
    if (isReadPermissionGranted()) {
      reloadData();
    } else {
      showPermissionRequestScreen();
    }
  }

  /**
   * Below API 23 permissions are granted at install time, so the check returns true without
   * asking.
   */
  private boolean isReadPermissionGranted() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Resets the upload pipeline and rebuilds the list from scratch. The running file is dropped,
   * and pending local-copy, server-entry and upload work is cancelled. A cancelled AsyncTask
   * delivers onCancelled instead of onPostExecute, and the server-entry callbacks ignore cancelled
   * calls, so stale results cannot advance the new, empty queue.
   */
  private void reloadData() {
    showCRSScreen();
    waitingQueueDocumentFiles = new ArrayList<>();
    failedDocumentsListFiles = new ArrayList<>();

    currentlyUploadingSUDocumentFile = null;
    if (createLocalCopyAsyncTask != null) {
      createLocalCopyAsyncTask.cancel(true);
    }
    if (createDocumentFileCall != null) {
      createDocumentFileCall.cancel();
    }
    if (uploadFileAsyncTask != null && !uploadFileAsyncTask.isCancelled()) {
      try {
        uploadFileAsyncTask.cancel(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // A fresh recycler screen and adapter are built on every reload; the retry button calls back
    // into reloadData.
    crs = CommonRecyclerScreen.setupWithActivity(this);
    adapter = new SCDocumentAdapter(this, crs.getRecyclerItems());
    crs.resetPagination(adapter);

    crs.setRetryClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        reloadData();
      }
    });

    // In reupload mode the single type is serialized into a one-element JSON array so it goes
    // through the same parsing path as a server response. The round trip also yields new objects
    // separate from the one read from the intent.
    if (currentMode == MODE_REUPLOAD) {
      List<SUDocumentType> dtlist = new ArrayList<>();
      dtlist.add(typeForReupload);
      String returnedResult = new Gson().toJson(dtlist);
      JsonArray ja = new JsonParser().parse(returnedResult).getAsJsonArray();
      onDocumentTypeListReceived(ja);
    } else
      fetchDocumentTypes();
  }

  private void showCRSScreen() {
    llGrantPermission.setVisibility(View.GONE);
  }

  /**
   * Requests run only when the device is online, the recycler is not locked on a load, and not all
   * entries are fetched; the endpoint depends on the mode. Offline, the retry screen shows; when
   * locked or fully fetched, nothing happens.
   */
  private void fetchDocumentTypes() {
    if (EECHelper.isDataAdapterOn(this) && !crs.isLockOnLoad() && !crs.areAllEntriesFetched()) {
      Call<JsonObject> call = null;
      if (currentMode == MODE_MASTER_DOC) {
        call = RetrofitHelper.getRetrofitService(this).getMasterDocumentTypesForApplicationGroup(applicationGroup.getId());
      } else if (currentMode == MODE_SEPARATE_DOC) {
        call = RetrofitHelper.getRetrofitService(this).getDocumentTypesForApplicationGroup(applicationGroup.getId());
      } else if (currentMode == MODE_USER_DOCUMENTS) {
        call = RetrofitHelper.getRetrofitService(this).getUserDocumentTypes();
      } else {
        // MODE_REUPLOAD never reaches here because reloadData handles it directly; any other
        // unlisted mode ends with this toast.
        Toast.makeText(this, "No matching mode found.", Toast.LENGTH_SHORT).show();
        return;
      }

      call.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.isSuccessful()) {
            // A body reporting total_entries of 0 ends with a toast and a hidden Next button. Any
            // other body, including one without total_entries, is expected to carry a
            // document_types array.
            if (response.body().has("total_entries") && response.body().get("total_entries").getAsInt() == 0) {
              Toast.makeText(DocumentUploaderActivity.this, "No Document Found To Upload", Toast.LENGTH_SHORT).show();
              rlNext.setVisibility(View.GONE);
            } else {
              onDocumentTypeListReceived(response.body().get("document_types").getAsJsonArray());
            }
          } else {
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
          }
        }

        @Override public void onFailure(Call<JsonObject> call, Throwable t) {
          crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }
      });
    } else {
      if (!EECHelper.isDataAdapterOn(this)) {
        crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
      }
    }
  }

  /**
   * Parses the array, hands the types to considerSCDocumentTypes, and splits them into master and
   * regular lists while keeping server order. In user-documents mode each non-empty group gets a
   * section header. Example: one master and two regular types give five rows (header, master,
   * header, doc, doc) in that mode, and three rows with the master first in other modes.
   */
  private void onDocumentTypeListReceived(JsonArray jDocumentTypes) {
    List<SUDocumentType> cSCDocTypes = new Gson().fromJson(jDocumentTypes, new TypeToken<List<SUDocumentType>>() {
    }.getType());
    considerSCDocumentTypes(cSCDocTypes);
    List<SUDocumentType> masterDocList = new ArrayList<>();
    List<SUDocumentType> documentList = new ArrayList<>();
    for (SUDocumentType dType : cSCDocTypes) {
      if (dType.isMaster())
        masterDocList.add(dType);
      else
        documentList.add(dType);
    }
    commonRecyclerItems = new ArrayList<>();
    if (masterDocList.size() > 0) {
      if (getCurrentMode() == MODE_USER_DOCUMENTS) {
        commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_SECTION, "Master Document"));
        for (SUDocumentType dt : masterDocList) {
          commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE, dt, this));
        }
      } else {
        for (SUDocumentType dt : masterDocList) {
          commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE, dt, this));
        }
      }
    }
    if (documentList.size() > 0) {
      if (getCurrentMode() == MODE_USER_DOCUMENTS) {
        commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_SECTION, "Documents"));
        for (SUDocumentType dt : documentList) {
          commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE, dt, this));
        }
      } else {
        for (SUDocumentType dt : documentList) {
          commonRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE, dt, this));
        }
      }
    }
    // getItemIndexInList looks up positions in commonRecyclerItems, and those indices are passed
    // to the adapter as item positions.
    crs.addCRIs(commonRecyclerItems);
    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
    if (currentMode == MODE_USER_DOCUMENTS) {
      rlNext.setVisibility(View.GONE);
    } else {
      rlNext.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stores the list and gives every type, and every file inside it, a back-reference to this
   * activity. A type without files starts as NO_FILE_SELECTED. Files that arrive from the server
   * are already stored, so they are all marked REPORTED_UPLOAD_TO_SERVER and linked to their
   * parent type.
   */
  private void considerSCDocumentTypes(List<SUDocumentType> cSCDocTypes) {
    Log.d(TAG, "considerSCDocumentTypes: documents received");
    setSUDocumentTypeList(cSCDocTypes);
    for (SUDocumentType dt : cSCDocTypes) {
      dt.setAttachedDocumentUploaderActivity(this);
      if (dt.getSUDocumentFiles() == null || dt.getSUDocumentFiles().size() == 0) {
        dt.setCurrentStatus(SUDocumentType.STATUS.NO_FILE_SELECTED);
      } else {
        dt.setCurrentStatus(SUDocumentType.STATUS.ALL_FILES_UPLOADED);
        for (SUDocumentFile dtf : dt.getSUDocumentFiles()) {
          dtf.setCurrentStatus(SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
          dtf.setAttachedDocumentUploaderActivity(this);
          dtf.setParentSUDocumentType(dt);
        }
      }
    }
  }

  public SUDocumentFile getCurrentlyUploadingSUDocumentFile() {
    return currentlyUploadingSUDocumentFile;
  }

  public void setCurrentlyUploadingSUDocumentFile(SUDocumentFile currentlyUploadingSUDocumentFile) {
    this.currentlyUploadingSUDocumentFile = currentlyUploadingSUDocumentFile;
  }

  /**
   * User-documents mode needs no extra. Reupload mode deserializes the type from
   * SUDocumentType.EXTRA_JSCDOCTYPE. Every other mode needs the jApplicationGroup extra written by
   * launchForApplicationGroup; without it the screen toasts and finishes.
   */
  private void readIntent() {
    currentMode = getIntent().getIntExtra(EXTRA_MODE, MODE_SEPARATE_DOC);
    if (currentMode == MODE_USER_DOCUMENTS) {

    } else {
      if (currentMode == MODE_REUPLOAD) {
        isReupload = true;
        typeForReupload = new Gson().fromJson(getIntent().getStringExtra(SUDocumentType.EXTRA_JSCDOCTYPE), SUDocumentType.class);
      } else {
        if (getIntent().hasExtra("jApplicationGroup")) {
          applicationGroup = new Gson().fromJson(getIntent().getStringExtra("jApplicationGroup"), ApplicationGroup.class);
        } else {
          Toast.makeText(this, "No SC Application found. Use launchForApplicationGroup() method to launchForApplicationGroup the screen.", Toast.LENGTH_SHORT).show();
          finish();
        }
      }
    }
  }

  /**
   * Works as an accordion. Example: with A expanded, tapping B collapses A and expands B, and each
   * change is pushed to the adapter. Tapping A while it is expanded only collapses it and clears
   * expandedSCType.
   */
  public void onSCDocumentTypeClicked(SUDocumentType sSCDocumentType) {
    if (expandedSCType != null) {
      expandedSCType.setExpanded(false);
      adapter.notifyItemChanged(getItemIndexInList(expandedSCType));
      if (sSCDocumentType == expandedSCType) {
        expandedSCType = null;
        return;
      }
    }
    sSCDocumentType.setExpanded(true);
    expandedSCType = sSCDocumentType;
    adapter.notifyItemChanged(getItemIndexInList(sSCDocumentType));
  }

  /**
   * Matches by reference, not equals, and skips section rows; it returns -1 when the type is not
   * in the list.
   */
  private int getItemIndexInList(SUDocumentType sSCDocumentType) {
    for (int a = 0; a < commonRecyclerItems.size(); a++) {
      CommonRecyclerItem cri = commonRecyclerItems.get(a);
      if (cri.getItemType() == CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE) {
        if (cri.getItem() == sSCDocumentType) {
          return a;
        }
      }
    }
    return -1;
  }

  /**
   * The tapped type is remembered so onActivityResult knows where the chosen file belongs. The
   * picker accepts any MIME type, and filtering happens after selection.
   */
  public void onAddNewButtonClicked(SUDocumentType sSCDocumentType) {
    waitingSUDocumentType = sSCDocumentType;
    Intent pdf = new Intent(Intent.ACTION_GET_CONTENT);
    pdf.setType("*/*");
    pdf.addCategory(Intent.CATEGORY_OPENABLE);
    try {
      startActivityForResult(Intent.createChooser(pdf, "Select a File to Upload"), PICK_FILE_REQUEST);
    } catch (Exception ex) {
      System.out.println("browseClick :" + ex);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A picker result is handled only while a target type is remembered; a cancelled pick (non-OK
    // result) does nothing.
    if (requestCode == PICK_FILE_REQUEST && waitingSUDocumentType != null) {
      if (resultCode == RESULT_OK) {
        ContentResolver cR = EECMultiDexApplication.context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The content resolver's MIME type is mapped to an extension, for example application/pdf
        // to pdf. An unknown type gives null, which fails both checks below.
        String type = mime.getExtensionFromMimeType(cR.getType(data.getData()));
        MimeTypeMap mime1 = MimeTypeMap.getSingleton();
        String fileType = mime1.getExtensionFromMimeType(cR.getType(data.getData()));
        cR.getType(data.getData());

        // jpeg, jpg, png and pdf are accepted without regard to case. zip is checked through
        // fileType, which comes from the same lookup but is compared with its case unchanged.
        // Everything else gets the format toast.
        if (type != null && (type.toLowerCase().equals("jpeg") || type.toLowerCase().equals("jpg") || type.toLowerCase().equals("png") || type.toLowerCase().equals("pdf"))) {
          waitingSUDocumentType.onURIReceived(data.getData());
        } else if ("zip".equals(fileType)) {
          waitingSUDocumentType.onURIReceived(data.getData());
        } else {
          Toast.makeText(this, "Please choose a File of jpeg , jpg , png , pdf anf zip format", Toast.LENGTH_SHORT).show();
        }
      }
    } else if (requestCode == REUPLOAD_DOCUMENTS_REQUEST && resultCode == RESULT_OK) {
      reloadData();
    }
  }

  /**
   * Opens the content URI through the resolver and writes it to dest. The running task is passed
   * in so the copy can poll its cancellation flag between chunks.
   */
  private void copyFileStream(File dest, Uri uri, Context context, CreateLocalCopyAsyncTask asyncTask) throws IOException {
    InputStream is = null;
    OutputStream os = null;
    try {
      Log.d(TAG, "copyFileStream: starting copy");
      is = context.getContentResolver().openInputStream(uri);
      os = new FileOutputStream(dest);
      byte[] buffer = new byte[1024];
      int length;
      // Copies in 1024-byte chunks. On cancellation it returns early and leaves a partial file at
      // the destination. Errors during the copy are logged here and rethrown to the caller.
      while ((length = is.read(buffer)) > 0) {
        if (asyncTask.isCancelled()) {
          return;
        }
        os.write(buffer, 0, length);
      }
    } catch (Exception e) {
      Log.d(TAG, "copyFileStream: exception caught");
      e.printStackTrace();
      throw new IOException(e);
    } finally {
      Log.d(TAG, "copyFileStream: closing streams");
      is.close();
      os.close();
    }
  }

  /**
   * The new file is appended and marked as waiting. The pipeline starts only when idle; otherwise
   * the running file pulls this one when it finishes.
   */
  public void addFileToWaitingQueue(SUDocumentFile dtf) {
    waitingQueueDocumentFiles.add(dtf);
    dtf.setCurrentStatus(SUDocumentFile.STATUS.WAITING_FOR_UPLOAD_TURN);
    if (currentlyUploadingSUDocumentFile == null) {
      prepareNextFileForUpload();
    }
  }

  /**
   * Does nothing while a file is in flight or when the queue is empty. Otherwise it takes the head
   * of the queue, so files start in the order they were added.
   */
  private void prepareNextFileForUpload() {
    if (currentlyUploadingSUDocumentFile == null && waitingQueueDocumentFiles.size() != 0) {
      currentlyUploadingSUDocumentFile = waitingQueueDocumentFiles.get(0);
      waitingQueueDocumentFiles.remove(0);
      performNextUploadStep();
    }
  }

  /**
   * Picks the first step the file has not completed, based on isLocalCopyCreated and
   * isServerEntryCreated. Example: a file requeued by onInternetConnectionLost after its local
   * copy succeeded skips the copy and resumes at createServerEntry.
   */
  private void performNextUploadStep() {
    if (!currentlyUploadingSUDocumentFile.isLocalCopyCreated()) {
      createLocalCopy();
    } else if (!currentlyUploadingSUDocumentFile.isServerEntryCreated()) {
      createServerEntry();
    } else {
      Log.d(TAG, "performNextUploadStep: will upload now");
      startUpload();
    }
  }

  private void createLocalCopy() {
    createLocalCopyAsyncTask = new CreateLocalCopyAsyncTask();
    createLocalCopyAsyncTask.execute(currentlyUploadingSUDocumentFile);
  }

  /**
   * Asks the server to create a file record under the parent type. On success, the server fields
   * are copied into the local object, including the code later used in the S3 key and the id used
   * by the report call, and the pipeline continues.
   */
  private void createServerEntry() {
    currentlyUploadingSUDocumentFile.setCurrentStatus(SUDocumentFile.STATUS.CREATING_SERVER_ENTRY);
    if (EECHelper.isDataAdapterOn(this)) {
      createDocumentFileCall = RetrofitHelper.getRetrofitService(this).createDocumentFileForDocumentType(currentlyUploadingSUDocumentFile.getParentSUDocumentType().getId());
      createDocumentFileCall.enqueue(new Callback<SUDocumentFile>() {
        @Override public void onResponse(Call<SUDocumentFile> call, Response<SUDocumentFile> response) {
          // Cancelled calls come from reloadData or a delete; acting on them would move a file
          // that is no longer current.
          if (call.isCanceled()) {
            return;
          }
          if (response.isSuccessful()) {
            currentlyUploadingSUDocumentFile.copyData(response.body());
            currentlyUploadingSUDocumentFile.setServerEntryCreated(true);
            performNextUploadStep();
          } else {
            onCurrentFileTaskFinished(SUDocumentFile.STATUS.FAILED_SERVER_ENTRY_CREATION);
          }
        }

        @Override public void onFailure(Call<SUDocumentFile> call, Throwable t) {
          if (call.isCanceled()) {
            return;
          }
          onCurrentFileTaskFinished(SUDocumentFile.STATUS.FAILED_SERVER_ENTRY_CREATION);
        }
      });
    } else {
      // Offline, the failure status is reported directly; onCurrentFileTaskFinished then sees no
      // connection and requeues the file instead of dropping it.
      onCurrentFileTaskFinished(SUDocumentFile.STATUS.FAILED_SERVER_ENTRY_CREATION);
    }
  }

  private void startUpload() {
    uploadFileAsyncTask = new UploadFileAsyncTask();
    uploadFileAsyncTask.execute(currentlyUploadingSUDocumentFile);
  }

  /**
   * Central dispatcher for pipeline outcomes; in-progress statuses fall through as no-ops. An
   * online failure records the status, bumps the matching trial counter for the local-copy and
   * upload steps, frees the slot, and moves on without requeueing the file. An offline failure
   * goes to onInternetConnectionLost instead, so the counters only count online attempts. Nothing
   * happens when no file is current.
   */
  private void onCurrentFileTaskFinished(SUDocumentFile.STATUS status) {
    Log.d(TAG, "onCurrentFileTaskFinished: " + status);
    if (currentlyUploadingSUDocumentFile != null) {
      switch (status) {
        case PREPARING_LOCAL_COPY:
          break;
        case LOCAL_FILE_CREATION_FAILED:
          if (EECHelper.isDataAdapterOn(this)) {
            currentlyUploadingSUDocumentFile.setFailedLocalEntryTrials(currentlyUploadingSUDocumentFile.getFailedLocalEntryTrials() + 1);
            currentlyUploadingSUDocumentFile.setCurrentStatus(status);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } else {
            onInternetConnectionLost();
          }
          break;
        case CREATING_SERVER_ENTRY:
          break;
        case FAILED_SERVER_ENTRY_CREATION:
          if (EECHelper.isDataAdapterOn(this)) {
            currentlyUploadingSUDocumentFile.setCurrentStatus(status);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } else {
            onInternetConnectionLost();
          }
          break;
        case UPLOAD_IN_PROGRESS:
          break;
        case UPLOAD_FAILED:
          if (EECHelper.isDataAdapterOn(this)) {
            currentlyUploadingSUDocumentFile.setFailedUploadTrials(currentlyUploadingSUDocumentFile.getFailedUploadTrials() + 1);
            currentlyUploadingSUDocumentFile.setCurrentStatus(status);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } else {
            onInternetConnectionLost();
          }
          break;
        case SUCCESSFULLY_UPLOADED:
          currentlyUploadingSUDocumentFile.copyLocalFileToPublicFolder(this);
          currentlyUploadingSUDocumentFile.removeLocalFile(this);
          currentlyUploadingSUDocumentFile.setCurrentStatus(status);
          // The slot stays occupied during reporting, so the next queued file starts only after
          // the report succeeds or fails.
          reportUploadToServer();
          break;
        case REPORTING_UPLOAD_TO_SERVER:
          break;
        case REPORT_UPLOAD_TO_SERVER_FAILED:
          if (EECHelper.isDataAdapterOn(this)) {
            currentlyUploadingSUDocumentFile.setCurrentStatus(status);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } else {
            onInternetConnectionLost();
          }
          break;
        case REPORTED_UPLOAD_TO_SERVER:
          currentlyUploadingSUDocumentFile.setCurrentStatus(status);
          currentlyUploadingSUDocumentFile = null;
          prepareNextFileForUpload();
          break;
        case WAITING_FOR_UPLOAD_TURN:
          break;
        case DELETE_IN_PROGRESS:
          break;
        default:
          break;
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home arrow behaves like the back button.
      case android.R.id.home:
        onBackPressed();
        return false;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Sends the file's id and name to the server. The file is captured in reported so a response
   * that arrives after reloadData or a delete has changed the current file is ignored. On success,
   * document_url is stored; onDownloadClicked later reads it.
   */
  private void reportUploadToServer() {
    currentlyUploadingSUDocumentFile.setCurrentStatus(SUDocumentFile.STATUS.REPORTING_UPLOAD_TO_SERVER);
    if (EECHelper.isDataAdapterOn(this)) {
      final SUDocumentFile reported = currentlyUploadingSUDocumentFile;
      RetrofitHelper.getRetrofitService(this).reportDocumentUpload(currentlyUploadingSUDocumentFile.getId(), currentlyUploadingSUDocumentFile.getFileName()).enqueue(new Callback<JsonObject>() {
        @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (reported != currentlyUploadingSUDocumentFile) {
            return;
          }
          if (response.isSuccessful()) {
            currentlyUploadingSUDocumentFile.setDocumentUrl(response.body().get("document_url").getAsString());
            onCurrentFileTaskFinished(SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
          } else {
            onCurrentFileTaskFinished(SUDocumentFile.STATUS.REPORT_UPLOAD_TO_SERVER_FAILED);
          }
        }

        @Override public void onFailure(Call<JsonObject> call, Throwable t) {
          if (reported != currentlyUploadingSUDocumentFile) {
            return;
          }
          onCurrentFileTaskFinished(SUDocumentFile.STATUS.REPORT_UPLOAD_TO_SERVER_FAILED);
        }
      });
    } else {
      onCurrentFileTaskFinished(SUDocumentFile.STATUS.REPORT_UPLOAD_TO_SERVER_FAILED);
    }
  }

  /**
   * The interrupted file goes back to the head of the queue as waiting, and the slot is freed so
   * nothing runs until the retry dialog succeeds.
   */
  private void onInternetConnectionLost() {
    waitingQueueDocumentFiles.add(0, currentlyUploadingSUDocumentFile);
    currentlyUploadingSUDocumentFile.setCurrentStatus(SUDocumentFile.STATUS.WAITING_FOR_UPLOAD_TURN);
    currentlyUploadingSUDocumentFile = null;
    promptGetConnectionDialog();
  }

  /**
   * A non-cancelable dialog with a single Retry button. A retry while still offline opens a new
   * dialog, so the user stays blocked until the connection returns.
   */
  private void promptGetConnectionDialog() {
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            onConnectionDialogRetryClicked();
            dialog.dismiss();
            break;
        }
      }
    };
    String disableMsg = getString(R.string.connection_required_message);
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setMessage(disableMsg).setPositiveButton("Retry", dialogClickListener).setTitle("Connect to the Internet").setCancelable(false);
    alert.show();
  }

  private void onConnectionDialogRetryClicked() {
    if (EECHelper.isDataAdapterOn(this)) {
      prepareNextFileForUpload();
    } else {
      promptGetConnectionDialog();
    }
  }

  /**
   * Deletes the file's server record. On success the file is removed from its parent type. On any
   * failure, including being offline, its previous status is restored through
   * onServerEntryDeletionFailed.
   */
  public void deleteFileServerEntry(final SUDocumentFile documentFile) {
    Call<JsonObject> deleteFile = RetrofitHelper.getRetrofitService(this).deleteDocumentFile(documentFile.getId());
    if (EECHelper.isDataAdapterOn(this)) {
      documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
      deleteFile.enqueue(new Callback<JsonObject>() {
        @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.isSuccessful()) {
            documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
          } else {
            onServerEntryDeletionFailed(documentFile);
          }
        }

        @Override public void onFailure(Call<JsonObject> call, Throwable t) {
          onServerEntryDeletionFailed(documentFile);
        }
      });
    } else {
      EECHelper.toastNoInternetMessage(this);
      onServerEntryDeletionFailed(documentFile);
    }
  }

  /**
   * Restores a row after a failed delete, using the state saved by onDeleteFileClicked. Work in
   * progress at delete time has already been cancelled, so in-progress states map to their failure
   * counterpart: UPLOAD_IN_PROGRESS becomes UPLOAD_FAILED, CREATING_SERVER_ENTRY becomes
   * FAILED_SERVER_ENTRY_CREATION, and WAITING_FOR_UPLOAD_TURN or PREPARING_LOCAL_COPY become
   * LOCAL_FILE_CREATION_FAILED. Unlisted states keep REPORTED_UPLOAD_TO_SERVER from the first
   * assignment.
   */
  private void onServerEntryDeletionFailed(SUDocumentFile documentFile) {
    Toast.makeText(this, "Could not delete file. Try again later.", Toast.LENGTH_SHORT).show();
    documentFile.setCurrentStatus(SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
    switch (documentFile.getLastStateBeforeRemoval()) {
      case WAITING_FOR_UPLOAD_TURN:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.LOCAL_FILE_CREATION_FAILED);
        break;
      case PREPARING_LOCAL_COPY:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.LOCAL_FILE_CREATION_FAILED);
        break;
      case LOCAL_FILE_CREATION_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.LOCAL_FILE_CREATION_FAILED);
        break;
      case UPLOAD_IN_PROGRESS:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.UPLOAD_FAILED);
        break;
      case FAILED_SERVER_ENTRY_CREATION:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.FAILED_SERVER_ENTRY_CREATION);
        break;
      case CREATING_SERVER_ENTRY:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.FAILED_SERVER_ENTRY_CREATION);
        break;
      case UPLOAD_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.UPLOAD_FAILED);
        break;
      case SUCCESSFULLY_UPLOADED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.SUCCESSFULLY_UPLOADED);
        break;
      case REPORTING_UPLOAD_TO_SERVER:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.REPORT_UPLOAD_TO_SERVER_FAILED);
        break;
      case REPORT_UPLOAD_TO_SERVER_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.REPORT_UPLOAD_TO_SERVER_FAILED);
        break;
      case REPORTED_UPLOAD_TO_SERVER:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
        break;
    }
  }

  private void deleteAWSFile(SUDocumentFile documentFile) {
    Toast.makeText(this, "Todo: implement once delete call is available", Toast.LENGTH_SHORT).show();
  }

  /**
   * Stops any running upload or local copy before leaving. When a task was never created, its null
   * reference throws, and the catch absorbs the error. The temp folder is then emptied.
   */
  @Override public void finish() {
    try {
      uploadFileAsyncTask.cancel(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      createLocalCopyAsyncTask.cancel(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SUDocumentFile.emptyTempFolder(this);
    super.finish();
  }

  public int getCurrentMode() {
    return currentMode;
  }

  /**
   * Copies the picked content URI into getExternalFilesDir/fileName so the upload reads from a
   * local file. It works on currentlyUploadingSUDocumentFile rather than its argument. It returns
   * false on any exception or on cancellation; onPostExecute then either continues the pipeline or
   * reports LOCAL_FILE_CREATION_FAILED.
   */
  private class CreateLocalCopyAsyncTask extends AsyncTask<SUDocumentFile, Integer, Boolean> {
    @Override protected void onPreExecute() {
      super.onPreExecute();
      currentlyUploadingSUDocumentFile.setCurrentStatus(SUDocumentFile.STATUS.PREPARING_LOCAL_COPY);
    }

    @Override protected Boolean doInBackground(SUDocumentFile... uris) {
      Log.d(TAG, "createLocalCopy: started");
      try {
        Uri sharedFileUri = currentlyUploadingSUDocumentFile.getUri();
        String fileName = currentlyUploadingSUDocumentFile.getFileName();
        // getExternalFilesDir can return null when external storage is unavailable; the resulting
        // exception is caught by the outer handler and the task returns false.
        String tempFolderPath = getExternalFilesDir(null).toString();
        File file = new File(tempFolderPath + "/" + fileName);
        try {
          copyFileStream(file, sharedFileUri, DocumentUploaderActivity.this, this);
          // copyFileStream returns normally when cancelled, leaving a partial file, so the flag is
          // checked again to keep that file from counting as a finished copy.
          if (isCancelled()) {
            return false;
          }
          Log.d(TAG, "createLocalCopy: new file created");
          return true;
        } catch (Exception e) {
          Log.d(TAG, "createLocalCopy: copy creation failed");
          e.printStackTrace();
          return false;
        }
      } catch (Exception e) {
        Log.d(TAG, "createLocalCopy: something went wrong");
        e.printStackTrace();
        return false;
      }
    }

    @Override protected void onPostExecute(Boolean localFileCreated) {
      super.onPostExecute(localFileCreated);
      if (localFileCreated) {
        currentlyUploadingSUDocumentFile.setLocalCopyAvailable(true);
        performNextUploadStep();
      } else {
        onCurrentFileTaskFinished(SUDocumentFile.STATUS.LOCAL_FILE_CREATION_FAILED);
      }
    }
  }

  /**
   * Uploads the local copy to S3 with a private ACL. The key is KEY_FILE_PATH_PREFIX + code + "/"
   * + fileName, so the server entry must exist first. onPostExecute turns the result into
   * SUCCESSFULLY_UPLOADED or UPLOAD_FAILED.
   */
  private class UploadFileAsyncTask extends AsyncTask<SUDocumentFile, Integer, Boolean> {
    @Override protected void onPreExecute() {
      super.onPreExecute();
      currentlyUploadingSUDocumentFile.setCurrentStatus(SUDocumentFile.STATUS.UPLOAD_IN_PROGRESS);
      currentlyUploadingSUDocumentFile.setUploadProgress(0);
    }

    @Override protected void onProgressUpdate(Integer... values) {
      if (isCancelled()) {
        return;
      }
      currentlyUploadingSUDocumentFile.setUploadProgress(values[0]);
      int progress = values[0];
      Log.d(TAG, "onProgressUpdate: progress" + progress);
    }

    @Override protected Boolean doInBackground(final SUDocumentFile... dtfMP) {
      // startUpload passes the current file, so this reassignment points the field at the same
      // object.
      currentlyUploadingSUDocumentFile = dtfMP[0];
      TransferManager transferManager = null;
      try {
        transferManager = new TransferManager(AWS.getS3Client(DocumentUploaderActivity.this));
        PutObjectRequest reqUser = new PutObjectRequest(AWS.BUCKET, AWS.KEY_FILE_PATH_PREFIX + currentlyUploadingSUDocumentFile.getCode() + "/" + currentlyUploadingSUDocumentFile.getFileName(),
                currentlyUploadingSUDocumentFile.getLocalFile(DocumentUploaderActivity.this));
        reqUser.setCannedAcl(CannedAccessControlList.Private);

        Upload upload = transferManager.upload(reqUser);
        double previousPercentage = 0;
        // Busy-polls until the transfer finishes. Each pass checks cancellation and aborts the
        // transfer if set. Progress is published only when the whole percent changes; for example,
        // 12.4 to 12.9 publishes nothing, and 13.1 publishes 13.
        while (!upload.isDone()) {
          if (isCancelled()) {
            Log.d(TAG, "doInBackground: UploadTask aborted");
            upload.abort();
            return false;
          }
          if ((int) previousPercentage != (int) upload.getProgress().getPercentTransferred()) {
            previousPercentage = upload.getProgress().getPercentTransferred();
            publishProgress((int) previousPercentage);
          }
        }
        // waitForCompletion throws when the transfer failed, which sends the task to the catch
        // block and a false result.
        upload.waitForCompletion();
        return upload.isDone();
      } catch (Exception exception) {
        Log.e("ImageUpload Error", String.valueOf(exception.getMessage()));
        exception.printStackTrace();
        return false;
      } finally {
        if (transferManager != null) {
          // shutdownNow(false) stops the transfer threads and leaves the S3 client from
          // AWS.getS3Client open.
          transferManager.shutdownNow(false);
        }
      }
    }

    @Override protected void onPostExecute(Boolean success) {
      super.onPostExecute(success);
      Log.d(TAG, "onPostExecute: " + success);
      if (success) {
        // The analytics event reads the current file's parent type, so it has to run before
        // onCurrentFileTaskFinished moves the pipeline on.
        onImageUploaded();
        onCurrentFileTaskFinished(SUDocumentFile.STATUS.SUCCESSFULLY_UPLOADED);
      } else {
        onCurrentFileTaskFinished(SUDocumentFile.STATUS.UPLOAD_FAILED);
      }
    }
  }

  /**
   * Shared by onDownloadClicked and DownloadFileAsync; each new download replaces both.
   */
  ProgressDialog downloadDialog;
  DownloadFileAsync downloadFileAsync;

  /**
   * Only files with a stored document URL can be downloaded. If the public copy already exists, it
   * is opened directly; otherwise a blocking progress dialog is shown while it downloads.
   */
  public void onDownloadClicked(SUDocumentFile documentFile) {
    if (documentFile.getDocumentUrl() != null) {
      if (!documentFile.getPublicDownloadFile(this).exists()) {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setCancelable(false);
        downloadFileAsync = new DownloadFileAsync();
        downloadDialog.setTitle("Downloading file");
        downloadDialog.setMessage("Please wait");
        downloadDialog.show();
        downloadFileAsync.execute(documentFile);
      } else {
        documentFile.openFile(this);
      }
    }
  }

  /**
   * Parses the stored S3 URL into bucket and key, downloads into the file's public download
   * location, and opens it on success. A watchdog aborts the transfer when progress stalls, and
   * any failed or incomplete file is deleted.
   */
  private class DownloadFileAsync extends AsyncTask<SUDocumentFile, Integer, Boolean> {
    SUDocumentFile SUDocumentFile;
    Context context;
    Download download;

    /**
     * Cancelling here does not stop doInBackground from running, but onCancelled replaces
     * onPostExecute, which dismisses the dialog without the failure toast.
     */
    @Override protected void onPreExecute() {
      if (!EECHelper.isDataAdapterOn(DocumentUploaderActivity.this)) {
        cancel(true);
        EECHelper.toastNoInternetMessage(DocumentUploaderActivity.this);
      }
    }

    @Override protected Boolean doInBackground(SUDocumentFile... documentFiles) {
      boolean isSucceed = false;
      SUDocumentFile = documentFiles[0];
      context = DocumentUploaderActivity.this;
      TransferManager manager = new TransferManager(AWS.getS3Client(DocumentUploaderActivity.this));
      Log.d("Execution started", "true");
      if (!EECHelper.isDataAdapterOn(context)) {
        EECHelper.toastNoInternetMessage(context);
        cancel(true);
      } else {
        publishProgress(0);

        Log.d(TAG, "Trying for file");
        if (!isCancelled()) {
          try {
            File file = SUDocumentFile.getPublicDownloadFile(context);
            // The false argument tells AmazonS3URI not to URL-encode the stored URL before parsing
            // it.
            final AmazonS3URI uri = new AmazonS3URI(SUDocumentFile.getDocumentUrl(), false);

            Log.d(TAG, "ToDownload: bucket:" + uri.getBucket());
            Log.d(TAG, "ToDownload: key:" + uri.getKey());

            download = manager.download(uri.getBucket(), uri.getKey(), file);
            String path = file.getAbsolutePath();
            // Starting at -1 makes the first reading, even 0.0, count as movement; this publishes
            // it and starts the stall timer from that moment.
            double lastpercent = -1;
            long lastProgressMovedTime = System.currentTimeMillis();
            // The loop ends when the transfer is done, the task is cancelled, or the watchdog
            // below breaks out.
            while (!download.isDone() && !isCancelled()) {
              // abort when the progress has not moved for 30 seconds
              if (System.currentTimeMillis() - lastProgressMovedTime >= 1000 * 30) {
                Log.d(TAG, "TIMERTimeout detected");
                download.abort();
                file.delete();
                break;
              }
              double progress = download.getProgress().getPercentTransferred();
              if (progress != lastpercent) {
                lastProgressMovedTime = System.currentTimeMillis();
                lastpercent = progress;
                Log.d(TAG, "" + progress);
                publishProgress((int) progress);
              }
            }
            // A done transfer may also have failed, so success additionally needs the file to
            // exist and be non-empty; a zero-length file is deleted.
            if (download.isDone()) {
              Log.d(TAG, "Length when downloaded" + file.length());
              Log.d("After download", "" + download.getProgress().getPercentTransferred());

              File f = new File(path);
              if (f.exists() && f.length() != 0) {
                Log.d(TAG, "Verified Ok");
                isSucceed = true;

              } else {
                Log.d(TAG, "Verification failed");
                f.delete();
              }
            } else {
              try {
                Log.d(TAG, "Trying to abort download");
                download.abort();
              } catch (Exception e) {
                e.printStackTrace();
                Log.d("Timer", "Exception on abortion of download. The download already aborted.");
              }
              file.delete();
            }
          } catch (Exception e) {
            Log.d(TAG, "Failed, interrupted");
            e.printStackTrace();
          }
        }
      }
      // Only the transfer threads are shut down; the shared S3 client stays open.
      manager.shutdownNow(false);
      return isSucceed;
    }

    /**
     * Shown in the dialog as, for example, 40% completed.
     */
    @Override protected void onProgressUpdate(Integer... values) {
      if (downloadDialog != null)
        downloadDialog.setMessage(values[0] + "% completed");
    }

    @SuppressLint("WrongThread") @Override protected void onPostExecute(Boolean aBoolean) {
      if (downloadDialog != null)
        downloadDialog.dismiss();
      // On success the file is opened, and the row's view holder, if attached, is told to refresh
      // its status.
      if (aBoolean) {
        SUDocumentFile.openFile(context);
        if (SUDocumentFile.getAttachedViewHolder() != null) {
          SUDocumentFile.getAttachedViewHolder().onStatusChanged();
        }
      } else {
        Toast.makeText(context, "Download failed. Try again later", Toast.LENGTH_SHORT).show();
      }
    }

    @Override protected void onCancelled() {
      if (downloadDialog != null)
        downloadDialog.dismiss();
      super.onCancelled();
    }
  }

  /**
   * The current status is saved first so onServerEntryDeletionFailed can restore it. Files with no
   * server record (waiting, failed local copy, failed server entry) are removed locally at once.
   * Running steps are cancelled, and the slot is freed only when the file is the current one.
   * Files with a server record go through removeFileEntryFromServer.
   */
  public void onDeleteFileClicked(SUDocumentFile documentFile) {
    documentFile.setLastStateBeforeRemoval(documentFile.getCurrentStatus());
    switch (documentFile.getLastStateBeforeRemoval()) {
      case WAITING_FOR_UPLOAD_TURN:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        removeFileFromQueue(documentFile);
        documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
        break;
      case PREPARING_LOCAL_COPY:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        // The cancel has to happen before the slot is cleared, so the cancelled task's callback
        // never runs against the next file that prepareNextFileForUpload starts.
        if (currentlyUploadingSUDocumentFile == documentFile) {
          try {
            createLocalCopyAsyncTask.cancel(true);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } catch (Exception e) {
            e.printStackTrace();
          }
          documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
        }
        break;
      case LOCAL_FILE_CREATION_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
        break;
      case CREATING_SERVER_ENTRY:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        // When the request is cancelled after the server already created the entry, that entry
        // must be removed remotely; otherwise only the local row goes.
        if (currentlyUploadingSUDocumentFile == documentFile) {
          if (createDocumentFileCall != null) {
            createDocumentFileCall.cancel();
            if (currentlyUploadingSUDocumentFile.isServerEntryCreated()) {
              currentlyUploadingSUDocumentFile.removeFileEntryFromServer();
            } else {
              documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
            }
          }
          currentlyUploadingSUDocumentFile = null;
          prepareNextFileForUpload();
        }
        break;
      case FAILED_SERVER_ENTRY_CREATION:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        documentFile.getParentSUDocumentType().removeDocumentFile(documentFile);
        break;
      case UPLOAD_IN_PROGRESS:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        // Cancelling the upload before clearing the slot means onPostExecute never fires for this
        // file. The next queued file may start right away while the server entry is being removed.
        if (currentlyUploadingSUDocumentFile == documentFile) {
          try {
            uploadFileAsyncTask.cancel(true);
            currentlyUploadingSUDocumentFile = null;
            prepareNextFileForUpload();
          } catch (Exception e) {
            e.printStackTrace();
          }
          documentFile.removeFileEntryFromServer();
        }
        break;
      case UPLOAD_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        documentFile.removeFileEntryFromServer();
        break;
      case REPORT_UPLOAD_TO_SERVER_FAILED:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        documentFile.removeFileEntryFromServer();
        break;
      case REPORTED_UPLOAD_TO_SERVER:
        documentFile.setCurrentStatus(SUDocumentFile.STATUS.DELETE_IN_PROGRESS);
        documentFile.removeFileEntryFromServer();
        break;
    }
  }

  /**
   * Uses equals-based contains and remove. It returns true only when the file was actually in the
   * queue, and false for a null or empty queue.
   */
  private boolean removeFileFromQueue(SUDocumentFile documentFile) {
    if (waitingQueueDocumentFiles != null && waitingQueueDocumentFiles.size() > 0) {
      if (waitingQueueDocumentFiles.contains(documentFile)) {
        waitingQueueDocumentFiles.remove(documentFile);
        return true;
      }
    }
    return false;
  }

  /**
   * Logs an sc_uploaded_document analytics event with the user id and the uploaded file's document
   * type id and name. It reads currentlyUploadingSUDocumentFile, so it must run while that file is
   * still current.
   */
  private void onImageUploaded() {
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle = new Bundle();
    bundle.putString("user_id", String.valueOf(User.getCurrentUser(this).getId()));
    bundle.putString("document_type_id", String.valueOf(currentlyUploadingSUDocumentFile.getParentSUDocumentType().getId()));
    bundle.putString("document_type_name", currentlyUploadingSUDocumentFile.getParentSUDocumentType().getName());
    mFirebaseAnalytics.logEvent("sc_uploaded_document", bundle);
  }

  /**
   * Writes the group as JSON under jApplicationGroup, the key readIntent requires for the
   * non-reupload, non-user-documents modes; extra becomes the mode.
   */
  public static void launchForApplicationGroup(Context context, ApplicationGroup applicationGroup, int extra) {
    Intent intent = new Intent(context, DocumentUploaderActivity.class);
    intent.putExtra("jApplicationGroup", new Gson().toJson(applicationGroup));
    intent.putExtra(EXTRA_MODE, extra);
    context.startActivity(intent);
  }

  /**
   * Started for result from an existing instance of this screen, so that instance reloads when the
   * child returns RESULT_OK after onSaveReupload.
   */
  public static void launchForDocumentReupload(DocumentUploaderActivity context, SUDocumentType typeForReupload) {
    Intent intent = new Intent(context, DocumentUploaderActivity.class);
    intent.putExtra(EXTRA_MODE, MODE_REUPLOAD);
    intent.putExtra(SUDocumentType.EXTRA_JSCDOCTYPE, new Gson().toJson(typeForReupload));
    context.startActivityForResult(intent, REUPLOAD_DOCUMENTS_REQUEST);
  }
}
