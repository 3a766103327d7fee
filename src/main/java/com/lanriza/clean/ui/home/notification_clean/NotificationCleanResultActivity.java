/*
 * Plain result screen that shows its title and layout, with no data of its own.
 */
package com.lanriza.clean.ui.home.notification_clean;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class NotificationCleanResultActivity extends ToolBarActivity {
    @Override
    public void initData() {
        setTitle(R.string.key_290);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_notification_clean_result;
    }
}
