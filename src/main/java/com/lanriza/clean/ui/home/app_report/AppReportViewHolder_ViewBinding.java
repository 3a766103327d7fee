/*
 * Copies the five views of an app report row into the holder's fields when constructed, and sets
 * them back to null in unbind. Each lookup throws if the id is missing or the view has another
 * type. The binding keeps the holder until unbind runs.
 */
package com.lanriza.clean.ui.home.app_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class AppReportViewHolder_ViewBinding implements Unbinder {
  private AppReportViewHolder target;

  @UiThread
  public AppReportViewHolder_ViewBinding(AppReportViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    // Field names do not follow the ids here: mTvTime is bound to tv_sub_title and textView to
    // nameView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvTime'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppReportViewHolder target = this.target;
    // Unbind is one-shot; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no views from the row, and touching these fields gives a
    // NullPointerException.
    target.iconView = null;
    target.mTvNumber = null;
    target.mTvSize = null;
    target.mTvTime = null;
    target.textView = null;
  }
}
