/*
 * Drives AppManagerActivity's two tabs, one for uninstalling apps and one for APK files. Packages,
 * storage stats and media entries are planted through Robolectric shadows. Helpers set the
 * usage-access app op, install packages with a label, update time, code size and flags, and start
 * the activity and wait for this visit's list. The tests cover the usage-access gate and the order
 * and filtering of user apps. They also cover removing a row on a package-removed broadcast, one
 * delete intent per checked app in turn, and the grouping and deletion of APK files.
 */
package com.lanriza.clean.ui.appmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.kit.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    /**
     * MIME type of Android package archives, given to each seeded media entry.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the GET_USAGE_STATS mode for this app's uid: MODE_ALLOWED grants usage access, and
     * MODE_DEFAULT leaves it neither granted nor refused.
     */
    private void usageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Fills the fields a row shows or looks up: the version name, the last update time that
     * becomes the date, and the default volume uuid that storage stats are keyed by.
     */
    private static PackageInfo packageInfo(String pkg, String label, long updated) {
        PackageInfo info = TestSupport.packageInfo(pkg, label);
        info.versionName = "1.0";
        info.lastUpdateTime = updated;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        return info;
    }

    /**
     * Installs the package and registers its code size under the same volume uuid, package and
     * user, so a stats query for it returns those bytes; flags lets a caller mark a system app.
     */
    private void install(String pkg, String label, long updated, long bytes, int flags) {
        PackageInfo info = packageInfo(pkg, label, updated);
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    /**
     * Grants usage access first, so the activity skips the settings request and loads the list.
     */
    private AppManagerActivity start() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        UninstallFragment fragment = (UninstallFragment) activity.fragments[0];
        // The bus hands a new screen the last list first; this waits for the list of this visit.
        UninstallViewModel viewModel = new ViewModelProvider(fragment).get(UninstallViewModel.class);
        // Comparing with the view model's current statistics object, not just any list, rules out
        // the list from a previous visit; a non-zero child count means rows are laid out.
        TestSupport.waitFor(() -> fragment.appStatistics == viewModel.appStatistics && fragment.mRecyclerView.getChildCount() > 0, 10000);
        return activity;
    }

    /**
     * Reads the text of the TextView with the given id inside one row; it throws if the row has no
     * such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutUsageAccessTheSettingsPageIsAskedAndARefusalClosesTheScreen() {
        usageAccess(AppOpsManager.MODE_DEFAULT);
        AppManagerActivity refused = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // Without access, the activity must have asked for the usage access settings page with
        // request code 102.
        ShadowActivity.IntentForResult settings = shadowOf(refused).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(102, settings.requestCode);
        // Coming back from settings still without access makes the activity finish.
        shadowOf(refused).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());

        AppManagerActivity granted = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        settings = shadowOf(granted).getNextStartedActivityForResult();
        // Access is granted while the settings page is open, so the same cancelled result now lets
        // the screen stay and build both tabs; access, not the result code, decides.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(granted).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(granted.isFinishing());
        assertEquals(2, granted.mTabLayout.getTabCount());
        assertEquals(granted.getString(R.string.key_260), granted.mTabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void theUninstallTabListsUserAppsNewestFirstAndDropsOneWhenItsRemovalIsBroadcast() {
        // 3 << 20 is 3 MiB and 5 << 20 is 5 MiB of code bytes; the third package carries
        // FLAG_SYSTEM.
        install("com.example.notes", "Notes", 1_600_000_000_000L, 3 << 20, 0);
        install("com.example.game", "Game", 1_700_000_000_000L, 5 << 20, 0);
        install("com.example.system", "System", 1_700_000_000_000L, 1 << 20, ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity activity = start();
        UninstallFragment fragment = (UninstallFragment) activity.fragments[0];
        RecyclerView list = fragment.mRecyclerView;
        // Two rows: the system app is left out, and Game, updated later, sorts ahead of Notes.
        assertEquals(2, list.getChildCount());
        assertEquals("Game", text(list.getChildAt(0), R.id.nameView));
        assertEquals(StringUtil.formatFileSize(5 << 20), text(list.getChildAt(0), R.id.tv_size));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1_700_000_000_000L)), text(list.getChildAt(0), R.id.tv_time));
        assertEquals("Notes", text(list.getChildAt(1), R.id.nameView));
        // The count label shows the number of listed apps in parentheses.
        assertEquals("(2)", fragment.mTvNumber.getText().toString());

        shadowOf(app.getPackageManager()).deletePackage("com.example.game");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.example.game", null)));
        // The list changes asynchronously after the broadcast; the test polls up to 5 seconds for
        // a single row.
        TestSupport.waitFor(() -> list.getChildCount() == 1, 5000);
        assertEquals("Notes", text(list.getChildAt(0), R.id.nameView));
        assertEquals("(1)", fragment.mTvNumber.getText().toString());
    }

    @Test
    public void uninstallSendsTheSystemDeleteIntentForEachCheckedAppInTurn() {
        install("com.example.notes", "Notes", 1_600_000_000_000L, 3 << 20, 0);
        install("com.example.game", "Game", 1_700_000_000_000L, 5 << 20, 0);
        AppManagerActivity activity = start();
        UninstallFragment fragment = (UninstallFragment) activity.fragments[0];
        // With nothing checked, the uninstall button starts disabled.
        assertFalse(fragment.mButton.isEnabled());
        // Tapping each row checks it; the button label then shows the summed size, 5 MiB plus 3
        // MiB, formatted into key_535.
        fragment.mRecyclerView.getChildAt(0).performClick();
        fragment.mRecyclerView.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.key_535, StringUtil.formatFileSize(8 << 20)), fragment.mButton.getText().toString());
        fragment.mButton.performClick();

        // The delete for Game, the top row, comes first; RESULT_OK is returned for it before the
        // request for Notes is read.
        ShadowActivity.IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, first.intent.getAction());
        assertEquals(Uri.parse("package:com.example.game"), first.intent.getData());
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult second = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.parse("package:com.example.notes"), second.intent.getData());
    }

    @Test
    public void theApkTabGroupsTheFoundApkFilesAndDeletesTheCheckedOne() throws Exception {
        // Two files of 4096 and 8192 bytes in Download, both registered with the media store under
        // the APK type.
        File kept = TestSupport.file(new File(Environment.getExternalStorageDirectory(), "Download/notes.apk"), 4096);
        File deleted = TestSupport.file(new File(Environment.getExternalStorageDirectory(), "Download/game.apk"), 8192);
        TestSupport.seedMedia(kept.getPath(), APK, deleted.getPath(), APK);
        // Only Notes is installed; setPackageArchiveInfo makes each file parse to a package, so
        // notes.apk matches an installed app and game.apk does not.
        install("com.example.notes", "Notes", 1_600_000_000_000L, 3 << 20, 0);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(kept.getPath(), packageInfo("com.example.notes", "Notes", 0));
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(deleted.getPath(), packageInfo("com.example.game", "Game", 0));
        AppManagerActivity activity = start();
        ApkFilesFragment fragment = (ApkFilesFragment) activity.fragments[1];
        // Switching the pager to the second tab shows the APK list.
        activity.mViewPager.setCurrentItem(1);
        RecyclerView list = fragment.mRecyclerView;
        // Four rows: a key_529 header and a key_536 header, each with a count of 1, plus one file
        // row under each.
        TestSupport.waitFor(() -> list.getChildCount() == 4, 10000);
        assertTrue(texts(list).contains(activity.getString(R.string.key_529, 1)));
        assertTrue(texts(list).contains(activity.getString(R.string.key_536, 1)));

        // The end icon of the Game row toggles its check, which enables the delete button.
        row(list, "Game").findViewById(R.id.endIconView).performClick();
        TestSupport.waitFor(() -> fragment.mButton.isEnabled(), 5000);
        // The button label carries the checked size, 8192 bytes formatted into key_527.
        assertEquals(activity.getString(R.string.key_527, StringUtil.formatFileSize(8192)), fragment.mButton.getText().toString());
        fragment.mButton.performClick();
        // After the delete, two rows remain: the key_529 header and Notes; the other header goes
        // with its only file.
        TestSupport.waitFor(() -> list.getChildCount() == 2, 5000);
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals("[" + activity.getString(R.string.key_529, 1) + ", Notes]", texts(list).toString());
        assertFalse(fragment.mButton.isEnabled());
    }

    /**
     * Collects each row's title, or the header text for rows without a titleView, in display
     * order.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(row.findViewById(R.id.titleView) != null ? text(row, R.id.titleView) : text(row, R.id.garbageSetHeader));
        }
        return texts;
    }

    /**
     * Returns the first item row with the given title; header rows have no titleView and are
     * skipped.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.titleView) != null && title.equals(text(row, R.id.titleView))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
