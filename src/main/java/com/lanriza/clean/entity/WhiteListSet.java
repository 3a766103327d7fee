package com.lanriza.clean.entity;

import com.lanriza.clean.R;
import com.lanriza.clean.db.WhiteList;
import com.lanriza.clean.entity.garbage.GarbageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One section of the white list screen: the entries of one garbage type. Each entry gets this set
 * as its parent. Removing here changes only the in-memory list; WhiteListActivity
 * deletes the entries from the database.
 */
public class WhiteListSet {
    private final String garbageType;
    private final List<WhiteList> whiteLists;

    /**
     * @param garbageType a GarbageType constant name, as stored in WhiteList.garbageType
     */
    public WhiteListSet(String garbageType, List<WhiteList> items) {
        this.garbageType = garbageType;
        this.whiteLists = items;
        for (WhiteList item : items) {
            item.setParent(this);
        }
    }

    public List<WhiteList> getWhiteLists() {
        return whiteLists;
    }

    public CharSequence getTitle() {
        return GarbageType.getName(GarbageType.valueOf(garbageType));
    }

    public void checkAll() {
        for (WhiteList item : whiteLists) {
            item.setChecked(true);
        }
    }

    public int getCheckedCount() {
        int count = 0;
        for (WhiteList item : whiteLists) {
            if (item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Takes the checked entries out of this set and returns them.
     */
    public List<WhiteList> removeCheckedChild() {
        List<WhiteList> checked = new ArrayList<>();
        Iterator<WhiteList> iterator = whiteLists.iterator();
        while (iterator.hasNext()) {
            WhiteList item = iterator.next();
            if (item.isChecked()) {
                checked.add(item);
                iterator.remove();
            }
        }
        return checked;
    }

    public void remove(WhiteList item) {
        whiteLists.remove(item);
    }

    /**
     * All checked: ic_choose; none: ic_un_choose; some: ic_2_choose.
     */
    public int getCheckStateIcon() {
        int count = getCheckedCount();
        if (count == whiteLists.size()) {
            return R.drawable.ic_choose;
        } else if (count == 0) {
            return R.drawable.ic_un_choose;
        }
        return R.drawable.ic_2_choose;
    }
}
