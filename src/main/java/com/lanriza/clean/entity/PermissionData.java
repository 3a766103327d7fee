package com.lanriza.clean.entity;

/**
 * One permission row of the permission manager: icon, name and which permission it stands for.
 */
public class PermissionData {

    public enum Permission {
        NotificationAccess, UsageDataAccess, AccessDeviceStatus, Accessibility, LocationService, Storage,
        LocationPermissions
    }

    private final int icon;
    /**
     * The icon's "off" variant; rows show {@link #getIcon()}.
     */
    private final int offIcon;
    private final int name;
    private final Permission permission;

    public PermissionData(int icon, int offIcon, int name, Permission permission) {
        this.icon = icon;
        this.offIcon = offIcon;
        this.name = name;
        this.permission = permission;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public Permission getPermission() {
        return permission;
    }
}
