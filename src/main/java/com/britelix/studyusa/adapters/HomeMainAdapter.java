/*
 * Creates and binds the row views for a home-screen list of CommonRecyclerItem entries, adding
 * seven row types to the shared ones in MasterAdapter. Both callbacks delegate to MasterAdapter
 * first. Creation keeps the base holder whenever it is non-null, and binding reaches the local
 * branches only when onMasterBindViewHolder returns false. The type tested in onCreateViewHolder
 * and the one tested in onBindViewHolder both come from the same item's type id, so each cast
 * below matches the holder that was created for that id.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.ApplicationStepsProcessViewHolder;
import com.britelix.studyusa.viewholders.ApplicationViewHolder;
import com.britelix.studyusa.viewholders.HomeStaticViewHolder;
import com.britelix.studyusa.viewholders.MyApplicationViewHolder;
import com.britelix.studyusa.viewholders.ReUploadViewHolder;
import com.britelix.studyusa.viewholders.ResumeFreeApplicationViewHolder;
import com.britelix.studyusa.viewholders.SubmittedApplicationViewHolder;

import java.util.List;

public class HomeMainAdapter extends MasterAdapter {
    /**
     * Stores the context and list in MasterAdapter. The list reference is kept as given, so later
     * changes to that list show up in later calls.
     */
    public HomeMainAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MasterAdapter handles the shared types, such as LOADING or JUMBO_HEADER, so asking it
        // first means the branches below only see types it does not know.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            // Each branch inflates its layout through generateRootView, which inflates into parent
            // without attaching, and wraps the view in the matching holder. A type matched by no
            // branch leaves viewHolder null, and null is what gets returned.
            if (CommonRecyclerItem.ItemType.STEPS_SELECTION.matches(viewType)) {
                viewHolder = new ApplicationStepsProcessViewHolder(generateRootView(R.layout.vh_application_process_steps, parent));
            } else if (CommonRecyclerItem.ItemType.APPLICATION_STATUS.matches(viewType)){
                viewHolder = new SubmittedApplicationViewHolder(generateRootView(R.layout.vh_submited_application, parent));
            }else if (CommonRecyclerItem.ItemType.APP_STATUS.matches(viewType)){
                viewHolder=new ApplicationViewHolder(generateRootView(R.layout.vh_application_status, parent));
            }else if(CommonRecyclerItem.ItemType.HOME_STATIC.matches(viewType)) {
                viewHolder = new HomeStaticViewHolder(generateRootView(R.layout.vh_home_static, parent));
            }else if (CommonRecyclerItem.ItemType.REUPLOAD.matches(viewType)){
                viewHolder = new ReUploadViewHolder(generateRootView(R.layout.vh_reupload, parent));
            }else if (CommonRecyclerItem.ItemType.MYAPPTEXT.matches(viewType)){
                viewHolder = new MyApplicationViewHolder(generateRootView(R.layout.vh_myapplication_card, parent));
            }else if (CommonRecyclerItem.ItemType.SC_RESUME.matches(viewType)){
                viewHolder = new ResumeFreeApplicationViewHolder((generateRootView(R.layout.vh_resumeapplication,parent)));
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onMasterBindViewHolder also fires the page-end listener for the last two positions, so
        // it must run on every bind, including types handled here.
        if (!super.onMasterBindViewHolder(holder, position)) {
            // Reading the type from the item at position, not from the holder, picks the same
            // branch that onCreateViewHolder took for this type id.
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.STEPS_SELECTION.matches(itemType)) {
                // The cast holds because onCreateViewHolder built an
                // ApplicationStepsProcessViewHolder for this same type. Changing the mapping in
                // one method but not the other gives a ClassCastException here.
                ApplicationStepsProcessViewHolder applicationStepsProcessViewHolder = (ApplicationStepsProcessViewHolder) holder;
                applicationStepsProcessViewHolder.bindCRItem(context, recyclerItems.get(position));

            } else if (CommonRecyclerItem.ItemType.APPLICATION_STATUS.matches(itemType)){
                SubmittedApplicationViewHolder submittedApplicationViewHolder = (SubmittedApplicationViewHolder)holder;
                submittedApplicationViewHolder.bindCRItem(context,recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.APP_STATUS.matches(itemType)){
                ApplicationViewHolder applicationViewHolder =(ApplicationViewHolder)holder;
                applicationViewHolder.bindCRItem(context,recyclerItems.get(position));
            }else if(CommonRecyclerItem.ItemType.HOME_STATIC.matches(itemType))
            {
                HomeStaticViewHolder homeStaticViewHolder = (HomeStaticViewHolder) holder;
                homeStaticViewHolder.bindCRItem(context, recyclerItems.get(position));
            }else if (CommonRecyclerItem.ItemType.REUPLOAD.matches(itemType)){
                ReUploadViewHolder reUploadViewHolder = (ReUploadViewHolder)holder;
                reUploadViewHolder.bindCRItem(context,recyclerItems.get(position));
            }else if (CommonRecyclerItem.ItemType.MYAPPTEXT.matches(itemType)){
                MyApplicationViewHolder myApplicationViewHolder = (MyApplicationViewHolder)holder;
                myApplicationViewHolder.bindCRItem(context,recyclerItems.get(position));
            }else if (CommonRecyclerItem.ItemType.SC_RESUME.matches(itemType)){
                // A type that matches no branch here and was not bound by the base is left
                // unbound, with no error.
                ResumeFreeApplicationViewHolder resumeFreeApplicationViewHolder = (ResumeFreeApplicationViewHolder) holder;
                resumeFreeApplicationViewHolder.bindCRItem(context,recyclerItems.get(position));
            }
        }
    }
}
