/*
 * Fills the five @BindView fields of PowerOptimizationView from the inflated panel and nulls them
 * on unbind. circleView and optimizationRoot are plain View fields, so they use findRequiredView
 * with no type cast; the other three are cast to TextView or TemplateView. Any missing id throws
 * with the field's name, so the inflated layout must contain all five.
 */
package com.lanriza.clean.ui.home.power;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;

public class PowerOptimizationView_ViewBinding implements Unbinder {
  private PowerOptimizationView target;

  @UiThread
  public PowerOptimizationView_ViewBinding(PowerOptimizationView target, View source) {
    this.target = target;

    target.circleView = Utils.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.optimizationRoot = Utils.findRequiredView(source, R.id.optimizationRoot, "field 'optimizationRoot'");
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'tipView'", TextView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerOptimizationView target = this.target;
    // A repeat unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.optimizationRoot = null;
    target.tipView = null;
    target.templateView = null;
    target.mTvCount = null;
  }
}
