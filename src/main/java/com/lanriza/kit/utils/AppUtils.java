package com.lanriza.kit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class AppUtils {

    private AppUtils() {
    }

    /** The versionName of an installed package, "" when it isn't installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the package is installed. */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks the system to uninstall the package; the fragment gets requestCode in onActivityResult. */
    public static void uninstall(Fragment fragment, String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        fragment.startActivityForResult(intent, requestCode);
    }
}
