/*
 * Runs the screen where a signed-in user pays the fee for the current application group. On
 * creation it asks the server to submit the group, then shows the returned products, banner and
 * total, and fills name, email and mobile from the current user. Submitting validates those fields
 * and creates an order on the server. A zero total opens the free-application result; any other
 * total hands the order to the Paytm gateway. The gateway's success or failure bundle is reported
 * back to the server, whose order status picks the result screen before this activity finishes.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.adapters.SelectedApplicationListAdapter;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.models.studyusa.Order;
import com.britelix.studyusa.models.studyusa.Product;
import com.britelix.studyusa.models.studyusa.SubmitFreeApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.PaymentHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.IWInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started through launch or launchPaymentRetry; the retry path sets the auto-pay extra so the
 * order is placed as soon as the group data has loaded, without a tap.
 */
public class PayCollegeFeesActivity extends AppCompatActivity {
    /**
     * Intent extra key read by readIntent; when true, the first successful load fills the form and
     * submits it on its own.
     */
    private static final String EXTRA_AUTO_PAY = "AUTOCLICK";
    private static final String TAG = "PayCollegeFeesActivity";
    /**
     * Labels passed to orderProcessed and on to the result screen; SUCCESS is also compared with
     * the server's order_status_code.
     */
    private static final String SUCCESS = "SUCCEEDED";
    private static final String FAILED = "FAILED";


    /**
     * Starts the screen with auto-pay on, and without the login check that launch performs.
     */
    public static void launchPaymentRetry(Context context, List<Product> processedProducts ) {

        Intent paidIntent = new Intent(context,PayCollegeFeesActivity.class);
        paidIntent.putExtra(EXTRA_AUTO_PAY, true);
        context.startActivity(paidIntent);

    }

    /**
     * Opens the screen only for a logged-in user; otherwise the login prompt is shown and nothing
     * starts.
     */
    public static void launch(Context context) {
        if (User.isLoggedIn(context)) {
            Intent intent = new Intent(context, PayCollegeFeesActivity.class);
            context.startActivity(intent);
        } else User.promptToLogin(context);
    }

    @BindView(R.id.btn_change_colleges)
    Button btnChangeColleges;
    @BindView(R.id.imageview_retry)
    ImageView imageviewRetry;
    /**
     * Recycler screen helper, set up in fetchData and set up again in addApplicationList, each
     * time with a fresh adapter over its item list.
     */
    private CommonRecyclerScreen crs;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.ll_input_name)
    LinearLayout llInputName;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.editText_name)
    TextInputEditText editTextName;
    @BindView(R.id.ll_input_mobile)
    LinearLayout llInputMobile;
    @BindView(R.id.til_number)
    TextInputLayout tilNumber;
    @BindView(R.id.editText_mobile)
    TextInputEditText editTextMobile;
    @BindView(R.id.ll_input_email)
    LinearLayout llInputEmail;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.editText_email)
    TextInputEditText editTextEmail;
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.loadingPanel)
    RelativeLayout loadingPanel;
    @BindView(R.id.common_recycler_screen)
    RelativeLayout commonRecyclerScreen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;


    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_static_orderdetail)
    TextView tvStaticOrderdetail;
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.tv_static_Total)
    TextView tvStaticTotal;
    @BindView(R.id.tv_static_amount)
    TextView tvStaticAmount;
    @BindView(R.id.ll_paid_colleges)
    LinearLayout llPaidColleges;
    @BindView(R.id.ll_overlay)
    LinearLayout llOverlay;
    /**
     * Each wraps a label row, text layout and field so validateEditTexts can set or clear that
     * field's error; all three are built in prepareIWInputLayouts.
     */
    IWInputLayout iwInputLayoutEmail;
    IWInputLayout iwInputLayoutNumber;
    /**
     * Parsed result of the submit call. Its products, banner, total and submitted state drive the
     * list, and its products and total go to the result screens.
     */
    SubmitFreeApplication submitFreeApplication;
    IWInputLayout iwInputLayoutName;
    /**
     * Shared by onSubmitButtonClicked and both gateway result callbacks; each of them replaces it
     * with a new dialog, and onDestroy dismisses whichever one is still showing.
     */
    ProgressDialog progressDialog;
    private String displayDatetime, label;

    /**
     * True only from the auto-pay extra until executeAutoClick has run once. While true it also
     * stops addApplicationList from submitting a submitted group, so one load gives one submit.
     */
    private boolean needAutoPay;
    QualificationActivity attachedQualificationActivity;

    /**
     * Set by a successful createOrder response, then read by onStartTransaction for the gateway
     * parameters and by orderProcessed for its code.
     */
    Order order;
    /**
     * Filled only in onTransactionFailure, together with the flag below, and passed to the result
     * screen.
     */
    private String transactionErrorMessage;
    private boolean hasTransactionError = false;
    private ArrayList<Object> orders;

    private SelectedApplicationListAdapter adapter;

    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntent must run before fetchData because the load callbacks read needAutoPay.
        // Retrofit delivers enqueue callbacks on the main thread, so they run after onCreate
        // returns, by which time prepareIWInputLayouts has built the layouts that validation
        // needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        readIntent();
        fetchData();
        setClickListeners();
        prepareIWInputLayouts();

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before the superclass call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Submits once and then clears the flag, so a later reload through the retry button does not
     * submit again.
     */
    private void executeAutoClick() {
        if (needAutoPay){
            loadProfileData();
            needAutoPay = false;
        }
    }

    /**
     * Same fill as loadDetails, but it submits right away. Validation still runs, so a user record
     * with no name, a mobile number that is not 10 characters or a bad email stops the auto-pay
     * with field errors.
     */
    private void loadProfileData() {
        editTextName.setText(User.getCurrentUser(this).getName());
        editTextEmail.setText(User.getCurrentUser(this).getEmail());
        editTextMobile.setText(User.getCurrentUser(this).getMobileNumber());
        onSubmitButtonClicked();
    }

    /**
     * Prefills the form from the current user before the list is built, so the fields already hold
     * data when any automatic submit runs.
     */
    private void loadDetails() {
        editTextName.setText(User.getCurrentUser(this).getName());
        editTextEmail.setText(User.getCurrentUser(this).getEmail());
        editTextMobile.setText(User.getCurrentUser(this).getMobileNumber());
        addApplicationList();
    }

    /**
     * Puts the screen in a loading state with the overlay and next button hidden, wires the retry
     * button to run this whole method again, and starts the request. On retry the helper, adapter
     * and orders list are all set up anew.
     */
    private void fetchData() {
        llOverlay.setVisibility(View.GONE);
        rlNext.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.VISIBLE);
        crs = CommonRecyclerScreen.setupWithActivity(this);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
        adapter = new SelectedApplicationListAdapter(this, crs.getRecyclerItems());
        crs.resetPagination(adapter);
        orders = new ArrayList<>();
        loadNextPage();

    }

    /**
     * Makes a single request that submits the current application group and returns its products
     * and totals; nothing here asks for a further page.
     */
    private void loadNextPage() {


        RetrofitHelper.getRetrofitService(this).submitFreeApplication(
                ApplicationGroup.getCurrentApplicationGroup(this).getId()).enqueue(
                new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only a 2xx response is parsed. loadDetails fills the view first and
                        // executeAutoClick runs after, so an auto-pay submit sees the filled
                        // fields.
                        if (response.isSuccessful()) {

                            Log.d(TAG, response.body().toString());
                            submitFreeApplication = new Gson().fromJson(response.body(), SubmitFreeApplication.class);
                            // Null when the key is missing or holds something other than an array.
                            submittedcollegeIds = response.body().has("submitted_college_ids") && response.body().get("submitted_college_ids").isJsonArray()
                                    ? response.body().getAsJsonArray("submitted_college_ids") : null;
                            loadDetails();
                            executeAutoClick();
                        } else {
                            // An error status and a network failure both land on the retry screen;
                            // a network failure also shows a toast first.
                            showLoadError();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(PayCollegeFeesActivity.this,"Please! Check Your Internet Connection",Toast.LENGTH_SHORT).show();
                        showLoadError();
                    }
                }
        );

    }

    /**
     * Swaps the loading panel for the overlay and puts the recycler screen in retry mode, whose
     * button calls fetchData.
     */
    private void showLoadError() {
        loadingPanel.setVisibility(View.GONE);
        llOverlay.setVisibility(View.VISIBLE);
        crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu; its icons are tinted after inflation.
        getMenuInflater().inflate(R.menu.event_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Hides the soft keyboard each time the screen becomes visible, not only on first
        // creation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void prepareIWInputLayouts() {
        iwInputLayoutName = new IWInputLayout(llInputName, tilName, editTextName);
        iwInputLayoutEmail = new IWInputLayout(llInputEmail, tilEmail, editTextEmail);
        iwInputLayoutNumber = new IWInputLayout(llInputMobile, tilNumber, editTextMobile);
    }

    /**
     * Defaults to false, so a plain launch waits for the user to tap next.
     */
    private void readIntent() {
        needAutoPay = getIntent().getBooleanExtra(EXTRA_AUTO_PAY, false);
    }


    /**
     * Raw submitted_college_ids array from the last successful load, or null when the key is
     * absent or not an array.
     */
    private JsonArray submittedcollegeIds;

    /**
     * Builds the product list from submitFreeApplication, so it must only run after loadNextPage
     * has parsed a successful response.
     */
    private void addApplicationList() {
        crs = CommonRecyclerScreen.setupWithActivity(this);
        crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);

        adapter = new SelectedApplicationListAdapter(this, crs.getRecyclerItems());
        crs.resetPagination(adapter);

        // A group the server reports as already submitted is ordered at once, unless auto-pay is
        // pending, because executeAutoClick will submit right after this returns.
        if (submitFreeApplication.isApplicationGroupSubmitted()) {
            if (!needAutoPay) onSubmitButtonClicked();
        } else if (submitFreeApplication.getSubmittedCollegeIds() == null || submitFreeApplication.getSubmittedCollegeIds().size() == 0) {
            tvBanner.setVisibility(View.GONE);

        }

        // Example: a response with exactly one product shows the change-colleges button; zero, two
        // or more products hide it.
        if (submitFreeApplication.getProducts().size() == 1) btnChangeColleges.setVisibility(View.VISIBLE);
        else btnChangeColleges.setVisibility(View.GONE);


        crs.getRecyclerItems().addAll(
                CommonRecyclerItem.generate(
                        CommonRecyclerItem.ItemType.PRODUCT_INFO,
                        submitFreeApplication.getProducts()
                )
        );

        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

        tvBanner.setText(submitFreeApplication.getBannerText());

        // The total is shown as the rupee sign followed by the server's total value, with no
        // further formatting.
        tvTotal.setText("₹"+submitFreeApplication.getOrderTotal());

        // Reveals the content and the next button only once the list and totals are in place.
        loadingPanel.setVisibility(View.GONE);
        llOverlay.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.VISIBLE);

    }


    /**
     * Needs order to be set by createOrder; its code becomes ORDER_ID and its total TXN_AMOUNT.
     * The user id is sent as both USER_ID and CUST_ID, while EMAIL and MOBILE_NO come from the
     * edit fields as typed.
     */
    public void onStartTransaction(View view) {

        PaytmPGService Service = PaytmPGService.getProductionService();

        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("USER_ID",String.valueOf(User.getCurrentUser(this).getId()));
        paramMap.put("ORDER_ID", order.getCode());
        paramMap.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        paramMap.put("CUST_ID", String.valueOf(User.getCurrentUser(this).getId()));
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail109");
        paramMap.put("WEBSITE", "edUCATWAP");
        paramMap.put("TXN_AMOUNT", String.valueOf(order.getOrderTotal()));
        paramMap.put("THEME", "merchant");
        paramMap.put("EMAIL",editTextEmail.getText().toString());
        paramMap.put("MOBILE_NO", editTextMobile.getText().toString());
        // The callback URL is the same server URL the merchant object below uses to verify the
        // checksum.
        paramMap.put("CALLBACK_URL", PaymentHelper.getPaytmVerifyChecksumUrl());

        PaytmOrder Order = new PaytmOrder(paramMap);
        // Carries the two server URLs the SDK calls to generate and to verify the checksum for
        // this order.
        PaytmMerchant Merchant = new PaytmMerchant(
                PaymentHelper.getPaytmGenerateChecksumUrl(),
                PaymentHelper.getPaytmVerifyChecksumUrl()
        );

        // The SDK must be initialized with the order and merchant before startPaymentTransaction
        // is called.
        Service.initialize(Order,Merchant,null);

        // Handlers with empty bodies leave the screen as it is with no message, for UI errors, no
        // network, page load errors and a back-press cancel.
        Service.startPaymentTransaction(this, true, true,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void someUIErrorOccurred(String inErrorMessage) {
                    }

                    @Override
                    public void networkNotAvailable() {
                    }

                    @Override
                    public void clientAuthenticationFailed(String inErrorMessage) {
                        // Shows the localized authentication message followed by the SDK's own
                        // error text on a new line.
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.authenticationfailed) + "\n" + inErrorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode,
                                                      String inErrorMessage, String inFailingUrl) {
                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                    }

                    @Override
                    public void onTransactionFailure(String inErrorMessage,
                                                     Bundle inResponse) {

                        // The error text is stored before the report so the result screen opened
                        // from orderProcessed can show it.
                        progressDialog = new ProgressDialog(PayCollegeFeesActivity.this);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        hasTransactionError = true;
                        transactionErrorMessage = inErrorMessage;
                        orderProcessed(inResponse,FAILED);

                    }

                    // Unlike the failure path, no error text is stored here, so
                    // transactionErrorMessage stays as it was.
                    @Override
                    public void onTransactionSuccess(Bundle inResponse) {

                        // Report the gateway response to the server
                        progressDialog = new ProgressDialog(PayCollegeFeesActivity.this);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        orderProcessed(inResponse, SUCCESS);

                    }

                });


    }


    /**
     * Called only from the two gateway result callbacks, with SUCCESS or FAILED, so one of the
     * branches below always assigns the call. The label is kept in a field as well as used here.
     */
    private void orderProcessed(Bundle inResponse, String label) {

        this.label = label;


        Call<JsonObject> orderProcessedCall = null;

        if(this.label.equals(SUCCESS)){

            // Both branches send the same fields from the gateway bundle: group id, order code,
            // then transaction id, bank id, amount, currency, status, response code and message,
            // date, gateway, bank name and payment mode. A key missing from the bundle is read as
            // null.
            orderProcessedCall = RetrofitHelper.getRetrofitService(this).orderProcessedSuccess(
                    ApplicationGroup.getCurrentApplicationGroup(this).getId(),
                    order.getCode(),
                    inResponse.getString("TXNID"),
                    inResponse.getString("BANKTXNID"),
                    inResponse.getString("TXNAMOUNT"),
                    inResponse.getString("CURRENCY"),
                    inResponse.getString("STATUS"),
                    inResponse.getString("RESPCODE"),
                    inResponse.getString("RESPMSG"),
                    inResponse.getString("TXNDATE"),
                    inResponse.getString("GATEWAYNAME"),
                    inResponse.getString("BANKNAME"),
                    inResponse.getString("PAYMENTMODE")


            );
        }else if(this.label.equals(FAILED)){
            orderProcessedCall = RetrofitHelper.getRetrofitService(this).orderProcessedFailed(

                    ApplicationGroup.getCurrentApplicationGroup(this).getId(),
                    order.getCode(),
                    inResponse.getString("TXNID"),
                    inResponse.getString("BANKTXNID"),
                    inResponse.getString("TXNAMOUNT"),
                    inResponse.getString("CURRENCY"),
                    inResponse.getString("STATUS"),
                    inResponse.getString("RESPCODE"),
                    inResponse.getString("RESPMSG"),
                    inResponse.getString("TXNDATE"),
                    inResponse.getString("GATEWAYNAME"),
                    inResponse.getString("BANKNAME"),
                    inResponse.getString("PAYMENTMODE")

            );
        }


        // On a network failure or an error status only a toast is shown; the activity stays open
        // and no result screen opens.
        orderProcessedCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed first on every response, success or error.
                progressDialog.dismiss();
                if (response.isSuccessful())  {
                    // The server's order_status_code, not which gateway callback fired, picks the
                    // label. Any value other than SUCCEEDED opens the FAILED result; for example,
                    // a gateway success that the server reports as FAILED still shows the failed
                    // view.
                    if(response.body().get("order_status_code").getAsString().equals(SUCCESS)) {
                        // transactionErrorMessage is only set by onTransactionFailure, so on a plain
                        // success path it is passed on as null.
                        ResponseActivity.launchForResponse(PayCollegeFeesActivity.this, inResponse.getString("TXNID"), inResponse.getString("TXNAMOUNT"), inResponse.getString("STATUS"), inResponse.getString("RESPMSG"), inResponse.getString("TXNDATE"), submitFreeApplication.getProducts(),submitFreeApplication.getOrderTotal(),order.getCode(),transactionErrorMessage,SUCCESS);
                        // Finishing removes the payment screen, so going back from the result does
                        // not return here.
                        finish();
                    }
                    else{
                        ResponseActivity.launchForResponse(PayCollegeFeesActivity.this, inResponse.getString("TXNID"), inResponse.getString("TXNAMOUNT"), inResponse.getString("STATUS"), inResponse.getString("RESPMSG"), inResponse.getString("TXNDATE"), submitFreeApplication.getProducts(),submitFreeApplication.getOrderTotal(),order.getCode(),transactionErrorMessage,FAILED);
                        finish();
                    }
                } else {
                    // The activity stays open, so the user can tap next again, which creates a
                    // fresh order.
                    Toast.makeText(PayCollegeFeesActivity.this, R.string.otpverificationtryagain, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(PayCollegeFeesActivity.this, R.string.otpverificationtryagain, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Public and called once from onCreate, after ButterKnife has bound the views it uses.
     */
    public void setClickListeners() {

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as auto-pay: validate, create the order, then pay or skip.
                onSubmitButtonClicked();
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes straight to the home screen, clearing the back stack rather than saving
                // anything here.
                HomeActivity.launchAtTopAndRemoveBackStack(PayCollegeFeesActivity.this);
            }
        });

        btnChangeColleges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the qualification flow on top of this activity, which stays on the back
                // stack.
                Intent intent = new Intent(PayCollegeFeesActivity.this, QualificationActivity.class);
                startActivity(intent);
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    /**
     * The progress dialog is shown only when validation passes, and every outcome of createOrder
     * dismisses it.
     */
    private void onSubmitButtonClicked() {
        if (validateEditTexts()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            createOrder();
        }
    }

    /**
     * Sends the stored profile's email, mobile number and name for the group. The edited field
     * values are used only in the gateway parameters.
     */
    private void createOrder() {

        RetrofitHelper.getRetrofitService(this)
                .createOrder(
                        ApplicationGroup.getCurrentApplicationGroup(this).getId(),
                        Profile.getStoredProfile(this).getUser().getEmail(),
                        Profile.getStoredProfile(this).getUser().getMobileNumber(),
                        Profile.getStoredProfile(this).getUser().getName()
                )
                .enqueue(new Callback<Order>() {
                    @Override
                    public void onResponse(Call<Order> call, Response<Order> response) {

                        if (response.isSuccessful()) {

                            // Stored in the field so the later gateway step and orderProcessed use
                            // this same order code.
                            order = response.body();

                            // A zero total means nothing to pay. The gateway is skipped, the free
                            // application screen opens, and this activity closes. Every branch
                            // dismisses the progress dialog.
                            if (order.getOrderTotal() == 0) {
                                progressDialog.dismiss();
                                ResponseActivity.launchForFreeApplication(PayCollegeFeesActivity.this,submitFreeApplication.getProducts(),order.getOrderTotalDisplay(),getDisplayDatetime(),order.getCode(),false);
                                finish();

                            } else {

                                progressDialog.dismiss();
                                // The dialog is dismissed before the gateway opens its own screen.
                                onStartTransaction(view);

                            }

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(PayCollegeFeesActivity.this, "Response Failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<Order> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(PayCollegeFeesActivity.this, "Please! Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        // After a network failure the user stays on this screen and can submit
                        // again.
                        t.printStackTrace();
                    }
                });


    }

    /**
     * Every check runs rather than stopping at the first failure, so all fields show their errors
     * together.
     */
    private boolean validateEditTexts() {

        boolean verify = true;

        if (editTextName.getText().toString().trim().equals("")) {
            iwInputLayoutName.setError("Name, please!");
            verify = false;
        } else iwInputLayoutName.setError("");

        // Example: "98765" fails with the valid-number message; any 10 characters pass. Only the
        // empty check trims spaces; the length check counts the raw text.
        if (editTextMobile.getText().toString().trim().equals("")) {
            iwInputLayoutNumber.setError("Mobile number, please!");
            verify = false;
        } else if (editTextMobile.getText().toString().length() == 10) {
            iwInputLayoutNumber.setError("");
        } else {
            iwInputLayoutNumber.setError("A valid mobile number, please!");
            verify = false;
        }


        if (editTextEmail.getText().toString().trim().equals("")) {
            iwInputLayoutEmail.setError("Email, please!");
            verify = false;
        } else {
            iwInputLayoutEmail.setError("");
        }


        if (editTextEmail.length() > 0) {
            if (editTextEmail.getText().toString().matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$"))
                iwInputLayoutEmail.setError("");
            else {
                iwInputLayoutEmail.setError("A valid email, please!");
                verify = false;
            }
        }

        // With no data connection the form is rejected even when every field is valid.
        if (!EECHelper.isDataAdapterOn(this)) {
            Toast.makeText(this, "Please! Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            verify = false;
        }


        return verify;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item clears the back stack to the home screen and the up arrow acts as
        // back; any other item goes to the superclass.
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
        // Reached only for the two handled items.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the keyboard, and the event is then dispatched
        // normally.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Formats the current moment in the device locale's default date-time style; used as the date
     * on the free-application result.
     */
    public  String getDisplayDatetime(){
        return DateFormat.getDateTimeInstance().format(new Date());
    }


}
