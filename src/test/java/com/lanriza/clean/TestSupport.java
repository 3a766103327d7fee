package com.lanriza.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.lanriza.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

/**
 * What several tests need: the main looper run on until background work (Rx io threads) has
 * answered, and the server stand-in on a free port of this machine with the app pointed at it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the server stand-in on a free port and points the app's base URL at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("lanriza.base_url", server.getUrl());
        return server;
    }

    /** Creates the file (and its folders) with the given length; big lengths stay sparse. */
    public static File file(File file, long length) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }

    /** Registers a MediaStore ("media") provider whose every query answers these rows. */
    public static void seedMedia(String... pathMimePairs) {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.rows = pathMimePairs;
    }

    /**
     * MediaStore rows: _data and mime_type, as the scanners read them. The files table answers all
     * rows; the images, video and audio tables answer the rows of their mime type.
     */
    public static class MediaProvider extends ContentProvider {
        static String[] rows = {};

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type"});
            String table = uri.getPathSegments().get(1);
            for (int i = 0; i < rows.length; i += 2) {
                if (table.equals("file") || table.startsWith(rows[i + 1].split("/")[0])) {
                    cursor.addRow(new Object[]{rows[i], rows[i + 1]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** Gives the device 64 GB of storage with 24 GB free and 4 GB of RAM with 1 GB free. */
    public static void setDeviceFigures() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 6 * 1024 * 1024, 6 * 1024 * 1024);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;
        info.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
    }

    /**
     * Clicks a view bound by ButterKnife's @OnClick. ButterKnife ignores clicks until the main looper
     * runs the re-enable it posts after each click, and Robolectric drops that post between tests.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** An app's package with its label, as the package manager reports it. */
    public static PackageInfo packageInfo(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /** Installs an app with the label. */
    public static PackageInfo installApp(String packageName, String label) {
        PackageInfo info = packageInfo(packageName, label);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Grants this app usage access and installs an app that was in the foreground for a minute
     * up to lastUsed, as the usage stats report it.
     */
    public static void usedApp(String packageName, String label, long lastUsed) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        installApp(packageName, label);
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(lastUsed - 60_000).setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed)
                        .setTotalTimeInForeground(60_000).build());
    }
}
