/*
 * Holds the apps listed for uninstalling together with running totals: how many there are, their
 * summed size, how many are selected with their summed size, and a three-way select state.
 * addAppInfo and removeAppInfo keep the total size in step with the list. addSelected and
 * removeSelected move the selected counters one item at a time and work out the state by comparing
 * the selected count with the list size. setSelectAll and setSelectNone reset everything at once
 * and also set each AppInfo's selected flag, which the single-item calls leave to the caller.
 */
package com.lanriza.clean.ui.appmgr;

import com.lanriza.clean.R;

import java.util.ArrayList;
import java.util.List;

public class AppStatistics {
    public static final int SELECT_ALL = 0;
    public static final int SELECT_SOME = 1;
    public static final int SELECT_NONE = 2;

    private int selectedNum = 0;
    private long totalSize = 0;
    private long selectedSize = 0;
    /**
     * Starts at SELECT_NONE to match the zero counters; the select calls keep it derived from
     * selectedNum.
     */
    private int selectState = SELECT_NONE;
    List<AppInfo> appInfos = new ArrayList<>();
    List<AppInfo> selectedAppInfos = new ArrayList<>();

    public long getTotalSize() {
        return totalSize;
    }

    public int getTotalNum() {
        return appInfos.size();
    }

    public void addAppInfo(AppInfo info) {
        if (info != null) {
            appInfos.add(info);
            totalSize += info.getSize();
        }
    }

    /**
     * Only the list and total size change here; the selected list and counters stay as they are,
     * so a caller dropping a selected app must adjust them separately.
     */
    public void removeAppInfo(AppInfo info) {
        if (info != null) {
            appInfos.remove(info);
            totalSize -= info.getSize();
        }
    }

    public void addSelected(AppInfo info) {
        selectedAppInfos.add(info);
        selectedSize += info.getSize();
        selectedNum += 1;
        // With 3 apps listed, selecting the first gives selectedNum 1, which is neither 0 nor 3,
        // so SELECT_SOME; selecting the third makes it 3, equal to getTotalNum(), so SELECT_ALL.
        if (selectedNum == 0) {
            selectState = SELECT_NONE;
        } else if (selectedNum == getTotalNum()) {
            selectState = SELECT_ALL;
        } else {
            selectState = SELECT_SOME;
        }
    }

    public void removeSelected(AppInfo info) {
        selectedAppInfos.remove(info);
        selectedSize -= info.getSize();
        selectedNum -= 1;
        // Deselecting the last selected app brings selectedNum to 0 and the state back to
        // SELECT_NONE.
        if (selectedNum == 0) {
            selectState = SELECT_NONE;
        } else if (selectedNum == getTotalNum()) {
            selectState = SELECT_ALL;
        } else {
            selectState = SELECT_SOME;
        }
    }

    public void setSelectAll() {
        selectState = SELECT_ALL;
        // Selected totals are copied from the list totals rather than summed again, since every
        // listed app becomes selected.
        selectedSize = getTotalSize();
        selectedNum = getTotalNum();
        for (AppInfo appInfo : appInfos) {
            appInfo.setSelected(true);
        }
        selectedAppInfos.clear();
        selectedAppInfos.addAll(appInfos);
    }

    public void setSelectNone() {
        selectState = SELECT_NONE;
        selectedSize = 0;
        selectedNum = 0;
        for (AppInfo appInfo : appInfos) {
            appInfo.setSelected(false);
        }
        selectedAppInfos.clear();
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    public List<AppInfo> getSelectedAppInfos() {
        return selectedAppInfos;
    }

    /**
     * Maps the state to the header check icon: full, partial or empty.
     */
    public int getSelectStateIcon() {
        if (isSelectedAll()) {
            return R.drawable.ic_choose;
        } else if (isSelectedSome()) {
            return R.drawable.ic_2_choose;
        }
        return R.drawable.ic_un_choose;
    }

    public boolean isSelectedAll() {
        return selectState == SELECT_ALL;
    }

    public boolean isSelectedSome() {
        return selectState == SELECT_SOME;
    }

    public boolean isSelectedNone() {
        return selectState == SELECT_NONE;
    }
}
