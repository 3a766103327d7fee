/*
 * Binds the title, size, list and two buttons of the garbage detail dialog into its fields, and
 * unbind drops every reference again. The one-argument constructor searches the dialog window's
 * decor view, so the dialog's content must already be set.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class GarbageDetailDialog_ViewBinding implements Unbinder {
  private GarbageDetailDialog target;

  @UiThread
  public GarbageDetailDialog_ViewBinding(GarbageDetailDialog target) {
    // The dialog's window supplies the root, and ids are found anywhere beneath its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageDetailDialog_ViewBinding(GarbageDetailDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.sizeView, "field 'sizeView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnWhiteList = Utils.findRequiredViewAsType(source, R.id.btnWhiteList, "field 'btnWhiteList'", Button.class);
    // The field btnUndo is looked up under the id undoView, so renaming either side means keeping
    // the other in step.
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.undoView, "field 'btnUndo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.titleView = null;
    target.sizeView = null;
    target.recyclerView = null;
    target.btnWhiteList = null;
    target.btnUndo = null;
  }
}
