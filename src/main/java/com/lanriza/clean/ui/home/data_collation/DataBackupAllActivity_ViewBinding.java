/*
 * Binds the activity's recyclerView and linearLayout fields to the views with ids list and linear,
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

public class DataBackupAllActivity_ViewBinding implements Unbinder {
  private DataBackupAllActivity target;

  @UiThread
  public DataBackupAllActivity_ViewBinding(DataBackupAllActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBackupAllActivity_ViewBinding(DataBackupAllActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBackupAllActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of writing null
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
  }
}
