/*
 * Connects HomeFragment's fields to views found in a source hierarchy. It wires eight clickable
 * views to the fragment's single onClick(View), each through a DebouncingOnClickListener. Each
 * clickable view is also kept in a field so unbind can remove its listener. unbind nulls those
 * references and the fragment's view fields, and it throws if called a second time.
 */
package com.lanriza.clean.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these eight fields holds one click-bound view, kept only so unbind can clear its
   * listener and release it.
   */
  private View view7f08007b;

  private View view7f080072;

  private View view7f08007e;

  private View view7f080276;

  private View view7f08008a;

  private View view7f08008b;

  private View view7f08007a;

  private View view7f08008d;

  /**
   * All lookups search source. Every listener forwards the clicked view to target.onClick, which
   * tells the eight apart by id.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here: listView comes from R.id.recyclerView and topRootView from
    // R.id.topView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", RecyclerView.class);
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", TemplateView.class);
    target.topRootView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topRootView'", ViewGroup.class);
    // rockView and earthView are plain View fields, so they are found without a type check.
    target.rockView = Utils.findRequiredView(source, R.id.rockView, "field 'rockView'");
    target.earthView = Utils.findRequiredView(source, R.id.earthView, "field 'earthView'");
    target.protectDaysView = Utils.findRequiredViewAsType(source, R.id.protectDaysView, "field 'protectDaysView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bootPermissionView, "method 'onClick'");
    view7f08007b = view;
    // DebouncingOnClickListener drops clicks that come too close together before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanNow, "method 'onClick'");
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataCollationView, "method 'onClick'");
    view7f08007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionMgrView, "method 'onClick'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteImageView, "method 'onClick'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteVideoView, "method 'onClick'");
    // favoriteVideoView is stored in view7f08008d and favoriteFileView in view7f08008b, not in
    // declaration order. unbind clears each one through the same field.
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteFileView, "method 'onClick'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteVoiceView, "method 'onClick'");
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Rejects a second unbind, which would otherwise call setOnClickListener on references already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.listView = null;
    // Clearing templateView here is why HomeFragment.showNativeAd looks the ad view up again when
    // a load finishes late.
    target.templateView = null;
    target.topRootView = null;
    target.rockView = null;
    target.earthView = null;
    target.protectDaysView = null;

    // Removing each listener drops the anonymous listener's hold on the fragment before the view
    // reference is released.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
