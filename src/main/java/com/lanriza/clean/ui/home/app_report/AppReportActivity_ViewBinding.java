/*
 * Looks up AppReportActivity's four views by id inside a root view and assigns them to the
 * activity's fields, and unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as the root, so it only works after the activity's layout is in place.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.app_report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.VRecyclerView;

public class AppReportActivity_ViewBinding implements Unbinder {
  private AppReportActivity target;

  @UiThread
  public AppReportActivity_ViewBinding(AppReportActivity target) {
    // The decor view holds the whole content layout, so every bound id can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppReportActivity_ViewBinding(AppReportActivity target, View source) {
    this.target = target;

    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'mTvTotalSize'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", VRecyclerView.class);
    target.mBtnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'mBtnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppReportActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalSize = null;
    target.mTvUnit = null;
    target.mRecyclerView = null;
    target.mBtnBottom = null;
  }
}
