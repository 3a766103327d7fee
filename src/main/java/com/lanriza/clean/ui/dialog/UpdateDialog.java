/*
 * Shows a full-screen dialog built from the dialog_update layout that fills two text views from an
 * UpdateInfo's title and update notes. The ok view runs AppUtil.gotoGooglePlayMarket. Data must be
 * set before show(), because show() reads getData() for both views before handing over to the base
 * class.
 */
package com.lanriza.clean.ui.dialog;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.bean.item.UpdateInfo;
import com.lanriza.kit.dialog.FullScreenDialog;
import com.lanriza.kit.utils.AppUtil;

public class UpdateDialog extends FullScreenDialog<TextView, UpdateInfo> {
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.contentView)
    TextView contentView;

    public UpdateDialog(Activity activity) {
        super(activity, R.layout.dialog_update);
        setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.gotoGooglePlayMarket(getContext());
            }
        });
        // Lets long update notes scroll inside contentView without the dialog growing.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void show() {
        titleView.setText(getData().getTitle());
        contentView.setText(getData().getUpdateContent());
        super.show();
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
