/*
 * Takes the check-mark ImageView of a checkable row from the row's root, and on unbind nulls it
 * and marks the binder used up.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the check mark shared by every checkable row; subclass binders add their own views.
 */
public class ItemSelectedViewHolder_ViewBinding implements Unbinder {
  private ItemSelectedViewHolder target;

  @UiThread
  public ItemSelectedViewHolder_ViewBinding(ItemSelectedViewHolder target, View source) {
    this.target = target;

    // The view is cast to ImageView, so the check element in every checkable row layout must be an
    // ImageView.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectedViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
  }
}
