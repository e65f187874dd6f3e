/*
 * Shows the outcome of an order to the signed-in user: either a submitted free application, or the
 * success or failure of a paid transaction, together with the products and the order total. A
 * caller starts it through a static launcher, which packs the order data into Intent extras, with
 * the product list as Gson JSON. onCreate binds the views, readIntent copies the extras into
 * fields, loadDetails fills texts and picks the success or failure layout, and addApplicationList
 * lists the products. Back and the login item go to the home screen, while the retry button and
 * the failed item restart payment with the same products.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.SelectedApplicationListAdapter;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.studyusa.Product;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ResponseActivity extends AppCompatActivity{
    /**
     * These fields are assigned by ButterKnife.bind(this) in onCreate, so they stay null until
     * that call, and any method that touches them must run after it.
     */
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_Total)
    TextView tvTotal;

    @BindView(R.id.sc_card_view)
    CardView scCardView;

    @BindView(R.id.tv_txnID)
    TextView tvTxnID;

    @BindView(R.id.tv_txnDate)
    TextView tvTxnDate;

    @BindView(R.id.img_RightIcon)
    ImageView imgRightIcon;

    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;

    @BindView(R.id.ll_tax)
    LinearLayout llTax;

    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;


    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    @BindView(R.id.ll_profile_info)
    LinearLayout llProfileInfo;

    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;

    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;

    @BindView(R.id.ll_eecTitle)
    LinearLayout llEecTitle;

    @BindView(R.id.tv_static_amount)
    TextView tvStaticAmount;

    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;

    @BindView(R.id.common_recycler_screen)
    RelativeLayout commonRecyclerScreen;

    @BindView(R.id.tv_static_orderdetail)
    TextView tvStaticOrderdetail;

    @BindView(R.id.imageview_retry)
    ImageView imageviewRetry;

    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.tv_static_Total)
    TextView tvStaticTotal;

    @BindView(R.id.rl_RETRY)
    RelativeLayout rlRETRY;


    @BindView(R.id.tv_bullet_RETRY)
    TextView tvBulletRETRY;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_done)
    RelativeLayout rlDone;

    @BindView(R.id.img_failIcon)
    ImageView imgFailIcon;

    @BindView(R.id.tv_tax)
    TextView tvTax;

    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;

    @BindView(R.id.ll_contact)
    LinearLayout llContact;

    @BindView(R.id.tv_static_name)
    TextView tvStaticName;

    @BindView(R.id.tv_static_email)
    TextView tvStaticEmail;

    @BindView(R.id.tv_static_phone)
    TextView tvStaticPhone;

    @BindView(R.id.ll_eec)
    LinearLayout llEec;

    @BindView(R.id.tv_eec)
    TextView tvEec;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;


    @BindView(R.id.tv_static_title)
    TextView tvStaticTitle;

    @BindView(R.id.tv_static_eec)
    TextView tvStaticEec;

    @BindView(R.id.tv_static_txnID)
    TextView tvStaticTxnID;

    @BindView(R.id.tv_static_txnDate)
    TextView tvStaticTxnDate;

    @BindView(R.id.ll_date)
    LinearLayout llDate;



    /**
     * TXNSTATUS is compared with these literals. loadDetails treats any value other than exactly
     * SUCCEEDED as a failure, while the options menu reacts only to these two exact values.
     */
    private static final String SUCCESS = "SUCCEEDED";
    private static final String FAILED = "FAILED";
    private String TXNID, TXNAMOUNT, STATUS, RESPMSG, TXNDATE, TXNSTATUS;
    private String OrderTotal;
    SelectedApplicationListAdapter adapter;
    CommonRecyclerScreen crs;
    private List<Product> selectedColleges;
    private String errorMessage;
    private String OrderCode,OrderDate;
    private String orderID;

    /**
     * True for a paid transaction and false for a free application. It defaults to true, and only
     * launchForFreeApplication writes its extra, so both launchForResponse overloads take the paid
     * path.
     */
    private boolean currentMode;

    public static String EXTRA_MODE = "extraMode";
    public static int MODE_FREE_APP = 1;
    public static int MODE_USER_DOCUMENTS = 3;


    /**
     * Carries a paid transaction's result plus an error text under ERRORMESSAGE. On SUCCEEDED, a
     * non-null error replaces the title text; on failure, the error is always put there. The
     * product list travels as JSON and is rebuilt in readIntent with a matching TypeToken.
     */
    public static void launchForResponse(Context context,String TXNID, String TXNAMOUNT, String STATUS, String RESPMSG,
                                         String TXNDATE, List<Product> selectedCollegeslist,String OrderTotal,String orderId,String error,String txnStatus) {
        Intent intent = new Intent(context, ResponseActivity.class);
        intent.putExtra("TXNID", TXNID);
        intent.putExtra("TXNAMOUNT", TXNAMOUNT);
        intent.putExtra("STATUS", STATUS);
        intent.putExtra("RESPMSG", RESPMSG);
        intent.putExtra("TXNDATE", TXNDATE);

        String output = new Gson().toJson(selectedCollegeslist);
        intent.putExtra("product", output);
        intent.putExtra("orderTotal",OrderTotal);
        intent.putExtra("OrderId",orderId);
        intent.putExtra("ERRORMESSAGE",error);
        intent.putExtra("TRANSACTIONSTATUS",txnStatus);

        context.startActivity(intent);
    }


    /**
     * Like the overload above but without the error text, so errorMessage reads back as null. A
     * success then keeps the layout's title, and a failure sets the title text to null.
     */
    public static void launchForResponse(Context context,String TXNID, String TXNAMOUNT, String STATUS, String RESPMSG,
                                         String TXNDATE, List<Product> selectedCollegeslist,String OrderTotal,String orderId,String txnStatus) {
        Intent intent = new Intent(context, ResponseActivity.class);
        intent.putExtra("TXNID", TXNID);
        intent.putExtra("TXNAMOUNT", TXNAMOUNT);
        intent.putExtra("STATUS", STATUS);
        intent.putExtra("RESPMSG", RESPMSG);
        intent.putExtra("TXNDATE", TXNDATE);

        String output = new Gson().toJson(selectedCollegeslist);
        intent.putExtra("product", output);
        intent.putExtra("orderTotal",OrderTotal);
        intent.putExtra("OrderId",orderId);
        intent.putExtra("TRANSACTIONSTATUS",txnStatus);

        context.startActivity(intent);
    }


    /**
     * Passes no transaction status, so no menu is shown. The extra flag becomes currentMode, and
     * only false selects the free-application texts in loadDetails.
     */
    public static void launchForFreeApplication(Context context, List<Product> products, String orderTotal,String Date
             ,String orderCode,boolean extra){
       Intent intent = new Intent(context,ResponseActivity.class);
        String output = new Gson().toJson(products);
        intent.putExtra("product", output);
        intent.putExtra("orderTotal",orderTotal);
        intent.putExtra("Date",Date);
        intent.putExtra("orderCode",orderCode);
        intent.putExtra("extra",extra);


        context.startActivity(intent);
    }




    /**
     * bind must come first because loadDetails and setClickListener use bound views. readIntent
     * must come before loadDetails, which only displays what readIntent stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response);
        ButterKnife.bind(this);
        readIntent();
        loadDetails();
        setClickListener();
    }

    private void setClickListener(){
        tvBulletNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Hands the same products read from the Intent back to the payment screen, so the user
        // pays for the same selection again.
        tvBulletRETRY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayCollegeFeesActivity.launchPaymentRetry(ResponseActivity.this,selectedColleges);
            }
        });


        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Replaces the default finish with a jump to HomeActivity.launchAtTopAndRemoveBackStack.
     * tvBulletNext and the home menu item route through here too.
     */
    @Override
    public void onBackPressed(){
        HomeActivity.launchAtTopAndRemoveBackStack(this);
    }

    /**
     * Contact details come from the stored current user, not the Intent. With currentMode false,
     * the order code and date fill the transaction rows. Otherwise orderID and TXNDATE are used,
     * and the status picks either the paid icon with the done row or the failed icon with the
     * retry row. For example, SUCCEEDED with a null errorMessage keeps the layout's title, while
     * FAILED shows Order Failed!, a dash for the date and the error text.
     */
    private void loadDetails(){
        tvName.setText(User.getCurrentUser(this).getName());
        tvEmail.setText(User.getCurrentUser(this).getEmail());
        tvPhone.setText(User.getCurrentUser(this).getMobileNumber());
        tvTotal.setText(OrderTotal);
        if (currentMode == false){
            tvTxnID.setText(OrderCode);
            tvTxnDate.setText(OrderDate);
            tvJumboHeader.setText("Application submitted successfully!");

        }else{
            tvTxnID.setText(orderID);
            tvTxnDate.setText(TXNDATE);
            if (TXNSTATUS.equals(SUCCESS)) {
                imgRightIcon.setVisibility(View.VISIBLE);
                imgFailIcon.setVisibility(View.GONE);
                rlRETRY.setVisibility(View.GONE);
                rlDone.setVisibility(View.VISIBLE);
                tvJumboHeader.setText("Order Successfull!");
                if (errorMessage != null){
                    tvStaticTitle.setText(errorMessage);
                }
                imgRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.iw_paid_icon));
            } else{
                imgFailIcon.setVisibility(View.VISIBLE);
                rlDone.setVisibility(View.GONE);
                rlRETRY.setVisibility(View.VISIBLE);
                tvJumboHeader.setText("Order Failed!");
                imgRightIcon.setVisibility(View.GONE);
                tvTxnDate.setText("-");
                tvStaticTitle.setText(errorMessage);
                imgFailIcon.setImageDrawable(getResources().getDrawable(R.drawable.iw_failed_icon));
            }
        }
        addApplicationList();

    }

    /**
     * The adapter is built on the list from crs.getRecyclerItems(), and pagination is reset to it.
     * PRODUCT_INFO items generated from selectedColleges are then appended through that same call
     * before the screen moves from LOADING to DONE.
     */
    private void addApplicationList() {
        crs = CommonRecyclerScreen.setupWithActivity(this);
        crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);
        adapter = new SelectedApplicationListAdapter(this,crs.getRecyclerItems());
        crs.resetPagination(adapter);

        crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.PRODUCT_INFO, selectedColleges));
        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
    }

    /**
     * The constants are the receivers of equals, so a null status leaves the menu empty instead of
     * throwing. true is still returned either way.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Free applications carry no transaction status
        if (SUCCESS.equals(TXNSTATUS)) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.login_menu, menu);
            EECHelper.colorizeMenuIcons(this, menu);
        }else if(FAILED.equals(TXNSTATUS)) {
            getMenuInflater().inflate(R.menu.failed_menu, menu);
            EECHelper.colorizeMenuIcons(this, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // Login and home both lead to the home screen and return false. The failed item starts the
        // same payment retry as the retry button.
        switch (id){
            case R.id.menu_login:
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                return false;
            case android.R.id.home:
                onBackPressed();
                return false;
            case R.id.menu_failed:
                PayCollegeFeesActivity.launchPaymentRetry(this, selectedColleges);

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * No value is checked for presence, so missing string extras become null. Gson returns null
     * for the product list when the extra is absent or a null list was sent. Only the extra flag
     * has a default, true.
     */
    private void readIntent(){
        TXNID = getIntent().getStringExtra("TXNID");
        TXNAMOUNT = getIntent().getStringExtra("TXNAMOUNT");
        STATUS = getIntent().getStringExtra("STATUS");
        RESPMSG = getIntent().getStringExtra("RESPMSG");
        TXNDATE = getIntent().getStringExtra("TXNDATE");
        selectedColleges = new Gson().fromJson(getIntent().getStringExtra("product"), new TypeToken<List<Product>>() {
        }.getType());
        OrderTotal = getIntent().getStringExtra("orderTotal");
        orderID = getIntent().getStringExtra("OrderId");
        OrderCode = getIntent().getStringExtra("orderCode");
        OrderDate = getIntent().getStringExtra("Date");
        TXNSTATUS = getIntent().getStringExtra("TRANSACTIONSTATUS");
        errorMessage = getIntent().getStringExtra("ERRORMESSAGE");
        currentMode = getIntent().getBooleanExtra("extra",true);
    }

}
