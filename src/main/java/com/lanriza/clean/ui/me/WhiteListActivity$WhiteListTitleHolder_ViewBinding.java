/*
 * Binds the title, count and check views of a WhiteListActivity.WhiteListTitleHolder from its
 * header row, and nulls them on unbind. Each lookup by id throws at construction if the header
 * layout lacks the view or has it with another class.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WhiteListActivity$WhiteListTitleHolder_ViewBinding implements Unbinder {
  private WhiteListActivity.WhiteListTitleHolder target;

  public WhiteListActivity$WhiteListTitleHolder_ViewBinding(
      WhiteListActivity.WhiteListTitleHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhiteListActivity.WhiteListTitleHolder target = this.target;
    // Unbinding twice throws here rather than silently nulling fields of a holder that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.countView = null;
    target.checkView = null;
  }
}
