/*
 * Attaches CpuCoolingTransitions to its layout: each required view is found by id and class and
 * stored in the matching field, and unbind releases them.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.CpuCoolingView;

public class CpuCoolingTransitions_ViewBinding implements Unbinder {
  private CpuCoolingTransitions target;

  public CpuCoolingTransitions_ViewBinding(CpuCoolingTransitions target, View source) {
    this.target = target;

    target.cpuCoolView = Utils.findRequiredViewAsType(source, R.id.cpu_cooling_view, "field 'cpuCoolView'", CpuCoolingView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    CpuCoolingTransitions target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are what the null checks in setCoolDownFinished, the runnable and the
    // native-ad callback use to stop touching views.
    target.cpuCoolView = null;
    target.mTvSize = null;
    target.mTvUnit = null;
    target.mTvState = null;
    target.templateView = null;
  }
}
