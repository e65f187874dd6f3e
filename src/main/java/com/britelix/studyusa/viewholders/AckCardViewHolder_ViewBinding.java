/*
 * Wires the two views of AckCardViewHolder to its fields and clears them again. The constructor
 * finds each view by id in the item view and fails if it is missing or has the wrong type. unbind
 * nulls the fields so the holder no longer references those views.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class AckCardViewHolder_ViewBinding<T extends AckCardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AckCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cardViewAck = Utils.findRequiredViewAsType(source, R.id.cardView_ack, "field 'cardViewAck'", CardView.class);
    target.textViewAck = Utils.findRequiredViewAsType(source, R.id.textView_ack, "field 'textViewAck'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardViewAck = null;
    target.textViewAck = null;

    this.target = null;
  }
}
