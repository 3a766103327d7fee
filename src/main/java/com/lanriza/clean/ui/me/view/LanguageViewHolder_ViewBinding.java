/*
 * Binds the name label and check icon of one language row and clears them on unbind.
 */
package com.lanriza.clean.ui.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageViewHolder target;

  @UiThread
  public LanguageViewHolder_ViewBinding(LanguageViewHolder target, View source) {
    this.target = target;

    // The field textView is bound from the id nameView, and mIvCheck from iv_check; a missing id
    // or a wrong view type throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mIvCheck = null;
  }
}
