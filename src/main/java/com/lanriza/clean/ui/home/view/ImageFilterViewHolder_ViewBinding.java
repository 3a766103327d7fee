/*
 * Assigns the date text, the select-all check and the nested RecyclerView to ImageFilterViewHolder
 * by id. unbind nulls all three, and the stored target is cleared first so that a repeated unbind
 * throws.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ImageFilterViewHolder_ViewBinding implements Unbinder {
  private ImageFilterViewHolder target;

  @UiThread
  public ImageFilterViewHolder_ViewBinding(ImageFilterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the layout lacks the id or the
    // view has another type.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv, "field 'date'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.check = null;
    target.recyclerView = null;
  }
}
