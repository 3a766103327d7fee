/*
 * Looks up each view that CharingProtectingActivity marks with @BindView and writes it into the
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when it runs. Each lookup
 * uses findRequiredViewAsType, which fails with an exception naming the field if the id is absent
 * or the view has another type.
 */
package com.lanriza.clean.ui.home.power;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.CharingProgressView;

public class CharingProtectingActivity_ViewBinding implements Unbinder {
  private CharingProtectingActivity target;

  @UiThread
  public CharingProtectingActivity_ViewBinding(CharingProtectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharingProtectingActivity_ViewBinding(CharingProtectingActivity target, View source) {
    this.target = target;

    target.mTvTemprature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'mTvTemprature'", TextView.class);
    target.mTvVoltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'mTvVoltage'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mTvLevel'", TextView.class);
    target.mTvHealth = Utils.findRequiredViewAsType(source, R.id.health, "field 'mTvHealth'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTvType'", TextView.class);
    target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'mTvCapacity'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.opreation, "field 'frameLayout'", FrameLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.stats_start, "field 'mTvStart'", TextView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.stats_center, "field 'mTvCenter'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.stats_end, "field 'mTvEnd'", TextView.class);
    target.charingProgressView = Utils.findRequiredViewAsType(source, R.id.charing_progerss, "field 'charingProgressView'", CharingProgressView.class);
  }

  @Override
  public void unbind() {
    CharingProtectingActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields keeps this binder from holding on to the activity
    // after unbind.
    this.target = null;

    // Nulling each field drops the activity's references to the views of its layout.
    target.mTvTemprature = null;
    target.mTvVoltage = null;
    target.mTvLevel = null;
    target.mTvHealth = null;
    target.mTvType = null;
    target.mTvCapacity = null;
    target.frameLayout = null;
    target.mTvStart = null;
    target.mTvCenter = null;
    target.mTvEnd = null;
    target.charingProgressView = null;
  }
}
