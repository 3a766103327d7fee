/*
 * Connects NotificationTransitions to its layout. The constructor finds four views in source by id
 * and stores them in the target's fields, and unbind() drops those references and the target.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class NotificationTransitions_ViewBinding implements Unbinder {
  private NotificationTransitions target;

  public NotificationTransitions_ViewBinding(NotificationTransitions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.little = Utils.findRequiredViewAsType(source, R.id.little, "field 'little'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.goon = Utils.findRequiredViewAsType(source, R.id.gogon, "field 'goon'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationTransitions target = this.target;
    // A second unbind() throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.little = null;
    target.textView = null;
    target.goon = null;
  }
}
