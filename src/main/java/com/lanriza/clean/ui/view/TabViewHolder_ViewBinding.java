/*
 * Wires a TabViewHolder to its icon ImageView and title TextView. The constructor finds each
 * required view by id and assigns it to the holder, and unbind nulls both fields.
 */
package com.lanriza.clean.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class TabViewHolder_ViewBinding implements Unbinder {
  private TabViewHolder target;

  public TabViewHolder_ViewBinding(TabViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TabViewHolder target = this.target;
    // Guards against a second unbind, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
