/*
 * Connects PhoneAccelerateActivity's view fields to the views in its layout and disconnects them
 * again. Construction looks up each id under a root view and assigns it to the matching field,
 * failing if a view is absent or of another type. unbind clears the same fields and may run only
 * once.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class PhoneAccelerateActivity_ViewBinding implements Unbinder {
  private PhoneAccelerateActivity target;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content can be found.
   */
  public PhoneAccelerateActivity_ViewBinding(PhoneAccelerateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAccelerateActivity_ViewBinding(PhoneAccelerateActivity target, View source) {
    this.target = target;

    target.mTvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'mTvRam'", TextView.class);
    target.mTvPersent = Utils.findRequiredViewAsType(source, R.id.tv_persent, "field 'mTvPersent'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mBtnSpeedUp = Utils.findRequiredViewAsType(source, R.id.btn_speed_up, "field 'mBtnSpeedUp'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneAccelerateActivity target = this.target;
    // A second unbind finds target already null and throws, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTvRam = null;
    target.mTvPersent = null;
    target.mTvTotalCount = null;
    target.mIvSelect = null;
    target.mBtnSpeedUp = null;
    target.recyclerView = null;
  }
}
