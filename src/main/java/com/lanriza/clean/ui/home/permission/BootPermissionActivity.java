/*
 * Screen that shows a fixed permission layout under the toolbar base class; start opens it, and
 * the two overrides give it its title and layout.
 */
package com.lanriza.clean.ui.home.permission;

import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class BootPermissionActivity extends ToolBarActivity {

    @Override
    public void initData() {
        setTitle(R.string.key_446);
    }

    /**
     * 提供调用方法
     */
    public static void start(Context context) {
        // No new-task flag is added, so the context passed in should be an Activity.
        Intent intent = new Intent(context, BootPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_boot_permission;
    }

}
