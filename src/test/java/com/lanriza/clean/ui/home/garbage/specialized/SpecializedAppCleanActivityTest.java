/*
 * Tests the specialized app-clean screen with one chat package installed through the shadow
 * package manager and a second one not installed. The screen lists a cache row only for the
 * installed package, deletes that package's Android/data files when clean is pressed, and
 * separately groups the chat app's own media folder into a row that opens DataViewsActivity,
 * handing the files over through the static DataCollationViewHolder.currentCollationData.
 */
package com.lanriza.clean.ui.home.garbage.specialized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.TextView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.data_collation.DataViewsActivity;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SpecializedAppCleanActivityTest {

    @Test
    public void cleansTheCacheOfAnInstalledChatAppAndIgnoresOneNotInstalled() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // The label is set directly, without a string resource, and is what the cache row shows.
        whatsapp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        File root = Environment.getExternalStorageDirectory();
        File cache = TestSupport.file(new File(root, "Android/data/com.whatsapp/cache/a.tmp"), 3000);
        // Files outside the cache folder under the package's Android/data are deleted too.
        File files = TestSupport.file(new File(root, "Android/data/com.whatsapp/files/b.log"), 2000);
        // This package is not installed, so its cache must survive and get no row.
        File notInstalled = TestSupport.file(new File(root, "Android/data/com.tencent.mm/cache/c.tmp"), 4000);
        // The media folder lies outside Android/data; cleaning keeps it, and it shows as the image
        // group below.
        File photo = TestSupport.file(new File(root, "WhatsApp/Media/Images/p.jpg"), 1000);
        // A file in the uninstalled app's media folder, which must not add a second group row.
        TestSupport.file(new File(root, "tencent/MicroMsg/q.jpg"), 1000);

        SpecializedAppCleanActivity activity = Robolectric.buildActivity(SpecializedAppCleanActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.adapter != null && activity.recyclerView.getChildCount() == 1, 10000);

        assertEquals(1, activity.cacheList.getChildCount());
        assertEquals("WhatsApp", ((TextView) activity.cacheList.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // The cache row starts checked, so clean is enabled.
        assertTrue(activity.clean.isEnabled());
        // Check-all toggles: the first click unchecks everything and disables clean, the second
        // checks it again.
        activity.checkAllView.performClick();
        assertFalse(activity.clean.isEnabled());
        activity.checkAllView.performClick();
        // The asserts right after the click expect the deletion to be done when the click returns.
        activity.clean.performClick();
        assertFalse(cache.exists() || files.exists());
        assertTrue(notInstalled.exists() && photo.exists());
        // The cleaned row is removed, leaving nothing to clean, so the button is disabled.
        assertEquals(0, activity.cacheList.getChildCount());
        assertFalse(activity.clean.isEnabled());

        // The chat app's media: one image group, which opens the file list.
        assertEquals(LargeFileType.IMAGE, activity.adapter.getDatas().get(0).getType());
        activity.recyclerView.getChildAt(0).performClick();
        assertEquals(DataViewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The file list reads its data from this static field, not from the Intent.
        assertEquals(1, DataCollationViewHolder.currentCollationData.getData().size());
        assertEquals(photo, DataCollationViewHolder.currentCollationData.getData().get(0).getData());
    }
}
