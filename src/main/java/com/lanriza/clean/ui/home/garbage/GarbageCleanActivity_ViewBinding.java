/*
 * Wires GarbageCleanActivity's view fields. The constructor looks up each required view by id
 * under the source view (by default the window's decor view) and assigns it to the matching field;
 * unbind later clears them. Utils.findRequiredViewAsType fails with the field name in its message
 * when a view is missing or of the wrong type, so the layout must contain all seven ids.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.GarbageGeneralScanTodoList;

public class GarbageCleanActivity_ViewBinding implements Unbinder {
    private GarbageCleanActivity target;

    @UiThread
    public GarbageCleanActivity_ViewBinding(GarbageCleanActivity target) {
        // The one-argument form searches the whole window, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarbageCleanActivity_ViewBinding(GarbageCleanActivity target, View source) {
        this.target = target;

        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
        target.mGarbageScanTodoList = Utils.findRequiredViewAsType(source, R.id.garbageScanTodoList, "field 'mGarbageScanTodoList'", GarbageGeneralScanTodoList.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
        target.floatTextView = Utils.findRequiredViewAsType(source, R.id.floatTextView, "field 'floatTextView'", TextView.class);
        target.totalGarbageView = Utils.findRequiredViewAsType(source, R.id.totalGarbageView, "field 'totalGarbageView'", TextView.class);
        target.unitView = Utils.findRequiredViewAsType(source, R.id.unitView, "field 'unitView'", TextView.class);
        target.btnOperator = Utils.findRequiredViewAsType(source, R.id.btnOperator, "field 'btnOperator'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GarbageCleanActivity target = this.target;
        // A second unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once binding ends.
        target.mViewStub = null;
        target.mGarbageScanTodoList = null;
        target.contentView = null;
        target.floatTextView = null;
        target.totalGarbageView = null;
        target.unitView = null;
        target.btnOperator = null;
    }
}
