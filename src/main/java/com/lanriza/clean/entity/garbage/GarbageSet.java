/*
 * Groups garbage items of one GarbageType and tracks a three-state selection (all, some or none)
 * that picks the group's checkbox icon. setCleanable pushes one choice to every item and resets
 * the counter of unchecked items. removeClean and addClean adjust that counter by one as single
 * items are toggled, and the totals are summed from the items on demand.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;

import java.util.ArrayList;
import java.util.List;

public class GarbageSet {

    public static final int CLEAN_ALL = 0;

    public static final int CLEAN_SOME = 1;

    public static final int CLEAN_NONE = 2;

    private GarbageType type;

    /**
     * Starts at 0, which equals CLEAN_ALL, so a new set reports all of its items as checked.
     */
    private int cleanState;

    private int notCleanCount;

    private List<IGarbage> garbages = new ArrayList<>();

    public GarbageSet(GarbageType type) {
        this.type = type;
    }

    public void addGarbage(IGarbage garbage) {
        if (garbage != null) {
            garbages.add(garbage);
        }
    }

    public List<IGarbage> getGarbageSet() {
        return garbages;
    }

    public GarbageType getType() {
        return type;
    }

    public void setCleanable(boolean cleanable) {
        cleanState = cleanable ? CLEAN_ALL : CLEAN_NONE;
        if (garbages != null && garbages.size() > 0) {
            for (IGarbage garbage : garbages) {
                garbage.setCleanable(cleanable);
            }
        }
        if (isCleanAll()) notCleanCount = 0;
        else notCleanCount = getGarbageSet().size();
    }

    /**
     * Only updates the count; setting the item's own flag is left to the caller. With 3 items all
     * checked, one call gives 1 unchecked and the state SOME; after three calls the count equals
     * the size and the state is NONE.
     */
    public void removeClean(IGarbage garbage) {
        notCleanCount++;
        if (notCleanCount == getGarbageSet().size()) {
            cleanState = CLEAN_NONE;
        } else {
            cleanState = CLEAN_SOME;
        }
    }

    public void addClean(IGarbage garbage) {
        notCleanCount--;
        if (notCleanCount == 0) cleanState = CLEAN_ALL;
        else cleanState = CLEAN_SOME;
    }

    /**
     * Returns the position the item had, or -1 when it was absent; the unchecked counter is not
     * changed.
     */
    public int deleteGarbage(IGarbage garbage) {
        int index = garbages.indexOf(garbage);
        if (index >= 0) garbages.remove(garbage);
        return index;
    }

    public long getGarbageLength() {
        long garbageSize = 0;
        for (IGarbage garbage : garbages) {
            garbageSize += garbage.getSize();
        }
        return garbageSize;
    }

    public long getCleanableSize() {
        long size = 0;
        for (IGarbage garbage : garbages) {
            if (garbage.isCleanable()) size += garbage.getSize();
        }
        return size;
    }

    public int getCleanStateIcon() {
        if (isCleanAll()) return R.drawable.ic_choose;
        else if (isCleanSome()) return R.drawable.ic_2_choose;
        else return R.drawable.ic_un_choose;
    }

    public boolean isCleanAll() {
        return cleanState == CLEAN_ALL;
    }

    public boolean isCleanSome() {
        return cleanState == CLEAN_SOME;
    }

    public boolean isCleanNone() {
        return cleanState == CLEAN_NONE;
    }
}
