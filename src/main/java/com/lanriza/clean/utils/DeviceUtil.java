/*
 * Stateless static helpers. Each reading queries its source afresh: ActivityManager, StatFs on the
 * data partition, a sysfs thermal file or the sticky battery broadcast. Each check returns a
 * boolean from system settings or services, and each start method hands its settings intent to
 * startSettings, which opens it for a result and falls back to the main settings page.
 */
package com.lanriza.clean.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Device readings (memory, storage, temperature, battery), security checks and the system settings
 * pages the permission screens open.
 */
public class DeviceUtil {

    /**
     * Each call builds a new MemoryInfo and asks the ActivityManager afresh, so the total and
     * available readings come from separate queries.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getRAMTotalMemorySize(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getRAMAvaialbeMemorySize(Context context) {
        return memoryInfo(context).availMem;
    }

    /**
     * Size of the internal data partition, which holds apps and user files.
     */
    public static long getROMTotalSize(Context context) {
        // The size is block count times block size, in longs: 2,000,000 blocks of 4096 bytes gives
        // 8,192,000,000 bytes.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static long getROMAvailableSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the blocks available to apps, which can be fewer than all free blocks,
        // because those include reserved ones.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    /**
     * CPU temperature in °C from the first thermal zone, or 0 when it cannot be read.
     */
    public static float getCpuTemp() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
            // A missing file, an empty read that leaves readLine null, or a line that is not a
            // number all end in the catch and give 0.
            float value = Float.parseFloat(reader.readLine().trim());
            // Most kernels report millidegrees.
            return value > 1000 ? value / 1000f : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Second source: the battery temperature in °C, which sits next to the CPU; 0 when unknown.
     */
    public static float getBatteryTemp() {
        // Registering a null receiver for the sticky battery broadcast only returns its last
        // intent, so nothing has to be unregistered.
        Intent battery = Utils.getApplicationByReflection().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The extra is in tenths of a degree, so 312 gives 31.2, and a missing extra gives 0.
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    public static int getBatteryPercentage(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The capacity property gives the charge level as a percentage.
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * True when an su binary is present or the system is signed with test keys.
     */
    public static boolean isRoot() {
        // The build tag check runs first; only if it fails are the su paths probed, and the first
        // one found ends the search.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
                "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when USB debugging is switched on.
     */
    public static boolean usbStatus(Context context) {
        // A missing setting reads as 0, which counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * True when this app has usage access.
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED, including the default mode, counts as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isNotificationListenerEnable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isCanDrawOverlaysEnable(Context context) {
        // Before API 23 the check short-circuits to true, since Settings.canDrawOverlays exists
        // only from that level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when the accessibility service of this app with the given class name is switched on.
     */
    public static boolean accessibilityServiceIsRunning(Context context, String serviceClassName) {
        // The setting is a colon-separated list of package/class names; an unset or empty value
        // means no service is on.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        String full = context.getPackageName() + "/" + serviceClassName;
        // The list may store the class fully qualified or relative to the package: for package
        // com.x and class com.x.s.Svc, both com.x/com.x.s.Svc and com.x/.s.Svc match, compared
        // ignoring case.
        String relative = context.getPackageName() + "/" + serviceClassName.replaceFirst("^" + context.getPackageName(), "");
        for (String service : enabled.split(":")) {
            if (service.equalsIgnoreCase(full) || service.equalsIgnoreCase(relative)) {
                return true;
            }
        }
        return false;
    }

    public static boolean locateServiceIsSetup(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void startStatAccessPage(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
    }

    public static void startNotificationAccessSetting(Activity activity, int requestCode) {
        startSettings(activity, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), requestCode);
    }

    public static void startAccessibilityService(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }

    public static void startLocateService(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public static void startCanDrawOverlays(Activity activity, int requestCode) {
        // The package URI points the overlay page at this app rather than at the list of all apps.
        startSettings(activity, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    public static void startDevelopmentActivity(Activity activity) {
        // A negative request code makes startActivityForResult deliver no result, so this page
        // opens like a plain startActivity.
        startSettings(activity, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), -1);
    }

    /**
     * Opens a settings page for a result; a device without that page gets the main settings.
     */
    private static void startSettings(Activity activity, Intent intent, int requestCode) {
        // A null activity is ignored silently.
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // The fallback keeps the same request code; if even the main settings page is missing,
            // the exception propagates to the caller.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }
}
