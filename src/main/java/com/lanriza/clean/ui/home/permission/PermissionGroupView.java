/*
 * Vertical card that shows one permission group: a heading in several colors, then one
 * PermissionItemView row for each permission. Every constructor runs init for background,
 * orientation and padding. The caller then passes the group to setData, which builds all the
 * children from it.
 */
package com.lanriza.clean.ui.home.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.PermissionData;
import com.lanriza.clean.entity.PermissionGroupData;
import com.lanriza.kit.utils.StringUtil;

public class PermissionGroupView extends LinearLayout {

    private PermissionGroupData data;

    public PermissionGroupView(Context context) {
        super(context);
        init();
    }

    public PermissionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PermissionGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.keepapp_bg_common_dialog);
        setOrientation(VERTICAL);
        // getDimension returns pixels as a float, cut to an int and used on all four sides.
        int padding = (int) getResources().getDimension(R.dimen.dp_24);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Children are appended, not replaced, so a second call on the same view adds a second heading
     * and row set; the manager screen makes a new card on each rebuild.
     */
    public void setData(PermissionGroupData data) {
        this.data = data;
        TextView titleView = new TextView(getContext());
        // StringUtil colors the heading in segments, using the group's full title, its base color
        // and its subtitle colors.
        titleView.setText(StringUtil.createMultiColorCharSequence(getResources(), this.data.getAllTitleText(), this.data.getAllTitleTextColor(), this.data.getSubTitleTextColors()));
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Rows follow list order; an empty list leaves only the heading.
        for (PermissionData permissionData : this.data.getPermissionDataList()) {
            PermissionItemView permissionItemView = new PermissionItemView(getContext());
            addView(permissionItemView);
            permissionItemView.setData(permissionData);
        }

    }
}
