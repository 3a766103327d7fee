/*
 * Looks up CpuCoolingActivity's temperature, total, button and grid views by id inside a root
 * view, assigns them to its fields, and sets them back to null in unbind. The one-argument
 * constructor uses the window's decor view, so it must run after the layout is set. A missing view
 * or a view of the wrong type throws during construction. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.lanriza.clean.ui.home.cpu_cooling;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.GridRecyclerView;

public class CpuCoolingActivity_ViewBinding implements Unbinder {
  private CpuCoolingActivity target;

  @UiThread
  public CpuCoolingActivity_ViewBinding(CpuCoolingActivity target) {
    // The decor view is used as the root so that every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpuCoolingActivity_ViewBinding(CpuCoolingActivity target, View source) {
    this.target = target;

    target.tempView = Utils.findRequiredViewAsType(source, R.id.tempView, "field 'tempView'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.totalView, "field 'totalView'", TextView.class);
    target.btnOperator = Utils.findRequiredViewAsType(source, R.id.btnOperator, "field 'btnOperator'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuCoolingActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempView = null;
    target.totalView = null;
    target.btnOperator = null;
    target.recyclerView = null;
  }
}
