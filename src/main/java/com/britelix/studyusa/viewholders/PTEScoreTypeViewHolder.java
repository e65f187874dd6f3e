/*
 * Holds one PTE score-type row in a RecyclerView. ButterKnife fills the two annotated view fields
 * in the constructor, and bindCRItem stores the context. blinkView then passes that context,
 * together with the row container, to EECHelper.blinkView.
 */
package com.britelix.studyusa.viewholders;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.qualificationwizard.PTEScoreScreenFragment;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class PTEScoreTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_pte_type_holder)
    RelativeLayout rlPteTypeHolder;
    @BindView(R.id.tv_pte_type_name)
    TextView tvPteTypeName;

    Context context;
    PTEScoreScreenFragment pteScoreScreenFragment;

    public PTEScoreTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bindCRItem(final Context context, CommonRecyclerItem crItem) {
        this.context = context;
    }

    /**
     * Uses the context set by bindCRItem, so call it only after the row has been bound at least
     * once.
     */
    public void blinkView(){
        EECHelper.blinkView(context, rlPteTypeHolder);
    }

    private void refreshBackground() {
    }
}
