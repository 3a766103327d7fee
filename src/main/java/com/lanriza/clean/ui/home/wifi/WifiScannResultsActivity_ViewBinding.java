/*
 * Assigns WifiScannResultsActivity's annotated view fields from its layout and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * looks up each id and casts the view, and it fails with the quoted field name when the view is
 * missing or has another type. unbind drops the activity reference and nulls each bound field; a
 * second call throws IllegalStateException.
 */
package com.lanriza.clean.ui.home.wifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;

public class WifiScannResultsActivity_ViewBinding implements Unbinder {
  private WifiScannResultsActivity target;

  public WifiScannResultsActivity_ViewBinding(WifiScannResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiScannResultsActivity_ViewBinding(WifiScannResultsActivity target, View source) {
    this.target = target;

    target.noConnect = Utils.findRequiredViewAsType(source, R.id.no_connect, "field 'noConnect'", LinearLayout.class);
    target.connect = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connect'", LinearLayout.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiScannResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noConnect = null;
    target.connect = null;
    target.find = null;
    target.ssid = null;
    target.recyclerView = null;
  }
}
