/*
 * Fills the image and text fields of PhoneHealthyTransitions from source by id, and unbind() sets
 * them back to null.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PhoneHealthyTransitions_ViewBinding implements Unbinder {
  private PhoneHealthyTransitions target;

  public PhoneHealthyTransitions_ViewBinding(PhoneHealthyTransitions target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or not of the requested type.
    target.mIvCleaned = Utils.findRequiredViewAsType(source, R.id.iv_cleaned, "field 'mIvCleaned'", ImageView.class);
    target.mTvCleaned = Utils.findRequiredViewAsType(source, R.id.tv_cleaned, "field 'mTvCleaned'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneHealthyTransitions target = this.target;
    // Calling unbind() twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCleaned = null;
    target.mTvCleaned = null;
  }
}
