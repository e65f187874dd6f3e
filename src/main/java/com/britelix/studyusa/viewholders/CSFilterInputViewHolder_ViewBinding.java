/*
 * Looks up the fifteen views of CSFilterInputViewHolder by id and stores them in its
 * package-visible fields when constructed, then clears them again in unbind. The constructor must
 * run before the holder touches any of those fields, and unbind may run only once per binding.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.britelix.studyusa.R;

public class CSFilterInputViewHolder_ViewBinding<T extends CSFilterInputViewHolder> implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public CSFilterInputViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
        target.rvMultivalues = Utils.findRequiredViewAsType(source, R.id.rv_multivalues, "field 'rvMultivalues'", RecyclerView.class);
        target.llSliderHolder = Utils.findRequiredViewAsType(source, R.id.ll_slider_holder, "field 'llSliderHolder'", LinearLayout.class);
        target.llSelectedRange = Utils.findRequiredViewAsType(source, R.id.ll_selected_range, "field 'llSelectedRange'", LinearLayout.class);
        target.tvSelectedMin = Utils.findRequiredViewAsType(source, R.id.tv_selected_min, "field 'tvSelectedMin'", TextView.class);
        target.tvSelectedMax = Utils.findRequiredViewAsType(source, R.id.tv_selected_max, "field 'tvSelectedMax'", TextView.class);
        target.tvSelectedMinInr = Utils.findRequiredViewAsType(source, R.id.tv_selected_min_inr, "field 'tvSelectedMinInr'", TextView.class);
        target.tvSelectedMaxInr = Utils.findRequiredViewAsType(source, R.id.tv_selected_max_inr, "field 'tvSelectedMaxInr'", TextView.class);
        target.tvInrPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_inr_placeholder, "field 'tvInrPlaceholder'", TextView.class);
        target.llSelectRangeAck = Utils.findRequiredViewAsType(source, R.id.ll_select_range_ack, "field 'llSelectRangeAck'", LinearLayout.class);
        target.rangeSeekbar = Utils.findRequiredViewAsType(source, R.id.range_seekbar, "field 'rangeSeekbar'", CrystalRangeSeekbar.class);
        target.tvRangeMin = Utils.findRequiredViewAsType(source, R.id.tv_range_min, "field 'tvRangeMin'", TextView.class);
        target.tvRangeMax = Utils.findRequiredViewAsType(source, R.id.tv_range_max, "field 'tvRangeMax'", TextView.class);
        target.tvRangeMinInr = Utils.findRequiredViewAsType(source, R.id.tv_range_min_inr, "field 'tvRangeMinInr'", TextView.class);
        target.tvRangeMaxInr = Utils.findRequiredViewAsType(source, R.id.tv_range_max_inr, "field 'tvRangeMaxInr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFilterName = null;
        target.rvMultivalues = null;
        target.llSliderHolder = null;
        target.llSelectedRange = null;
        target.tvSelectedMin = null;
        target.tvSelectedMax = null;
        target.tvSelectedMinInr = null;
        target.tvSelectedMaxInr = null;
        target.tvInrPlaceholder = null;
        target.llSelectRangeAck = null;
        target.rangeSeekbar = null;
        target.tvRangeMin = null;
        target.tvRangeMax = null;
        target.tvRangeMinInr = null;
        target.tvRangeMaxInr = null;

        this.target = null;
    }
}
