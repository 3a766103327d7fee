/*
 * Fills and clears PhoneAccelerateViewHolder's four view fields from a row's root view;
 * construction fails on an absent or mistyped view.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PhoneAccelerateViewHolder_ViewBinding implements Unbinder {
  private PhoneAccelerateViewHolder target;

  /**
   * source is the row's item view, so ids resolve only inside that row.
   */
  public PhoneAccelerateViewHolder_ViewBinding(PhoneAccelerateViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvAdviceKeep = Utils.findRequiredViewAsType(source, R.id.tv_advice_keep, "field 'mTvAdviceKeep'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneAccelerateViewHolder target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.textView = null;
    target.mIvCheck = null;
    target.mTvAdviceKeep = null;
  }
}
