/*
 * Fills the seven @BindView fields of PowerSavingActivity and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must be set first. Each
 * lookup casts to the field's type and throws with the field's name if the id is missing or
 * mistyped. viewStubOptimization is bound as the ViewStub itself, so the stub must still be
 * uninflated when binding happens.
 */
package com.lanriza.clean.ui.home.power;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.GridRecyclerView;

public class PowerSavingActivity_ViewBinding implements Unbinder {
  private PowerSavingActivity target;

  @UiThread
  public PowerSavingActivity_ViewBinding(PowerSavingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerSavingActivity_ViewBinding(PowerSavingActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.powerView = Utils.findRequiredViewAsType(source, R.id.powerView, "field 'powerView'", TextView.class);
    target.floatTextView = Utils.findRequiredViewAsType(source, R.id.floatTextView, "field 'floatTextView'", TextView.class);
    target.btnOperator = Utils.findRequiredViewAsType(source, R.id.btnOperator, "field 'btnOperator'", Button.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GridRecyclerView.class);
    target.viewStubOptimization = Utils.findRequiredViewAsType(source, R.id.viewStubOptimization, "field 'viewStubOptimization'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerSavingActivity target = this.target;
    // Once target is null, a repeat unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views, including the stub.
    target.rootView = null;
    target.powerView = null;
    target.floatTextView = null;
    target.btnOperator = null;
    target.countView = null;
    target.recyclerView = null;
    target.viewStubOptimization = null;
  }
}
