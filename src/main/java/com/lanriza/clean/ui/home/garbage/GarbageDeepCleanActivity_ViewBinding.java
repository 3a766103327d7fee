/*
 * Binds the views of a GarbageDeepCleanActivity to its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * finds each required view by id in the given source and casts it to the field's type. unbind then
 * nulls the same fields and can succeed only once per binding.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.GarbageDeepScanTodoList;

public class GarbageDeepCleanActivity_ViewBinding implements Unbinder {
  private GarbageDeepCleanActivity target;

  public GarbageDeepCleanActivity_ViewBinding(GarbageDeepCleanActivity target) {
    // Each lookup below is required, so the activity's views must already be in the window when
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public GarbageDeepCleanActivity_ViewBinding(GarbageDeepCleanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.garbageScanTodoList = Utils.findRequiredViewAsType(source, R.id.garbageScanTodoList, "field 'garbageScanTodoList'", GarbageDeepScanTodoList.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
    target.tabAiView = Utils.findRequiredViewAsType(source, R.id.tabAiView, "field 'tabAiView'", TextView.class);
    target.tabMoreView = Utils.findRequiredViewAsType(source, R.id.tabMoreView, "field 'tabMoreView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
    target.floatTextView = Utils.findRequiredViewAsType(source, R.id.floatTextView, "field 'floatTextView'", TextView.class);
    target.totalGarbageView = Utils.findRequiredViewAsType(source, R.id.totalGarbageView, "field 'totalGarbageView'", TextView.class);
    target.unitView = Utils.findRequiredViewAsType(source, R.id.unitView, "field 'unitView'", TextView.class);
    target.btnOperator = Utils.findRequiredViewAsType(source, R.id.btnOperator, "field 'btnOperator'", TextView.class);
  }

  @Override
  public void unbind() {
    GarbageDeepCleanActivity target = this.target;
    // A second call throws, because the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garbageScanTodoList = null;
    target.mViewStub = null;
    target.tabAiView = null;
    target.tabMoreView = null;
    target.contentView = null;
    target.floatTextView = null;
    target.totalGarbageView = null;
    target.unitView = null;
    target.btnOperator = null;
  }
}
