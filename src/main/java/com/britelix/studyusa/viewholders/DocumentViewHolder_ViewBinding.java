/*
 * Assigns the nine view fields of DocumentViewHolder from an inflated row. Each field gets a
 * required id lookup in the source view, cast to its declared type. unbind sets each field and the
 * stored target to null, after which a second unbind throws IllegalStateException. The holder's
 * click handling and progress display depend on these fields being assigned before bindCRItem
 * runs.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class DocumentViewHolder_ViewBinding<T extends DocumentViewHolder> implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards.
     */
    protected T target;

    @UiThread
    public DocumentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the row layout lacks the id or the view has another type, naming
        // the field in the message.
        target.lHolder = Utils.findRequiredViewAsType(source, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
        target.lDetails = Utils.findRequiredViewAsType(source, R.id.l_details, "field 'lDetails'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.lProgressHolder = Utils.findRequiredViewAsType(source, R.id.l_progress_holder, "field 'lProgressHolder'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvProgressStatus = Utils.findRequiredViewAsType(source, R.id.tv_progress_status, "field 'tvProgressStatus'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lHolder = null;
        target.lDetails = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.imgDownload = null;
        target.lProgressHolder = null;
        target.progressBar = null;
        target.tvProgressStatus = null;
        target.ivThumb = null;

        this.target = null;
    }
}
