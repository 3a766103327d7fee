/*
 * Puts the RecyclerView with id list into the fragment's recyclerView field on construction and
 * clears it in unbind. The binding holds the fragment between those two calls.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the fragment's file list; a missing id or wrong view type throws at bind time.
 */
public class DataViewsFragment_ViewBinding implements Unbinder {
  private DataViewsFragment target;

  @UiThread
  public DataViewsFragment_ViewBinding(DataViewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the binding single-use: a later unbind finds target null
    // and throws IllegalStateException.
    this.target = null;

    target.recyclerView = null;
  }
}
