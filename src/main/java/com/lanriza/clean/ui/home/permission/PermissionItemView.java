/*
 * One row of the permission screen: an icon, a name, and either a button that starts the grant
 * flow or a check mark when the permission is already granted. setData maps the row's permission
 * kind to a status check and to a Runnable that opens the matching system settings page or runtime
 * request, each passing REQUEST_PERMISSION_CODE. A click on the button runs that Runnable. State
 * is read only in setData, so the row shows new status only when the host builds it again.
 */
package com.lanriza.clean.ui.home.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.PermissionData;
import com.lanriza.clean.service.AccelerationService;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.utils.PermissionsUtils;

public class PermissionItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Request code for every settings page and runtime permission request a row opens.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;


    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.actionView)
    Button actionView;
    @BindView(R.id.enableView)
    ImageView enableView;
    /**
     * Result of the status check in the last setData call; it decides whether actionView or
     * enableView is shown.
     */
    private boolean isPermissionOpen;
    /**
     * Grant action for the current kind; a kind that matches no case leaves it unchanged, which is
     * null on a new view.
     */
    private Runnable actionRunnable;

    public PermissionItemView(Context context) {
        super(context);
        init();
    }

    public PermissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PermissionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout inflates into this view itself; bind must run after inflation so the four
        // fields can find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_permission_item, this);
        ButterKnife.bind(this);
    }

    public void setData(PermissionData data) {
        iconView.setImageResource(data.getIcon());
        titleView.setText(data.getName());
        // Reset before the switch, so a kind with no case shows as not granted, with the button
        // visible.
        isPermissionOpen = false;
        switch (data.getPermission()) {
            case NotificationAccess:
                isPermissionOpen = DeviceUtil.isNotificationListenerEnable(getContext());
                // The cast needs this view to be built with an Activity context, and the shared
                // request code is passed with it.
                actionRunnable = () -> {
                    DeviceUtil.startNotificationAccessSetting((Activity) getContext(), REQUEST_PERMISSION_CODE);
                };
                break;
            // Both kinds share the usage-stats check and settings page.
            case UsageDataAccess:
            case AccessDeviceStatus:
                isPermissionOpen = DeviceUtil.isStatAccessPermissionSet(getContext());
                actionRunnable = () -> {
                    DeviceUtil.startStatAccessPage((Activity) getContext(), REQUEST_PERMISSION_CODE);
                };
                break;
            case Accessibility:
                // Status is checked by the AccelerationService class name.
                isPermissionOpen = DeviceUtil.accessibilityServiceIsRunning(getContext(), AccelerationService.class.getName());
                actionRunnable = () -> {
                    DeviceUtil.startAccessibilityService((Activity) getContext(), REQUEST_PERMISSION_CODE);
                };
                break;
            case LocationService:
                isPermissionOpen = DeviceUtil.locateServiceIsSetup(getContext());
                actionRunnable = () -> {
                    DeviceUtil.startLocateService((Activity) getContext(), REQUEST_PERMISSION_CODE);
                };
                break;
            case Storage:
                // Only WRITE_EXTERNAL_STORAGE is checked and requested for storage.
                isPermissionOpen = PermissionsUtils.isGranted((Activity) getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                actionRunnable = () -> {
                    PermissionsUtils.checkPermissionFirst(getContext(), REQUEST_PERMISSION_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                };
                break;
            case LocationPermissions:
                // Before Android 10 the check and the request cover only coarse and fine location;
                // on API 29 and up the array has three entries.
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                // Background location is only requested from Android 10 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                }
                isPermissionOpen = PermissionsUtils.isGranted(getContext(), permissions);
                // A lambda can only capture effectively final locals, and permissions may be
                // reassigned above, so a final copy is captured.
                String[] finalPermissions = permissions;
                actionRunnable = () -> {
                    PermissionsUtils.checkPermissionFirst(getContext(), REQUEST_PERMISSION_CODE, finalPermissions);
                };
                break;
        }
        if (isPermissionOpen) {
            actionView.setVisibility(GONE);
            enableView.setVisibility(VISIBLE);
        } else {
            actionView.setVisibility(VISIBLE);
            enableView.setVisibility(GONE);
            // The listener is set only when the button is shown; a granted row has no click path.
            actionView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The null check covers a kind that set no action.
        if (actionRunnable != null) actionRunnable.run();
    }
}
