/*
 * Serializable holder of settings: a width, a height, above and below drawable resource ids, a
 * title resource id and a progress-visibility flag. Each value has one setter and one getter. The
 * ints default to 0 and the flag defaults to true. The fields are package-private, so classes in
 * this package can also read them directly.
 */
package com.lanriza.clean.ui.transitions;

import java.io.Serializable;

public class CommonOverlapping implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across rebuilds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4570275980707380991L;
    int overlappingWidth;
    int overlappingHeight;
    int aboveDrawableRes;
    int belowDrawableRes;
    int titleRes;

    boolean progressVisiable = true;

    public CommonOverlapping() {
    }

    public void setOverlappingWidth(int overlappingWidth) {
        this.overlappingWidth = overlappingWidth;
    }

    public void setOverlappingHeight(int overlappingHeight) {
        this.overlappingHeight = overlappingHeight;
    }

    public void setBelowDrawableRes(int belowDrawableRes) {
        this.belowDrawableRes = belowDrawableRes;
    }

    public void setAboveDrawableRes(int aboveDrawableRes) {
        this.aboveDrawableRes = aboveDrawableRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setProgressVisiable(boolean progressVisiable) {
        this.progressVisiable = progressVisiable;
    }

    public int getOverlappingWidth() {
        return overlappingWidth;
    }

    public int getOverlappingHeight() {
        return overlappingHeight;
    }

    public int getBelowDrawableRes() {
        return belowDrawableRes;
    }

    public int getAboveDrawableRes() {
        return aboveDrawableRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Getter for progressVisiable; unlike the other getters it has no get or is prefix.
     */
    public boolean progressVisiable() {
        return progressVisiable;
    }
}
