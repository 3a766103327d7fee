/*
 * Looks up the check view of a section header in the header's root and drops it on unbind.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the section's select-all check; subclass binders add their own views.
 */
public class SectionCheckedViewHolder_ViewBinding implements Unbinder {
  private SectionCheckedViewHolder target;

  @UiThread
  public SectionCheckedViewHolder_ViewBinding(SectionCheckedViewHolder target, View source) {
    this.target = target;

    // Unlike the row check mark, this one is taken as a plain View, so any view type with id check
    // is accepted.
    target.check = Utils.findRequiredView(source, R.id.check, "field 'check'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionCheckedViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
  }
}
