/*
 * Seeds three cache white-list entries in the database, opens the white-list screen and removes
 * entries in two ways: one with its row's remove button, then others by selecting all, unchecking
 * one row and removing the selection. After each step it checks both the database query and the
 * in-memory path set in Config. Rows are found by the WhiteList tag on their remove view, not by
 * position, since the list holds a row that is not an entry.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.db.WhiteList;
import com.lanriza.clean.entity.garbage.GarbageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhiteListActivityTest {

    @Test
    public void removingAnItemDeletesItAndTheNextScanSeesItAgain() {
        for (String pkg : new String[]{"com.example.a", "com.example.b", "com.example.c"}) {
            // Each entry has type Cache, the package as its data, null for the third argument and
            // 1L for the last.
            DbHelper.saveWhiteList(new WhiteList(GarbageType.Cache.name(), pkg, null, 1L));
        }
        WhiteListActivity activity = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four rows: the three entries plus one row that carries no WhiteList tag.
        assertEquals(4, list.getChildCount());

        row(list, "com.example.a").findViewById(R.id.removeView).performClick();
        // The database returns the remaining entries in this order.
        assertEquals(List.of("com.example.b", "com.example.c"), DbHelper.queryWhiteListDataPath());
        assertFalse(Config.get().getWhiteListPath().contains("com.example.a"));

        // Check mode checks all; one row is unchecked again, the rest are removed.
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        // Idling lets the list rebind into check mode before a row's check view is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "com.example.b").findViewById(R.id.checkView).performClick();
        activity.findViewById(R.id.removeSelectView).performClick();
        assertEquals(List.of("com.example.b"), DbHelper.queryWhiteListDataPath());
        // The Config collection is copied into a list so it can be compared with an ordered list.
        assertEquals(List.of("com.example.b"), new ArrayList<>(Config.get().getWhiteListPath()));
        // With nothing left selected, the bulk remove button is disabled.
        assertFalse(activity.findViewById(R.id.removeSelectView).isEnabled());
    }

    private static View row(RecyclerView list, String data) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Some rows have no remove view; they get a null tag and are skipped.
            Object tag = list.getChildAt(i).findViewById(R.id.removeView) == null ? null
                    : list.getChildAt(i).findViewById(R.id.removeView).getTag();
            if (tag instanceof WhiteList && data.equals(((WhiteList) tag).getData())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + data);
    }
}
