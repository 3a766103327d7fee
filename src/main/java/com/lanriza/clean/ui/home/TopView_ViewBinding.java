/*
 * Binding class that ButterKnife.bind(this, contentView) in TopView locates by its name. The
 * constructor finds each view by id in source and assigns it to TopView's package-visible fields.
 * A missing id or a view of the wrong type makes the lookup throw, and the quoted field name goes
 * into that error message. unbind nulls the same fields and can run only once.
 */
package com.lanriza.clean.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class TopView_ViewBinding implements Unbinder {
  private TopView target;

  /**
   * Every lookup here is required, so the layout given to TopView must contain all twelve ids.
   */
  public TopView_ViewBinding(TopView target, View source) {
    this.target = target;

    target.permissionMgrView = Utils.findRequiredView(source, R.id.permissionMgrView, "field 'permissionMgrView'");
    target.turbineView = Utils.findRequiredView(source, R.id.turbineView, "field 'turbineView'");
    target.arrowView = Utils.findRequiredView(source, R.id.arrowView, "field 'arrowView'");
    target.rippleView = Utils.findRequiredView(source, R.id.rippleView, "field 'rippleView'");
    target.tvStorageProgress = Utils.findRequiredViewAsType(source, R.id.tvStorageProgress, "field 'tvStorageProgress'", TextView.class);
    target.pbStorage = Utils.findRequiredViewAsType(source, R.id.pbStorage, "field 'pbStorage'", ProgressBar.class);
    target.tvMemoryProgress = Utils.findRequiredViewAsType(source, R.id.tvMemoryProgress, "field 'tvMemoryProgress'", TextView.class);
    target.pbMemory = Utils.findRequiredViewAsType(source, R.id.pbMemory, "field 'pbMemory'", ProgressBar.class);
    target.garbageResultView = Utils.findRequiredViewAsType(source, R.id.garbageResultView, "field 'garbageResultView'", TextView.class);
    target.garbageResultTypeView = Utils.findRequiredViewAsType(source, R.id.garbageResultTypeView, "field 'garbageResultTypeView'", TextView.class);
    target.garbageResultUnitView = Utils.findRequiredViewAsType(source, R.id.garbageResultUnitView, "field 'garbageResultUnitView'", TextView.class);
    target.btnScanNow = Utils.findRequiredViewAsType(source, R.id.btnScanNow, "field 'btnScanNow'", Button.class);
  }

  @Override
  public void unbind() {
    TopView target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionMgrView = null;
    target.turbineView = null;
    target.arrowView = null;
    target.rippleView = null;
    target.tvStorageProgress = null;
    target.pbStorage = null;
    target.tvMemoryProgress = null;
    target.pbMemory = null;
    target.garbageResultView = null;
    target.garbageResultTypeView = null;
    target.garbageResultUnitView = null;
    target.btnScanNow = null;
  }
}
