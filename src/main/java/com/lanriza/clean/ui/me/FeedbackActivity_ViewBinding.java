/*
 * Wires four views of a FeedbackActivity layout into the activity's fields and clears them again.
 * The two-argument constructor looks up each id in the given root view and casts it to the
 * expected widget type. The one-argument form uses the activity window's decor view as that root.
 * unbind nulls the target reference before clearing the fields, so it works once per binding and a
 * second call throws.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or has another widget
    // type, so all four ids must exist in the layout that is passed in.
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.editTextView, "field 'editTextView'", EditText.class);
    target.editTextTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.editTextTextEmailAddress, "field 'editTextTextEmailAddress'", EditText.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submitView, "field 'submitView'", Button.class);
    target.limitView = Utils.findRequiredViewAsType(source, R.id.limitView, "field 'limitView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextView = null;
    target.editTextTextEmailAddress = null;
    target.submitView = null;
    target.limitView = null;
  }
}
