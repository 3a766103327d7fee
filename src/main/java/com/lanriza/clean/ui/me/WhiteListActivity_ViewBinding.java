/*
 * Fills WhiteListActivity's five bound view fields from a root view and nulls them on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Otherwise the required lookups throw. Each lookup fails if the id is
 * absent, and the typed ones also fail on a view of another class.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WhiteListActivity_ViewBinding implements Unbinder {
  private WhiteListActivity target;

  public WhiteListActivity_ViewBinding(WhiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhiteListActivity_ViewBinding(WhiteListActivity target, View source) {
    this.target = target;

    // emptyView and selectAllLayout are declared as plain View, so they are looked up without a
    // class check.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.selectAllLayout = Utils.findRequiredView(source, R.id.selectAllLayout, "field 'selectAllLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectAllView = Utils.findRequiredViewAsType(source, R.id.selectAllView, "field 'selectAllView'", TextView.class);
    target.removeSelectView = Utils.findRequiredViewAsType(source, R.id.removeSelectView, "field 'removeSelectView'", Button.class);
  }

  @Override
  public void unbind() {
    WhiteListActivity target = this.target;
    // Throws if bindings were already cleared, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.selectAllLayout = null;
    target.recyclerView = null;
    target.selectAllView = null;
    target.removeSelectView = null;
  }
}
