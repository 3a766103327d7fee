/*
 * Holds one group of scanned APK files and a selection state kept beside the items' own selected
 * flags. setSelectAble sets every item and the count at once. addSelected and removeSelected move
 * the count by one and derive all, some or none from it. getSelectedSize sums the items' flags
 * directly instead.
 */
package com.lanriza.clean.ui.appmgr;

import com.lanriza.clean.R;

import java.util.ArrayList;
import java.util.List;

public class ApkFilesStatistics {
    public static final int SELECTED_ALL = 0;
    public static final int SELECTED_SOME = 1;
    public static final int SELECTED_NONE = 2;

    private ApkFilesType type;
    private List<AppInfo> appInfos;

    /**
     * The state is derived from selectedCount, so the count must match how many items are flagged.
     */
    private int selectState = SELECTED_NONE;
    private int selectedCount = 0;

    public ApkFilesStatistics(ApkFilesType type) {
        this.appInfos = new ArrayList<>();
        this.type = type;
    }

    public void addAppInfo(AppInfo appInfo) {
        if (appInfo != null)
            appInfos.add(appInfo);
    }

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    public ApkFilesType getType() {
        return type;
    }

    public void setSelectAble(boolean selectAble) {
        // Selecting sets the count to the group size, and clearing sets it to 0.
        selectState = selectAble ? SELECTED_ALL : SELECTED_NONE;
        if (appInfos != null && appInfos.size() > 0) {
            for (AppInfo info : appInfos) {
                info.setSelected(selectAble);
            }
        }
        if (isSelectedAll()) {
            selectedCount = getAppInfos().size();
        } else {
            selectedCount = 0;
        }
    }

    /**
     * Call this after clearing one item's flag. With 3 items and a count of 3, the count drops to
     * 2, which is neither 0 nor 3, so the state becomes some.
     */
    public void removeSelected() {
        selectedCount--;
        if (selectedCount == 0) {
            selectState = SELECTED_NONE;
        }else if (selectedCount == appInfos.size()) {
            selectState = SELECTED_ALL;
        }else {
            selectState = SELECTED_SOME;
        }
    }
    /**
     * With 3 items and a count of 2, the count reaches 3, which equals the size, so the state
     * becomes all.
     */
    public void addSelected() {
        selectedCount++;
        if (selectedCount == 0) {
            selectState = SELECTED_NONE;
        }else if (selectedCount == appInfos.size()) {
            selectState = SELECTED_ALL;
        }else {
            selectState = SELECTED_SOME;
        }
    }
    public long getSelectedSize() {
        long size = 0L;
        for (AppInfo info : appInfos) {
            if (info.isSelected()) {
                size += info.getSize();
            }
        }
        return size;
    }

    /**
     * The all, some and none states map to the full, partial and empty check icons.
     */
    public int getSelectedStateIcon() {
        if (isSelectedAll()) {
            return R.drawable.ic_choose;
        } else if (isSelectedSome()) {
            return R.drawable.ic_2_choose;
        } else {
            return R.drawable.ic_un_choose;
        }
    }

    public boolean isSelectedAll() {
        return selectState == SELECTED_ALL;
    }

    public boolean isSelectedSome() {
        return selectState == SELECTED_SOME;
    }

    public boolean isSelectedNone() {
        return selectState == SELECTED_NONE;
    }
}
