/*
 * Looks up the four views of CSFilterMenuViewHolder by id into its fields on construction and
 * nulls them in unbind. A missing or wrongly typed view makes construction throw.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSFilterMenuViewHolder_ViewBinding<T extends CSFilterMenuViewHolder> implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws IllegalStateException.
     */
    protected T target;

    @UiThread
    public CSFilterMenuViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
        target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'imgIndicator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llHolder = null;
        target.imgIndicator = null;
        target.tvName = null;
        target.llBackground = null;

        this.target = null;
    }
}
