/*
 * One-button message dialog on the dialog_tip layout; the ok view runs its listener and then
 * dismisses the dialog.
 */
package com.lanriza.kit.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.lanriza.clean.R;

/**
 * Shows a message with one button that closes it.
 */
public class TipDialog extends FullScreenDialog<TextView, String> {

    public TipDialog(Activity activity, String message) {
        super(activity, R.layout.dialog_tip);
        ((TextView) findViewById(R.id.messageView)).setText(message);
    }

    @Override
    protected int getOkViewId() {
        return R.id.okView;
    }

    @Override
    protected int getCancelViewId() {
        // 0 means no cancel view is looked up, so cancelView stays null.
        return 0;
    }
}
