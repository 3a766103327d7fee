package com.lanriza.clean.ui.home.notification_clean;

import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

/**
 * Notification clean screen, opened once notification access is granted. Nothing in the app
 * collects notifications yet, so it shows only its title and layout.
 */
public class RecentlyNotificationActivity extends ToolBarActivity {
    @Override
    public void initData() {
        setTitle(R.string.key_290);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecentlyNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recently_notification;
    }
}
