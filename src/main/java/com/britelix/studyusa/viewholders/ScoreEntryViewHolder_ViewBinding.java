/*
 * Connects a ScoreEntryViewHolder to its layout. The constructor fills the nine view fields by id
 * from the source view. unbind nulls those fields and the target. courseScoreSection and
 * scoreEntryFragment are not views and are set only by bindCRItem, so this class never touches
 * them. Binding works once per target instance, because a second unbind throws.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ScoreEntryViewHolder_ViewBinding<T extends ScoreEntryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreEntryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails immediately, and the
    // quoted field name appears in the message.
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
    target.rlUserScoreHolder = Utils.findRequiredViewAsType(source, R.id.rl_user_score_holder, "field 'rlUserScoreHolder'", LinearLayout.class);
    target.rlTypeTextboxHolder = Utils.findRequiredViewAsType(source, R.id.rl_type_textbox_holder, "field 'rlTypeTextboxHolder'", RelativeLayout.class);
    // etTypeTextbox is typed as EditText, so the layout must hold an EditText under
    // et_type_textbox and not a plain TextView.
    target.etTypeTextbox = Utils.findRequiredViewAsType(source, R.id.et_type_textbox, "field 'etTypeTextbox'", EditText.class);
    target.rlTypeDropdownHolder = Utils.findRequiredViewAsType(source, R.id.rl_type_dropdown_holder, "field 'rlTypeDropdownHolder'", RelativeLayout.class);
    target.tvTypeDropdown = Utils.findRequiredViewAsType(source, R.id.tv_type_dropdown, "field 'tvTypeDropdown'", TextView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.rlInputBg = Utils.findRequiredViewAsType(source, R.id.rl_input_bg, "field 'rlInputBg'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows unbind already ran; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared here; the holder's model and fragment references stay as
    // bindCRItem left them.
    target.tvSectionName = null;
    target.rlUserScoreHolder = null;
    target.rlTypeTextboxHolder = null;
    target.etTypeTextbox = null;
    target.rlTypeDropdownHolder = null;
    target.tvTypeDropdown = null;
    target.tvMaxScore = null;
    target.rlInputBg = null;
    target.tvError = null;

    // Dropping target last is what arms the repeat-call check above.
    this.target = null;
  }
}
