/*
 * Fills the three @BindView fields of GridViewHolder from a given source view and clears them on
 * unbind. Any missing or mistyped id makes the constructor throw with the field's name.
 */
package com.lanriza.clean.ui.home.power;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder target;

  @UiThread
  public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewHolder target = this.target;
    // A repeat unbind throws because the first call already nulled target. @CallSuper asks any
    // binder that overrides this method to call it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.checkBox = null;
  }
}
