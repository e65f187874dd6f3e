/*
 * Shows a contact screen whose list holds only locally generated CU_STATIC cards; no network call
 * is made. onCreate inflates the layout, binds the views and runs fetchData, which sets up the
 * recycler screen and an adapter over the screen's item list. addStaticCard then fills that list
 * and marks the screen done. The up button and the toolbar home item both go back.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.ContactUsAdapter;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;

public class ContactUsActivity extends AppCompatActivity {
    private static final String TAG="ContactUsActivity";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;


    CommonRecyclerScreen crs;
    ContactUsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Binding must come after setContentView because the fields are looked up in the inflated
        // layout; fetchData and setClickListener then rely on them.
        ButterKnife.bind(this);
        fetchData();
        setClickListener();
    }

    private void setClickListener() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow counts as back and returns true to consume the event; other items go to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchData(){
        crs = CommonRecyclerScreen.setupWithActivity(this);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
        // The adapter wraps crs.getRecyclerItems(), so it shows whatever addStaticCard appends to
        // that same list. Retry reruns all of fetchData.
        adapter = new ContactUsAdapter(this,crs.getRecyclerItems());
        crs.resetPagination(adapter);
        addStaticCard();
    }

    private void addStaticCard(){
        crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CU_STATIC, ContactUsActivity.this));
        // The notify must follow the append, or the adapter would not redraw with the new cards.
        adapter.notifyDataSetChanged();
        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
    }

}
