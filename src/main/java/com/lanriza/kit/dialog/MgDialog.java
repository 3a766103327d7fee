/*
 * Confirmation dialog built on FullScreenDialog with the dialog_mg layout, whose ok and cancel ids
 * are given below; both buttons dismiss the dialog after their listener runs.
 */
package com.lanriza.kit.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lanriza.clean.R;

/**
 * A confirmation with a title, a message, an ok button in the given colour and a cancel button.
 */
public class MgDialog extends FullScreenDialog<TextView, Object> {

    public MgDialog(Activity activity, @StringRes int title, @StringRes int message, @StringRes int ok,
                    @StringRes int cancel, @ColorRes int okColor) {
        super(activity, R.layout.dialog_mg);
        ((TextView) findViewById(R.id.titleView)).setText(title);
        ((TextView) findViewById(R.id.messageView)).setText(message);
        // The superclass constructor has already found okView and cancelView from the ids below,
        // so they can be set here; the colour resource is resolved against the activity.
        okView.setText(ok);
        okView.setTextColor(ContextCompat.getColor(activity, okColor));
        ((TextView) cancelView).setText(cancel);
    }

    @Override
    protected int getOkViewId() {
        return R.id.okView;
    }

    @Override
    protected int getCancelViewId() {
        return R.id.cancelView;
    }
}
