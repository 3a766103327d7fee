/*
 * Groups a title text and its color with subtitle TextColor values and a list of PermissionData
 * entries.
 */
package com.lanriza.clean.entity;

import com.lanriza.kit.utils.TextColor;

public class PermissionGroupData {


    private String allTitleText;
    private int allTitleTextColor;
    private TextColor[] subTitleTextColors;
    private PermissionData[] permissionDataList;
    /**
     * Permission data is not taken here; it is set afterwards with setPermissionDataList.
     */
    public PermissionGroupData(String allTitleText, int allTitleTextColor, TextColor[] subTitleTextColors) {
        this.allTitleText = allTitleText;
        this.allTitleTextColor = allTitleTextColor;
        this.subTitleTextColors = subTitleTextColors;
    }

    /**
     * Leaves subTitleTextColors and permissionDataList null until their setters run.
     */
    public PermissionGroupData(String allTitleText, int allTitleTextColor) {
        this.allTitleText = allTitleText;
        this.allTitleTextColor = allTitleTextColor;
    }

    public String getAllTitleText() {
        return allTitleText;
    }

    public int getAllTitleTextColor() {
        return allTitleTextColor;
    }

    public void setAllTitleTextColor(int allTitleTextColor) {
        this.allTitleTextColor = allTitleTextColor;
    }

    public TextColor[] getSubTitleTextColors() {
        return subTitleTextColors;
    }

    public void setSubTitleTextColors(TextColor[] subTitleTextColors) {
        this.subTitleTextColors = subTitleTextColors;
    }

    public PermissionData[] getPermissionDataList() {
        return permissionDataList;
    }

    /**
     * Keeps the varargs array itself: calling with no arguments stores an empty array, and passing
     * an existing array stores that same reference.
     */
    public void setPermissionDataList(PermissionData... permissions) {
        this.permissionDataList = permissions;
    }
}
