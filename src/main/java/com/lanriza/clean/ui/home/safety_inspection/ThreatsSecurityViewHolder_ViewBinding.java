/*
 * Binds the four row views of ThreatsSecurityViewHolder from the item view passed as source, and
 * clears them on unbind.
 */
package com.lanriza.clean.ui.home.safety_inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ThreatsSecurityViewHolder_ViewBinding implements Unbinder {
  private ThreatsSecurityViewHolder target;

  public ThreatsSecurityViewHolder_ViewBinding(ThreatsSecurityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view has another type.
    // The field name is given in the message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    target.mTvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'mTvRestore'", TextView.class);
    target.mLayoutContents = Utils.findRequiredViewAsType(source, R.id.layout_contents, "field 'mLayoutContents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreatsSecurityViewHolder target = this.target;
    // unbind may run only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvIgnore = null;
    target.mTvRestore = null;
    target.mLayoutContents = null;
  }
}
