/*
 * Wires one notification-app row: the constructor resolves three ids under the row's root and
 * stores the views in the holder, and unbind nulls them and marks this binder spent.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

/**
 * Binds the row views of listitem_notification_app; lookups throw if an id is missing or has
 * another view type.
 */
public class NotificationAppViewHolder_ViewBinding implements Unbinder {
  private NotificationAppViewHolder target;

  @UiThread
  public NotificationAppViewHolder_ViewBinding(NotificationAppViewHolder target, View source) {
    this.target = target;

    // The toggle field is a Switch, so the layout element with id checkBox must be a Switch or a
    // subclass for the cast check to pass.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", Switch.class);
    // Field names differ from the ids here: imageView comes from iconView, and textView, below,
    // comes from nameView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.imageView = null;
    target.textView = null;
  }
}
