/*
 * Assigns AboutActivity's annotated view fields from its layout and clears them on unbind. Text
 * fields are looked up by id and cast to TextView. budView uses findRequiredView without a cast,
 * because its field is a plain View. A missing view fails with the quoted field name. unbind works
 * once: it nulls the target and each field, and a second call throws IllegalStateException.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.versionView = Utils.findRequiredViewAsType(source, R.id.versionView, "field 'versionView'", TextView.class);
    target.privacyPolicyView = Utils.findRequiredViewAsType(source, R.id.privacyPolicyView, "field 'privacyPolicyView'", TextView.class);
    target.termsOfServiceView = Utils.findRequiredViewAsType(source, R.id.termsOfServiceView, "field 'termsOfServiceView'", TextView.class);
    target.checkUpateView = Utils.findRequiredViewAsType(source, R.id.checkUpateView, "field 'checkUpateView'", TextView.class);
    target.budView = Utils.findRequiredView(source, R.id.budView, "field 'budView'");
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;
    target.privacyPolicyView = null;
    target.termsOfServiceView = null;
    target.checkUpateView = null;
    target.budView = null;
  }
}
