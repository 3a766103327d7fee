/*
 * Launches activities that show this app's store page or a package's system settings. Both go
 * through one helper, which adds a new-task flag for non-Activity contexts and reports whether any
 * activity accepted the intent, so the store call can fall back to a web URL.
 */
package com.lanriza.kit.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppUtil {

    private AppUtil() {
    }

    /** Opens this app's page in Google Play, or in a browser when the Play Store is missing. */
    public static void gotoGooglePlayMarket(Context context) {
        String pkg = context.getPackageName();
        // The intent is pinned to the Play Store package, so when that app is absent start()
        // returns false and the web page is opened instead.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                .setPackage("com.android.vending");
        if (!start(context, market)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /** Opens the system settings page of the package. */
    public static void gotoAppDetail(Context context, String packageName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }

    private static boolean start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
