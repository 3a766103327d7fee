/*
 * Base holder for the rows of the data views lists, typed to LargeFileData. It ties the inherited
 * checked state to each file's cleanable flag. It also holds a by-app flag that subclasses read to
 * hide source details.
 */
package com.lanriza.clean.ui.home.view;

import android.view.ViewGroup;

import com.lanriza.clean.entity.garbage.LargeFileData;

public abstract class DataViewsChildViewHolder extends ItemSelectedViewHolder<LargeFileData> {
    /**
     * Set through setByAppType and read by subclasses while binding. It starts false.
     */
    private boolean isByAppType;

    public DataViewsChildViewHolder(ViewGroup parent, int viewID) {
        super(parent, viewID);
    }

    public boolean isByAppType() {
        return isByAppType;
    }

    public void setByAppType(boolean byAppType) {
        isByAppType = byAppType;
    }

    /**
     * The checkbox state mirrors isCleanable on the bound item.
     */
    @Override
    public boolean getDataChecked() {
        return getItemData().isCleanable();
    }

    @Override
    public void setData(LargeFileData data) {
        super.setData(data);
    }

    /**
     * Writes the new check state back to the file, so selection lives in the data, not the view.
     */
    @Override
    public void itemCheck(LargeFileData data,boolean isChecked) {
        data.setCleanable(isChecked);
    }
}
