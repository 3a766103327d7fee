/*
 * Robolectric tests of the app report screen, which lists installed apps holding cache files. One
 * test installs a package with a 3072-byte file under its external cache folder and waits for the
 * list to fill. It then checks the row's label, update date and size, and the header total. It
 * then drives the bottom button through the storage permission request to the junk-clean screen.
 * The other test seeds nothing and waits for the button to hide, then reads a zero total.
 */
package com.lanriza.clean.ui.home.app_report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.ui.home.garbage.GarbageCleanActivity;
import com.lanriza.kit.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppReportActivityTest {
    /**
     * The Robolectric application; its package manager and permission shadows are what the tests
     * install into and grant through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The cast assumes the id names a TextView under the given view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAppsWithCacheAndItsButtonOpensJunkCleanOnceStorageIsGranted() throws Exception {
        // Built by hand rather than through a helper so lastUpdateTime can be set;
        // nonLocalizedLabel gives the row the label "Game" without a resource.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // The same instant is formatted again in the subtitle check, so both sides meet on one
        // date in the default time zone.
        game.lastUpdateTime = 1_700_000_000_000L;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // The path follows Android/data/<package>/cache for the installed package; 3072 bytes is
        // exactly 3 × 1024, which the row shows as "3.00KB".
        TestSupport.file(new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache/a.tmp"), 3072);

        AppReportActivity activity = Robolectric.buildActivity(AppReportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test polls for up to 20 seconds instead of
        // asserting at once.
        TestSupport.waitFor(() -> list.getChildCount() > 0, 20000);
        // Only the seeded package has a cache file, so it is the single row.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Game", text(row, R.id.nameView));
        // The subtitle is the key_26 text followed directly by the yyyy-MM-dd date, here the date
        // of 1_700_000_000_000 ms in the local zone.
        assertEquals(activity.getString(R.string.key_26) + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1_700_000_000_000L)),
                text(row, R.id.tv_sub_title));
        assertEquals("3.00KB", text(row, R.id.tv_size));
        // The header total is compared with the formatter's own split of 3072 into number and unit
        // rather than with literals.
        String[] total = StringUtil.formatFileUnitSize(3072);
        assertEquals(total[0], text(activity.getWindow().getDecorView(), R.id.tv_total_size));
        assertEquals(total[1], text(activity.getWindow().getDecorView(), R.id.tv_unit));

        // Write comes before read, and assertArrayEquals checks that order as well as the
        // contents.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Storage is not granted yet, so the click records a permission request instead of opening
        // the next screen.
        activity.findViewById(R.id.btn_bottom).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(AppReportActivity.REQUEST_CODE_SCAN_PERMISSION, request.requestCode);
        assertArrayEquals(storage, request.requestedPermissions);
        // The grant is made before the callback runs, so any permission check inside it sees both
        // as granted.
        shadowOf(app).grantPermissions(storage);
        // Robolectric records the request but does not answer it, so the test delivers the result
        // itself with both granted.
        activity.onRequestPermissionsResult(request.requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(GarbageCleanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCacheItShowsZeroAndNoButton() {
        // No package has cache files here, so the scan finds nothing.
        AppReportActivity activity = Robolectric.buildActivity(AppReportActivity.class).setup().get();
        View button = activity.findViewById(R.id.btn_bottom);
        // The button is hidden only once the empty scan has finished, so hiding marks the end of
        // the work.
        TestSupport.waitFor(() -> button.getVisibility() == View.GONE, 20000);
        // An empty total is split as "0" and "B".
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_total_size));
        assertEquals("B", text(activity.getWindow().getDecorView(), R.id.tv_unit));
    }
}
