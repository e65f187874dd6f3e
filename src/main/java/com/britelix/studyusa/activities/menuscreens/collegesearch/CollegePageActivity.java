/*
 * Shows one college's detail page as a list of cards. The college and currency arrive as JSON in
 * the launching intent, and readIntent decodes them. onCreate then binds the views, fills the app
 * bar, builds the recycler screen and its adapter, and calls fetchData. fetchData asks the server
 * for the college's images, documents and descriptions, copies them onto the college object, and
 * has addCards append the details, gallery, course and document cards to the shared item list. A
 * failed request, an unsuccessful response or a disabled data connection switches the screen to a
 * retry state whose button reruns fetchData, and going back hands the updated college to the
 * caller as JSON.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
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
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.EECDocument;
import com.britelix.studyusa.models.PermissionHandlerActivity;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollegePageActivity extends PermissionHandlerActivity {
  /**
   * Request code used for both activity and fragment launches, so the result set in onBackPressed
   * can be matched to this launch.
   */
  public static final int REQUEST_CODE_COLLEGE=1;
  CSAdapter adapter;
  CommonRecyclerScreen crs;
  College college;
  ProgressDialog progressDialog;
  private Currency currency;
  /**
   * Whether the description on the details card is shown expanded; flipped by
   * onDescExpandCollapseClicked and exposed through isDescExpanded.
   */
  private boolean descExpanded;

  /**
   * Serializes both objects with Gson into the jCollege and jCurrency extras that readIntent
   * decodes. When a fragment is given, the launch goes through it, so Android delivers the result
   * to that fragment's onActivityResult.
   */
  public static void launchForCollege(Activity activity, Fragment fragment, College college, Currency currency) {
    Intent intent = new Intent(activity, CollegePageActivity.class);
    intent.putExtra("jCollege", new Gson().toJson(college, College.class));
    intent.putExtra("jCurrency", new Gson().toJson(currency));
    if (fragment == null) activity.startActivityForResult(intent, REQUEST_CODE_COLLEGE);
    else fragment.startActivityForResult(intent, REQUEST_CODE_COLLEGE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // readIntent runs before the layout is bound because the app bar text set just below reads
    // college.
    readIntent();
    setContentView(R.layout.activity_college_page);
    ButterKnife.bind(this);
    // Builds the subtitle as city and state, e.g. "Austin, Texas"; this needs the college's city
    // and its state to be present.
    tvAppbarSubtitle.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());
    tvAppbarTitle.setText(college.getName());
    setClickListener();
    // setupAdapter must run before fetchData, which sets the screen mode on crs and, through
    // addCards, writes items into its list.
    setupAdapter();
    fetchData();
  }

  private void setClickListener() {
    imgUpButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
  }

  private void fetchData() {
    // Every call, including each retry, starts from the loading state.
    crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);
    // With the data connection off, no request is made and the screen goes straight to retry.
    if (EECHelper.isDataAdapterOn(this)) {
      // The request is keyed by the current application group's id and this college's id; the
      // result arrives on the callback below.
      RetrofitHelper.getRetrofitService(this)
          .getApplicationGroupCollegeDetails(ApplicationGroup.getCurrentApplicationGroup(this).getId(), college.getId())
          .enqueue(new Callback<College>() {
            @Override public void onResponse(Call<College> call, Response<College> response) {
              if (response.isSuccessful()) {
                College c = response.body();
                // Only images, documents and the two descriptions are copied from the response.
                // Other fields of the college from the intent, such as its courses, keep their
                // values.
                college.setEECImages(c.getEECImages());
                college.setEecDocuments(c.getEecDocuments());
                college.setShortDescription(c.getShortDescription());
                college.setLongDescription(c.getLongDescription());
                crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                addCards();
              } else {
                // Each failure path installs a listener that reruns fetchData, so a retry tap goes
                // back through the loading state.
                crs.setRetryClickListener(new View.OnClickListener() {


                  @Override public void onClick(View v) {
                    fetchData();
                  }
                });
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
              }
            }

            // Called for transport errors such as no network or a parse failure, and handled the
            // same way as a non-2xx response.
            @Override public void onFailure(Call<College> call, Throwable t) {
              crs.setRetryClickListener(new View.OnClickListener() {


                @Override public void onClick(View v) {
                  fetchData();
                }
              });
              crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
          });
    } else {
      crs.setRetryClickListener(new View.OnClickListener() {


        @Override public void onClick(View v) {
          fetchData();
        }
      });
      crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.college_page_menu, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Routes the up item through onBackPressed so the college result is set exactly as on a back
    // press.
    if (id == android.R.id.home) {
      onBackPressed();
      return false;
    }

    return super.onOptionsItemSelected(item);
  }

  private void setupAdapter() {
    // The adapter shares crs's item list, so the add methods below change what it shows by writing
    // to crs.getRecyclerItems() and then notifying.
    crs = CommonRecyclerScreen.setupWithActivity(this);
    adapter = new CSAdapter(this, crs.getRecyclerItems());
    crs.resetPagination(adapter);
  }

  private void addCards() {
    // The call order fixes the card order. The details card items go in first, which is why
    // onDescExpandCollapseClicked refreshes position 0.
    addMainDetailsCard();
    addImageGalleryPreview();
    addCourses();
    addDocumentsCard();
    adapter.notifyDataSetChanged();
    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
  }

  private void addDocumentsCard() {
    // A null or empty list adds nothing. One document gives the header "1 Document", and three
    // give "3 Documents".
    if (college.getEecDocuments() != null && college.getEecDocuments().size() > 0) {
      if (college.getEecDocuments().size() == 1) {
        crs.getRecyclerItems().add(
            new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_SECTION_HEADER, "1 Document"));
      } else {
        crs.getRecyclerItems().add(
            new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_SECTION_HEADER, college.getEecDocuments().size() + " Documents"));
      }
      // Turns each document into its own item; the activity is passed along as context.
      List<CommonRecyclerItem> recyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.EEC_DOCUMENT, college.getEecDocuments(), this);
      crs.getRecyclerItems().addAll(recyclerItems);
    }
  }

  private void addImageGalleryPreview() {
    if (college.getEECImages() != null && college.getEECImages().size() > 0) {
      crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_SECTION_HEADER, "Photo Gallery"));
      // The gallery preview is generated from the whole college rather than from the image list
      // alone.
      List<CommonRecyclerItem> recyclerItems = CommonRecyclerItem.generate(
          CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_GALLARY_PREVIEW,
          college);
      crs.getRecyclerItems().addAll(recyclerItems);
    }
  }

  // Fills the college with sample documents for testing the documents section.
  private void addDummyDocuments() {
    JsonArray docArrayJson = new JsonParser().parse("" +
        " [\n" +
        "        {\n" +
        "          \"id\": 3,\n" +
        "          \"title\": \"IELTS  SYLLABUS NIZAMPURA\",\n" +
        "          \"sub_title\": \"3 MONTHS COURSE\",\n" +
        "          \"types\": \"CLASSSCHEDULE,STUDYPLANNER,MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ea5818190a2.jpg\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57ea581818e87.pdf\"\n" +
        "        },\n" +
        "        {\n" +
        "          \"id\": 4,\n" +
        "          \"title\": \"TIME TABLE PROCUBE\",\n" +
        "          \"sub_title\": \"NIZAMPURA CENTER\",\n" +
        "          \"types\": \"CLASSSCHEDULE,STUDYPLANNER,MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ea59ada5320.png\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57ea59ada4fbe.pdf\"\n" +
        "        },\n" +
        "        {\n" +
        "          \"id\": 7,\n" +
        "          \"title\": \"IELTS\",\n" +
        "          \"sub_title\": \"WRITING SHEET\",\n" +
        "          \"types\": \"MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ea6c9267e5f.png\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57ea6c9267747.pdf\"\n" +
        "        },\n" +
        "        {\n" +
        "          \"id\": 8,\n" +
        "          \"title\": \"IELTS L\",\n" +
        "          \"sub_title\": \"LISTENING SHEET\",\n" +
        "          \"types\": \"MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ea6d9705517.png\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57ea6d97052ad.pdf\"\n" +
        "        },\n" +
        "        {\n" +
        "          \"id\": 9,\n" +
        "          \"title\": \"IELTS R\",\n" +
        "          \"sub_title\": \"READING SHEET\",\n" +
        "          \"types\": \"MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ea6e2acbdf9.png\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57ea6e2acbbd4.pdf\"\n" +
        "        },\n" +
        "        {\n" +
        "          \"id\": 17,\n" +
        "          \"title\": \"MOCK TEST.\",\n" +
        "          \"sub_title\": \"Instructions\",\n" +
        "          \"types\": \"MOCKTEST\",\n" +
        "          \"image_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/img_57ecf656c4d7e.png\",\n" +
        "          \"file_url\": \"http://203.0.113.10/~appadmin/app/backend/web/uploads/documents/doc_57f346721e091.pdf\"\n" +
        "        }\n" +
        "      ]").getAsJsonArray();
    Type listType = new TypeToken<ArrayList<EECDocument>>() {
    }.getType();
    college.setEecDocuments(new Gson().<List<EECDocument>>fromJson(docArrayJson, listType));
  }

  private void addCourses() {
    // Same header rule as documents: one course gives "1 Course", five give "5 Courses", and none
    // adds nothing.
    if (college.getCourses() != null && college.getCourses().size() > 0) {
      if (college.getCourses().size() == 1) {
        crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_SECTION_HEADER, "1 Course"));
      } else {
        crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_SECTION_HEADER, college.getCourses().size() + " Courses"));
      }
      // Course items also get the college and currency. Currency may be null if readIntent could
      // not parse it.
      List<CommonRecyclerItem> recyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_COURSE, college.getCourses(), college, currency);
      crs.getRecyclerItems().addAll(recyclerItems);
    }
  }

  private void addMainDetailsCard() {
    // Unlike the other sections, the details card is added unconditionally and has no header.
    List<CommonRecyclerItem> recyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.COLLEGE_DETAILS_CARD, college, this);
    crs.getRecyclerItems().addAll(recyclerItems);
  }

  @BindView(R.id.ll_main_content_holder) LinearLayout llMainContentHolder;
  @BindView(R.id.img_bottom_brand_image) ImageView imgBottomBrandImage;
  @BindView(R.id.rl_footer) RelativeLayout rlFooter;
  @BindView(R.id.rl_icon_holder) RelativeLayout rlIconHolder;
  @BindView(R.id.custom_appbar) RelativeLayout customAppbar;
  @BindView(R.id.ll_appbar_text_holder) LinearLayout llAppbarTextHolder;
  @BindView(R.id.tv_appbar_subtitle) TextView tvAppbarSubtitle;
  @BindView(R.id.tv_appbar_title) TextView tvAppbarTitle;
  @BindView(R.id.img_up_button) ImageView imgUpButton;

  private void readIntent() {
    if (getIntent().getStringExtra("jCollege") == null || getIntent().getStringExtra("jCollege").length() == 0) {
      Toast.makeText(this, R.string.collegepageactivity, Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    college = new Gson().fromJson(getIntent().getStringExtra("jCollege"), College.class);
    try {
      // A parse failure here is printed and leaves currency null, and that null is passed on to
      // the course items.
      currency = new Gson().fromJson(getIntent().getStringExtra("jCurrency"), Currency.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent();
    // Returns the college as JSON under the same jCollege key used at launch, including the
    // images, documents and descriptions merged in by fetchData.
    intent.putExtra("jCollege",new Gson().toJson(college));
    setResult(RESULT_OK, intent);
    finish();
    super.onBackPressed();
  }

  public boolean isDescExpanded() {
    return descExpanded;
  }

  public void setDescExpanded(boolean descExpanded) {
    this.descExpanded = descExpanded;
  }

  public void onDescExpandCollapseClicked() {
    setDescExpanded(!isDescExpanded());
    // Position 0 holds the first details-card item, so only that row rebinds to show the new
    // expand state.
    adapter.notifyItemChanged(0);
  }
}
