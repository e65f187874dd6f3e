/*
 * Assigns the month and year text views of a semester card to its holder and clears them on
 * unbind. Both lookups are by id inside source and must succeed for construction to complete.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class FnlreviewSemesterCardViewHolder_ViewBinding<T extends FnlreviewSemesterCardViewHolder> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are gone.
     */
    protected T target;

    @UiThread
    public FnlreviewSemesterCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each call throws if the id is missing or the view is not a TextView.
        target.tvSemesterMonth = Utils.findRequiredViewAsType(source, R.id.tv_semester_month, "field 'tvSemesterMonth'", TextView.class);
        target.tvSemesterYear = Utils.findRequiredViewAsType(source, R.id.tv_semester_year, "field 'tvSemesterYear'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSemesterMonth = null;
        target.tvSemesterYear = null;

        this.target = null;
    }
}
