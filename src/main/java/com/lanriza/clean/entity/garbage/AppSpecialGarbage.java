/*
 * Holds one app's special garbage as lists of IGarbage under string keys, of which CACHE and FILES
 * are the names it declares, and acts on them as a whole. Size sums the items, selection spreads
 * to every item, and cleaning removes the items that were cleaned.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppSpecialGarbage extends AppGarbage<HashMap<String, List<IGarbage>>, Drawable>{
    long total;

    public static final String SPECIAL_TYPE_CACHE = "CACHE";
    public static final String SPECIAL_TYPE_FILES = "FILES";

    public AppSpecialGarbage(HashMap<String, List<IGarbage>> data){
        super(data);
        total = 0L;
    }


    @Override
    public GarbageType getType() {
        return GarbageType.AppSpecial;
    }


    @Override
    public long getSize() {
        // Reset first so that each call recomputes from the current items instead of adding to the
        // previous total; a map emptied by clean gives 0.
        total = 0L;
        Map<String, List<IGarbage>> data = this.getData();
        for (Map.Entry<String, List<IGarbage>> entry : data.entrySet()) {
            for (IGarbage garbage : entry.getValue()) {
                total+=garbage.getSize();
            }
        }
        return total;
    }

    /**
     * Cleans each checked item with its own clean and drops it; a key left with no items is dropped.
     */
    @Override
    public void clean() {
        // Only the items' own flags are checked here, not this object's flag. Removal goes through
        // the iterators, so the map and its lists can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<List<IGarbage>> it = getData().values().iterator();
        while (it.hasNext()) {
            List<IGarbage> garbages = it.next();
            Iterator<IGarbage> iterator = garbages.iterator();
            while (iterator.hasNext()) {
                IGarbage garbage = iterator.next();
                if (garbage.isCleanable()) {
                    garbage.clean();
                    iterator.remove();
                }
            }
            if (garbages.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Checks or unchecks every item under every key with this one.
     */
    @Override
    public void setCleanable(boolean cleanable) {
        super.setCleanable(cleanable);
        for (List<IGarbage> garbages : getData().values()) {
            for (IGarbage garbage : garbages) {
                garbage.setCleanable(cleanable);
            }
        }
    }

    @Override
    public Drawable getIcon() {
        return null;
    }
}
