/*
 * Connects AckViewHolder's image and text fields to views found by id in the item view, and
 * releases them on unbind. Each lookup fails at once, naming the field in its message, when the
 * view is absent or has a different type. unbind may run only once per binding.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class AckViewHolder_ViewBinding<T extends AckViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public AckViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgAck = Utils.findRequiredViewAsType(source, R.id.img_ack, "field 'imgAck'", ImageView.class);
        target.textViewAck = Utils.findRequiredViewAsType(source, R.id.textView_ack, "field 'textViewAck'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind set target to null, so any repeated call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAck = null;
        target.textViewAck = null;

        this.target = null;
    }
}
