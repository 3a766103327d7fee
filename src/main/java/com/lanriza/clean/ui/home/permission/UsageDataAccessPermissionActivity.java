/*
 * Prompt screen that asks for usage-stats access before going on to another screen. start passes
 * that screen's class name as the "clasz" extra, and initView turns it into a Class. The button
 * opens the usage-access settings page. When the user returns, onRestart moves on to that class
 * and closes the prompt if access is now set. Tapping the root view closes the prompt.
 */
package com.lanriza.clean.ui.home.permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.utils.TextColor;

public class UsageDataAccessPermissionActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    /**
     * Stays null if the name cannot be resolved, and then the prompt never moves on.
     */
    private Class clasz;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String className = intent.getStringExtra("clasz");
        try {
            this.clasz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A failed lookup is only printed, and clasz stays null.
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        CharSequence charSequence = StringUtil
                .createMultiColorCharSequencePlaceholder(getResources(), R.string.key_155, android.R.color.darker_gray, new TextColor(R.string.key_324, R.color.colorPrimary));
        textView.setText(charSequence);
    }

    /**
     * 提供调用方法
     */
    public static void start(Context context, String className) {
        Intent intent = new Intent(context, UsageDataAccessPermissionActivity.class);
        intent.putExtra("clasz", className);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_usage_data_access_permession;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, for example after the
        // settings page.
        if (DeviceUtil.isStatAccessPermissionSet(BaseApplication.getInstance())) {
            if (clasz != null) {
                startActivity(new Intent(this, clasz));
                finish();
            }
        }
    }

    @OnClick({R.id.rootView, R.id.btnOperator})
    public void onClicked(View view) {
        if (view.getId() == R.id.rootView) {
            finish();
        } else if (view.getId() == R.id.btnOperator) {
            // 100 matches PermissionItemView.REQUEST_PERMISSION_CODE but is written as a literal.
            DeviceUtil.startStatAccessPage(this, 100);
        }
    }
}
