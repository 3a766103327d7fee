/*
 * Robolectric tests of the collation screen, which groups a chat app's media by type. One test
 * installs com.whatsapp and seeds two images and a video under its media folders. It then checks
 * two rows whose titles carry the summed size of each type. It also checks that after a row's data
 * is cleared and rebound it shows no thumbnails. The other test seeds nothing and finds the empty
 * view visible with no adapter set.
 */
package com.lanriza.clean.ui.home.data_collation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollationViewActivityTest {

    @Test
    public void findsTheChatAppsImagesAndVideosByTypeWithTheirSizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        String media = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/";
        // Files are seeded with the shared helper, modified one, two and three minutes ago.
        DataViewsActivityTest.seed(media + "WhatsApp Images/a.jpg", 2048, 1);
        DataViewsActivityTest.seed(media + "WhatsApp Images/b.png", 1024, 2);
        DataViewsActivityTest.seed(media + "WhatsApp Video/c.mp4", 3000, 3);
        DataCollationViewActivity activity = Robolectric.buildActivity(DataCollationViewActivity.class).setup().get();
        // The adapter is set only once media is found, so its presence marks the end of the scan.
        TestSupport.waitFor(() -> activity.recyclerView.getAdapter() != null, 10000);

        // An unspecified measure followed by a fixed 1000×3000 layout binds the rows, so view
        // holders exist for both positions.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 3000);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Images total 2048 + 1024 = 3072 bytes, shown as "3.00KB"; the video's 3000 bytes is 3000
        // / 1024 ≈ 2.93, shown as "2.93KB"; two spaces separate type and size.
        assertEquals(app.getString(R.string.key_200) + "  3.00KB", DataViewsActivityTest.text(activity.recyclerView, 0, R.id.title));
        assertEquals(app.getString(R.string.key_201) + "  2.93KB", DataViewsActivityTest.text(activity.recyclerView, 1, R.id.title));
        assertEquals(View.GONE, activity.noColl.getVisibility());

        // Once its images are gone (moved or deleted), the row shows no thumbnails when bound again.
        activity.largeDataList.get(0).getData().clear();
        activity.viewAdapter.notifyDataSetChanged();
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 3000);
        // The linear container holds the row's thumbnails, one child per image.
        LinearLayout images = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear);
        assertEquals(0, images.getChildCount());
    }

    @Test
    public void withoutChatMediaItShowsTheEmptyView() {
        DataCollationViewActivity activity = Robolectric.buildActivity(DataCollationViewActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.noColl.getVisibility() == View.VISIBLE, 10000);
        // With nothing found the screen never sets an adapter, rather than setting an empty one.
        assertNull(activity.recyclerView.getAdapter());
    }
}
