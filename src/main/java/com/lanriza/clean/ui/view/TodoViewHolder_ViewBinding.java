package com.lanriza.clean.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class TodoViewHolder_ViewBinding implements Unbinder {
  private TodoViewHolder target;

  public TodoViewHolder_ViewBinding(TodoViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitleView, "field 'subTitleView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // chooseView is looked up as a plain View with no type cast, which matches its View field.
    target.chooseView = Utils.findRequiredView(source, R.id.chooseView, "field 'chooseView'");
  }

  @Override
  public void unbind() {
    TodoViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.subTitleView = null;
    target.progressBar = null;
    target.chooseView = null;
  }
}
