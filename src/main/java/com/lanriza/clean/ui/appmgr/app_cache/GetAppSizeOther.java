package com.lanriza.clean.ui.appmgr.app_cache;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import com.lanriza.kit.utils.Logger;

import java.lang.reflect.Method;

/**
 * Size of an installed app below Android O, through the hidden PackageManager.getPackageSizeInfo
 * (needs GET_PACKAGE_SIZE). The stats arrive later on a binder thread through the observer.
 */
public class GetAppSizeOther {

    public static void getAppSize(PackageManager pm, String packageName, IPackageStatsObserver.Stub observer) {
        try {
            Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            method.invoke(pm, packageName, observer);
        } catch (Exception e) {
            Logger.e("getPackageSizeInfo %s: %s", packageName, e);
        }
    }
}
