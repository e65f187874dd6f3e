/*
 * Hosts a nested vertical list inside a card row: the constructor binds the recycler view and the
 * up-button image, and bindCRItem gives the inner list a fresh LinearLayoutManager and the adapter
 * held in the adapter field.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FnlreviewDocumentsCard extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;

    public FnlreviewDocumentsCard(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Whatever this field holds when bindCRItem runs becomes the inner list's adapter; nothing in
     * this class assigns it.
     */
    StudyCanadaAdapter adapter;

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // A new manager is created on every bind, and the item argument is not read.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
