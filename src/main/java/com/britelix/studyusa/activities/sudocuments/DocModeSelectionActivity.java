/*
 * Lets the user choose between uploading master documents or separate documents for the current
 * application group, and shows how many of each are already uploaded. The counts come from
 * SUDocumentFile on create and again on every resume, so they refresh when the user returns to
 * this screen. Choosing a mode first sends it to the server through Retrofit. Only a successful
 * response opens DocumentUploaderActivity in the matching mode; no connectivity, an error response
 * or a failure each end in a toast. Save-and-exit calls
 * HomeActivity.launchAtTopAndRemoveBackStack.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocModeSelectionActivity extends AppCompatActivity {

    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.ll_upload_master)
    LinearLayout llUploadMaster;
    @BindView(R.id.tv_master_doc_count)
    TextView tvMasterDocCount;
    @BindView(R.id.ll_upload_separate)
    LinearLayout llUploadSeparate;
    @BindView(R.id.tv_separate_doc_count)
    TextView tvSeparateDocCount;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    /**
     * Filled from SUDocumentFile by loadCount and used only to build the count labels.
     */
    int masterDocCount;
    int separateDocCount;
    int totalSeparateDocCount;


    public DocModeSelectionActivity() {
    }

    /**
     * Starts the activity with no extras; everything it shows is read from stored data rather than
     * from the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DocModeSelectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_mode_selection);
        ButterKnife.bind(this);
        // Binding must come before loadCount and the listeners, since both use the bound views.
        loadCount();
        setClickListeners();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item triggers the normal back behaviour; any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setClickListeners() {
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(DocModeSelectionActivity.this);
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Both upload rows go through the same server update and differ only in the flag they
        // pass.
        llUploadMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateDocumentTypeAsMaster(true);

            }
        });

        llUploadSeparate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateDocumentTypeAsMaster(false);

            }
        });


        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    /**
     * When EECHelper.isDataAdapterOn is false, no request is made and only the no-internet toast
     * is shown. Otherwise a progress dialog is shown and the request is enqueued. Retrofit
     * delivers the callback asynchronously, and each of the three outcomes dismisses the dialog.
     */
    private void updateDocumentTypeAsMaster(final boolean isMaster) {

        if (EECHelper.isDataAdapterOn(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(DocModeSelectionActivity.this);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
            // create a call object
            Call<JsonObject> call = RetrofitHelper.getRetrofitService(this).setMasterDocumentMode(ApplicationGroup
                    .getCurrentApplicationGroup(this).getId(), isMaster);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A response that is not successful is handled like a failure: no navigation,
                    // just the try-again toast.
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        // The same isMaster flag sent to the server selects the uploader mode, so
                        // the screen opened matches the mode just stored.
                        if (isMaster) {
                            DocumentUploaderActivity.launchForApplicationGroup(DocModeSelectionActivity.this, ApplicationGroup
                                            .getCurrentApplicationGroup(DocModeSelectionActivity.this),
                                    DocumentUploaderActivity.MODE_MASTER_DOC);
                        } else
                            DocumentUploaderActivity.launchForApplicationGroup(DocModeSelectionActivity.this, ApplicationGroup
                                    .getCurrentApplicationGroup(DocModeSelectionActivity.this), DocumentUploaderActivity.MODE_SEPARATE_DOC);

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(DocModeSelectionActivity.this, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(DocModeSelectionActivity.this, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            EECHelper.toastNoInternetMessage(this);
        }
    }

    /**
     * The master label picks singular or plural text: 0 hides it, 1 gives "1 Master Document
     * Uploaded", and 3 gives "3 Master Documents Uploaded".
     */
    private void loadCount() {
        masterDocCount = SUDocumentFile.getMasterDocCount(this);
        separateDocCount = SUDocumentFile.getSeparateDocCount(this);
        totalSeparateDocCount = SUDocumentFile.getTotalSeparateDocCount(this);
        if (masterDocCount == 0) {
            tvMasterDocCount.setVisibility(View.GONE);
        } else if (masterDocCount == 1) {
            tvMasterDocCount.setVisibility(View.VISIBLE);
            tvMasterDocCount.setText(masterDocCount + " Master Document Uploaded");
        } else {
            tvMasterDocCount.setVisibility(View.VISIBLE);
            tvMasterDocCount.setText(masterDocCount + " Master Documents Uploaded");
        }
        // The separate count is shown against the total, so 2 of 5 gives "2/5 Documents Uploaded".
        // A count of 0 hides the label whatever the total is.
        if (separateDocCount == 0) {
            tvSeparateDocCount.setVisibility(View.GONE);
        } else {
            tvSeparateDocCount.setVisibility(View.VISIBLE);
            tvSeparateDocCount.setText(separateDocCount + "/" + totalSeparateDocCount + " Documents Uploaded");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after the call in onCreate, so on first start the counts are loaded twice. Any
        // exception here is printed and swallowed, leaving the previous labels on screen.
        try {
            loadCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
