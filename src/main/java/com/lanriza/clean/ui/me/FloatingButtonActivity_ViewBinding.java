/*
 * Binds the five views that FloatingButtonActivity uses, the two icons, the two state labels and
 * the enable button, by looking each id up in a root view. That root is either the view passed in
 * or the activity window's decor view. unbind clears the same five fields and may run only once,
 * because it drops the target first and throws if the target is already null.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class FloatingButtonActivity_ViewBinding implements Unbinder {
  private FloatingButtonActivity target;

  public FloatingButtonActivity_ViewBinding(FloatingButtonActivity target) {
    // getWindow().getDecorView() needs the activity's content to be set already, or the lookups
    // below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public FloatingButtonActivity_ViewBinding(FloatingButtonActivity target, View source) {
    this.target = target;

    target.popWindowIconView = Utils.findRequiredViewAsType(source, R.id.popWindowIconView, "field 'popWindowIconView'", ImageView.class);
    target.usageDataAccessIconView = Utils.findRequiredViewAsType(source, R.id.usageDataAccessIconView, "field 'usageDataAccessIconView'", ImageView.class);
    target.popWindowStateView = Utils.findRequiredViewAsType(source, R.id.popWindowStateView, "field 'popWindowStateView'", TextView.class);
    target.usageDataAccessStateView = Utils.findRequiredViewAsType(source, R.id.usageDataAccessStateView, "field 'usageDataAccessStateView'", TextView.class);
    target.enableBtn = Utils.findRequiredViewAsType(source, R.id.enableBtn, "field 'enableBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FloatingButtonActivity target = this.target;
    // Any later unbind sees null here and fails at once instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popWindowIconView = null;
    target.usageDataAccessIconView = null;
    target.popWindowStateView = null;
    target.usageDataAccessStateView = null;
    target.enableBtn = null;
  }
}
