/*
 * Binds the four views of an item row (name, suggestion, icon and size text) into
 * DataViewsOthersViewHolder by resource id, after the parent binding has bound its own. unbind
 * clears these fields first and then hands over to the parent. The stored target is nulled on the
 * first unbind, so a second call throws.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class DataViewsOthersViewHolder_ViewBinding extends ItemSelectedViewHolder_ViewBinding {
  private DataViewsOthersViewHolder target;

  @UiThread
  public DataViewsOthersViewHolder_ViewBinding(DataViewsOthersViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception quoting the field description if the layout lacks the id or
    // holds a different view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
  }

  @Override
  public void unbind() {
    DataViewsOthersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.suggest = null;
    target.icon = null;
    target.length = null;

    super.unbind();
  }
}
