package com.lanriza.kit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.lanriza.clean.R;

/**
 * A dialog whose window fills the screen, showing the given layout; a subclass's views are bound
 * (ButterKnife) when this constructor returns. The ok view (of type V) and the cancel view are
 * named by {@link #getOkViewId()} / {@link #getCancelViewId()} (0: none); both dismiss the dialog
 * after running their listener.
 *
 * @param <D> the data shown, see {@link #setData(Object)}
 */
public abstract class FullScreenDialog<V extends View, D> extends Dialog {
    protected V okView;
    protected View cancelView;
    private D data;
    private View.OnClickListener okClickListener;
    private View.OnClickListener cancelClickListener;

    public FullScreenDialog(Activity activity, @LayoutRes int layoutResID) {
        super(activity, R.style.KitFullScreenDialog);
        setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ButterKnife.bind(this);
        if (getOkViewId() != 0) {
            okView = findViewById(getOkViewId());
            okView.setOnClickListener(this::onOkClick);
        }
        if (getCancelViewId() != 0) {
            cancelView = findViewById(getCancelViewId());
            cancelView.setOnClickListener(this::onCancelClick);
        }
    }

    @IdRes
    protected abstract int getOkViewId();

    @IdRes
    protected abstract int getCancelViewId();

    protected void onOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onClick(view);
        }
        dismiss();
    }

    protected void onCancelClick(View view) {
        if (cancelClickListener != null) {
            cancelClickListener.onClick(view);
        }
        dismiss();
    }

    public void setOkClickListener(View.OnClickListener listener) {
        this.okClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
