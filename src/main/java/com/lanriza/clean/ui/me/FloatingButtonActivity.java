/*
 * Screen that shows the state of two permissions, a usage-access check and an overlay check, both
 * read through DeviceUtil, and sends the user to the page that grants each one. onResume reads
 * both states, caches them in two flags, and sets each row's icon, label and colour to match.
 * Tapping a row's state text opens that permission's page directly. The enable button uses the
 * cached flags to open the first missing permission, and it is hidden once both are granted.
 */
package com.lanriza.clean.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.ToolBarActivity;

public class FloatingButtonActivity extends ToolBarActivity {


    @BindView(R.id.popWindowIconView)
    ImageView popWindowIconView;
    @BindView(R.id.usageDataAccessIconView)
    ImageView usageDataAccessIconView;
    @BindView(R.id.popWindowStateView)
    TextView popWindowStateView;
    @BindView(R.id.usageDataAccessStateView)
    TextView usageDataAccessStateView;

    @BindView(R.id.enableBtn)
    Button enableBtn;

    /**
     * Both flags hold the result of the latest onResume check, and enableBtn's listener reads them
     * instead of asking DeviceUtil again.
     */
    private boolean usageDataAccessOpen;
    private boolean popWindowOpen;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_floating_button;
    }

    @Override
    public void initData() {
        popWindowStateView.setOnClickListener(v -> goCanDrawOverlays());
        usageDataAccessStateView.setOnClickListener(v -> goAccess());
        // Handles one missing permission per tap, usage access first. With both missing, the first
        // tap opens only the usage-access page. The overlay page opens on a later tap, after
        // onResume has updated the flags. With both granted the button is gone, so neither branch
        // can run.
        enableBtn.setOnClickListener(v -> {
            if (!usageDataAccessOpen) {
                goAccess();
            } else if (!popWindowOpen) {
                goCanDrawOverlays();
            }
        });
    }

    private void goAccess() {
        // The two pages are opened with different request codes, 100 here and 0 for the overlay
        // page.
        DeviceUtil.startStatAccessPage(this,100);
    }

    private void goCanDrawOverlays() {
        DeviceUtil.startCanDrawOverlays(this,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the rows change as soon as the user returns from a
        // settings page opened by goAccess or goCanDrawOverlays.
        usageDataAccessOpen = DeviceUtil.isStatAccessPermissionSet(getApplicationContext());
        if (usageDataAccessOpen) {
            usageDataAccessIconView.setImageResource(R.drawable.keepapp_ic_authority_3b);
            usageDataAccessStateView.setText(R.string.key_443);
            usageDataAccessStateView.setTextColor(getResources().getColor(R.color.accelarate_detail_high_start));
        } else {
            usageDataAccessIconView.setImageResource(R.drawable.keepapp_ic_authority_3a);
            usageDataAccessStateView.setText(R.string.key_444);
            usageDataAccessStateView.setTextColor(getResources().getColor(R.color.gnt_gray));
        }
        popWindowOpen = DeviceUtil.isCanDrawOverlaysEnable(getApplicationContext());
        if (popWindowOpen) {
            popWindowIconView.setImageResource(R.drawable.keepapp_ic_hoverball_02);
            popWindowStateView.setText(R.string.key_443);
            popWindowStateView.setTextColor(getResources().getColor(R.color.accelarate_detail_high_start));
        } else {
            popWindowIconView.setImageResource(R.drawable.keepapp_ic_hoverball_01);
            popWindowStateView.setText(R.string.key_444);
            popWindowStateView.setTextColor(getResources().getColor(R.color.gnt_gray));
        }
        // The button stays visible while either permission is missing, matching the two branches
        // of its click listener.
        if (usageDataAccessOpen && popWindowOpen) {
            enableBtn.setVisibility(View.GONE);
        } else {
            enableBtn.setVisibility(View.VISIBLE);
        }
    }
}
