/*
 * Binds and releases the six annotated views of SCRootcategoryViewHolder for ButterKnife. The
 * constructor finds each view by id and expected class in the item view and stores it in the
 * target, throwing at that point if an id is missing or a class does not match. unbind nulls those
 * same fields and then the target, so a second unbind throws.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SCRootcategoryViewHolder_ViewBinding<T extends SCRootcategoryViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SCRootcategoryViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.lHolder = Utils.findRequiredViewAsType(view, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.rlImgHolder = Utils.findRequiredViewAsType(view, R.id.rl_img_holder, "field 'rlImgHolder'", RelativeLayout.class);
        target.imgThumb = Utils.findRequiredViewAsType(view, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.imgSelectedOverlay = Utils.findRequiredViewAsType(view, R.id.img_selected_overlay, "field 'imgSelectedOverlay'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.lHolder = null;
        t.rlContent = null;
        t.rlImgHolder = null;
        t.imgThumb = null;
        t.imgSelectedOverlay = null;
        t.tvName = null;
        this.target = null;
    }
}
