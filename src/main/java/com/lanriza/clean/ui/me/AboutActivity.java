/*
 * Shows the app version, opens the terms and privacy pages in WebViewActivity, and offers an
 * update check. initData sets the version text, wires three click listeners and asks the
 * application for update info. The observer enables the check button and, when info arrives, makes
 * budView visible. A tap on the check button reads the application's stored update info at that
 * moment and shows either UpdateDialog or a tip dialog.
 */
package com.lanriza.clean.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.WebViewActivity;
import com.lanriza.clean.ui.dialog.UpdateDialog;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.bean.item.UpdateInfo;
import com.lanriza.kit.dialog.TipDialog;
import com.lanriza.kit.utils.AppUtils;

public class AboutActivity extends ToolBarActivity {

    @BindView(R.id.versionView)
    TextView versionView;
    @BindView(R.id.privacyPolicyView)
    TextView privacyPolicyView;
    @BindView(R.id.termsOfServiceView)
    TextView termsOfServiceView;
    @BindView(R.id.checkUpateView)
    TextView checkUpateView;
    @BindView(R.id.budView)
    View budView;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        setTitle(R.string.key_465);
        // The version name is shown with a "V " prefix.
        versionView.setText(String.format("V %s", AppUtils.getAppVersionName(getApplicationContext(), getPackageName())));
        termsOfServiceView.setOnClickListener(v -> {
            // Both link listeners pass the page title under "key_title" and the page address under
            // "key_url", and build the intent from the application context.
            Intent intent = new Intent(BaseApplication.getInstance(), WebViewActivity.class);
            intent.putExtra("key_title", getString(R.string.key_570));
            intent.putExtra("key_url", "http://site.example/termis-of-service.html");
            startActivity(intent);
        });
        privacyPolicyView.setOnClickListener(v -> {
            Intent intent = new Intent(BaseApplication.getInstance(), WebViewActivity.class);
            intent.putExtra("key_title", getString(R.string.key_388));
            intent.putExtra("key_url", "http://site.example/privacy-policy.html");
            startActivity(intent);
        });
        checkUpateView.setOnClickListener(v -> {
            // The stored info is read at tap time rather than taken from the observer, so the
            // dialog reflects whatever the application holds then.
            if (BaseApplication.getInstance().getUpdateInfo() != null) {
                UpdateDialog updateDialog = new UpdateDialog(this);
                updateDialog.setData(BaseApplication.getInstance().getUpdateInfo());
                updateDialog.show();
            } else {
                onNothingUpdate();
            }

        });

        BaseApplication.getInstance().requestAppUpdate(this, new Observer<UpdateInfo>() {
            @Override
            public void onChanged(UpdateInfo updateInfo) {
                // Either result enables the button; only non-null info also reveals budView.
                if (updateInfo != null) {
                    checkUpateView.setEnabled(true);
                    budView.setVisibility(View.VISIBLE);
                } else {
                    checkUpateView.setEnabled(true);
                }


            }
        });
    }

    /**
     * Shown when the application holds no update info, using the key_467 message.
     */
    private void onNothingUpdate() {
        TipDialog tipDialog = new TipDialog(this, getString(R.string.key_467));
        tipDialog.show();
    }


}
