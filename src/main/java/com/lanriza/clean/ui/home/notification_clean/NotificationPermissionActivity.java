/*
 * Asks the user to grant notification access and sends them to the system setting for it. When the
 * activity restarts after the user returns, it checks access again. If access is granted, it ends
 * the transition, opens the recent-notification screen and finishes itself.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.NotificationTransitions;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class NotificationPermissionActivity extends ToolBarActivity {

    @Override
    public void initData() {
        setTitle(R.string.key_290);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationPermissionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the notification access setting, passing 100 to the helper.
     */
    @OnClick(R.id.btnSetup)
    public void onSetupClicked(View view) {
        DeviceUtil.startNotificationAccessSetting(this, 100);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notification_permission;
    }

    @Override
    public BaseTransitions bindTransitions() {
        return new NotificationTransitions();
    }

    /**
     * Runs on return from the settings screen. Without access the prompt stays. With access,
     * finish keeps this screen out of the back stack.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (DeviceUtil.isNotificationListenerEnable(BaseApplication.getInstance())){
            endTransitions();
            RecentlyNotificationActivity.start(NotificationPermissionActivity.this);
            finish();
        }
    }
}
