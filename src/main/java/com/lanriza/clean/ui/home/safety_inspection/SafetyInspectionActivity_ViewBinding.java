/*
 * Binds the three view fields of SafetyInspectionActivity to views found under a root view, and
 * clears them on unbind.
 */
package com.lanriza.clean.ui.home.safety_inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;
import com.lanriza.kit.widget.VRecyclerView;

public class SafetyInspectionActivity_ViewBinding implements Unbinder {
  private SafetyInspectionActivity target;

  public SafetyInspectionActivity_ViewBinding(SafetyInspectionActivity target) {
    // With no root given, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyInspectionActivity_ViewBinding(SafetyInspectionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the field name is put in the
    // message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", VRecyclerView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    SafetyInspectionActivity target = this.target;
    // unbind can run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvSize = null;
    target.templateView = null;
  }
}
