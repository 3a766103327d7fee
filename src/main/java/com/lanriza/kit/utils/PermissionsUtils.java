/*
 * Checks and requests ordinary runtime permissions and the usage access special permission.
 * Ordinary permissions are checked with ContextCompat and requested with ActivityCompat, and the
 * answers arrive in the activity's onRequestPermissionsResult. Usage access is read from
 * AppOpsManager. When it is missing, the user can be sent to the settings screen under
 * REQUEST_CODE_USAGE_ACCESS, which the activity matches in onActivityResult.
 */
package com.lanriza.kit.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionsUtils {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final int REQUEST_CODE_USAGE_ACCESS = 102;

    private PermissionsUtils() {
    }

    /** Whether this app may read usage stats (the "usage access" special permission). */
    public static boolean checkUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT means the op has no explicit setting, so the answer falls back to whether
        // the PACKAGE_USAGE_STATS manifest permission is granted.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the usage access settings for a result with request code 102. */
    public static void openUsageAccessSettings(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_CODE_USAGE_ACCESS);
    }

    /**
     * True only when every permission is granted, and true for an empty argument list.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for those of the permissions not granted yet; the answer goes to the activity's
     * onRequestPermissionsResult. Does nothing when context is not an Activity.
     */
    public static void checkPermissionFirst(Context context, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own, so only the ungranted ones are requested.
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        // An empty list means everything is granted already, and a non-Activity context can't host
        // the request dialog, so in both cases nothing is asked.
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
    }
}
