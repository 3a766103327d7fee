/*
 * Assigns ListViewHolder's icon, name and check views, found by id in the given row view, and sets
 * them back to null in unbind. There is only a two-argument constructor, so the caller always
 * supplies the row view. A missing or wrongly typed view throws during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.cpu_cooling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ListViewHolder_ViewBinding implements Unbinder {
  private ListViewHolder target;

  @UiThread
  public ListViewHolder_ViewBinding(ListViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.textView = null;
    target.mIvCheck = null;
  }
}
