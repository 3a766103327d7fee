/*
 * Connects CleanTransitions to its layout. The constructor finds each bound view by id under the
 * given root and assigns it to the matching field; unbind nulls those fields and drops the target.
 * A missing view or one of the wrong class makes the lookup throw, with a message naming the
 * field.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;

public class CleanTransitions_ViewBinding implements Unbinder {
  private CleanTransitions target;

  public CleanTransitions_ViewBinding(CleanTransitions target, View source) {
    this.target = target;

    target.mIvCleaned = Utils.findRequiredViewAsType(source, R.id.iv_cleaned, "field 'mIvCleaned'", ImageView.class);
    target.mTvCleaned = Utils.findRequiredViewAsType(source, R.id.tv_cleaned, "field 'mTvCleaned'", TextView.class);
    target.mIvWindmill = Utils.findRequiredViewAsType(source, R.id.iv_windmill, "field 'mIvWindmill'", ImageView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvSizeUnit = Utils.findRequiredViewAsType(source, R.id.tv_size_unit, "field 'mTvSizeUnit'", TextView.class);
    target.mTvHoldOn = Utils.findRequiredViewAsType(source, R.id.tv_hold_on, "field 'mTvHoldOn'", TextView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    CleanTransitions target = this.target;
    // Clearing target first makes a second unbind throw, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCleaned = null;
    target.mTvCleaned = null;
    target.mIvWindmill = null;
    target.mTvSize = null;
    target.mTvSizeUnit = null;
    target.mTvHoldOn = null;
    // Nulling templateView is what lets the native-ad callback in CleanTransitions detect a
    // torn-down view.
    target.templateView = null;
  }
}
