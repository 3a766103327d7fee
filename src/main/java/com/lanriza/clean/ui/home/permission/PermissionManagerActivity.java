/*
 * Permission management screen that lists sections, each a bold header followed by one card for
 * each permission group. initData loads the section data once from ItemFactory. onResume then
 * clears the content container and rebuilds every header and card, so rows read granted state
 * again each time the user returns, for example from a settings page a row opened.
 */
package com.lanriza.clean.ui.home.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.PermissionGroupData;
import com.lanriza.clean.entity.PermissionListData;
import com.lanriza.clean.entity.item.ItemFactory;
import com.lanriza.kit.base.ToolBarActivity;

import java.util.List;

public class PermissionManagerActivity extends ToolBarActivity {

    @BindView(R.id.contentView)
    LinearLayout contentView;
    /**
     * Loaded once and reused on every rebuild; only the views are made again.
     */
    private List<PermissionListData> permissionListDataList;

    @Override
    public void initData() {
        setTitle(R.string.key_319);
        permissionListDataList = ItemFactory.createPermissionListData(getApplicationContext());
    }

    private void updatePermissionData() {
        // Clearing first stops rebuilds from adding duplicates, because
        // PermissionGroupView.setData only appends.
        contentView.removeAllViews();
        for (PermissionListData permissionListData : permissionListDataList) {
            TextView titleView = new TextView(this);
            titleView.setText(permissionListData.getTitle());
            // Bold is set twice, as fake bold on the paint and as a bold typeface.
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_12));
            // The left drawable is the blue block marker, 12dp from the text.
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keepapp_block_blue_radius, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_24);
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dp_32);
            contentView.addView(titleView, layoutParams);
            for (PermissionGroupData permissionGroupData : permissionListData.getPermissionGroupDataList()) {
                // Cards get this Activity as context, which their rows need for their Activity
                // casts.
                PermissionGroupView permissionGroupView = new PermissionGroupView(this);
                LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                groupLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_24);
                contentView.addView(permissionGroupView, groupLayoutParams);
                permissionGroupView.setData(permissionGroupData);

            }

        }

    }


    /**
     * 提供调用方法
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, which relies on initData having filled the list first.
        updatePermissionData();
    }
}
