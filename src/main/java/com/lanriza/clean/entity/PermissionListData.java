/*
 * Holds a string resource id as its title and a list of groups that callers fill one by one with
 * addPermissionGroup.
 */
package com.lanriza.clean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of the permission manager holding its permission groups in order.
 */
public class PermissionListData {
    private final int title;
    private final List<PermissionGroupData> permissionGroupDataList = new ArrayList<>();

    public PermissionListData(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public void addPermissionGroup(PermissionGroupData permissionGroupData) {
        permissionGroupDataList.add(permissionGroupData);
    }

    /**
     * Returns the live list, so changes made by callers show up in this section.
     */
    public List<PermissionGroupData> getPermissionGroupDataList() {
        return permissionGroupDataList;
    }
}
