/*
 * Binds the activity's recyclerView and noColl fields to the views with ids list and no_coll,
 * found in a given root view. unbind sets both fields back to null.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataCollationViewActivity_ViewBinding implements Unbinder {
  private DataCollationViewActivity target;

  @UiThread
  public DataCollationViewActivity_ViewBinding(DataCollationViewActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCollationViewActivity_ViewBinding(DataCollationViewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.noColl = Utils.findRequiredViewAsType(source, R.id.no_coll, "field 'noColl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCollationViewActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noColl = null;
  }
}
