/*
 * Assigns SpeedUpingTransitions' five view fields from its inflated layout and clears them on
 * unbind. Every lookup is required, so a layout without one of these ids, or with another view
 * type for one, fails at construction rather than later during an animation.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;

public class SpeedUpingTransitions_ViewBinding implements Unbinder {
  private SpeedUpingTransitions target;

  public SpeedUpingTransitions_ViewBinding(SpeedUpingTransitions target, View source) {
    this.target = target;

    target.mIvAcceleration = Utils.findRequiredViewAsType(source, R.id.iv_acceleration, "field 'mIvAcceleration'", ImageView.class);
    target.mIvAccelerationFinish = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_finish, "field 'mIvAccelerationFinish'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvTip'", TextView.class);
    target.mLayoutRain = Utils.findRequiredViewAsType(source, R.id.layout_rain, "field 'mLayoutRain'", LinearLayout.class);
    // templateView is bound even though it may start hidden, because showNativeAd makes it visible
    // later.
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    SpeedUpingTransitions target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAcceleration = null;
    target.mIvAccelerationFinish = null;
    target.mTvTip = null;
    target.mLayoutRain = null;
    target.templateView = null;
  }
}
