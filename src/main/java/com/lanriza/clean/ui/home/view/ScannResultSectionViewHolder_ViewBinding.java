/*
 * Looks up the single title view of a Wi-Fi section header when constructed, failing if it is
 * absent, and clears it again in `unbind`.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class ScannResultSectionViewHolder_ViewBinding implements Unbinder {
  private ScannResultSectionViewHolder target;

  public ScannResultSectionViewHolder_ViewBinding(ScannResultSectionViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScannResultSectionViewHolder target = this.target;
    // A repeated unbind throws, because `target` is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
