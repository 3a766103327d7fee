/*
 * Sorts the permissions that installed apps request into a fixed sensitive set and the rest, and
 * supplies localized names and descriptions for the sensitive ones. getPermissionList walks the
 * installed packages, skipping this app and system or updated-system apps. For each package it
 * reads the requested permissions, splits them with isSensitivePermission, and wraps the result in
 * a SensitivePerAppInfo. getBackgroundApp walks the same package list but skips system and stopped
 * apps, and records only the name, package and icon. Strings and the package manager come from the
 * Application returned by Utils.getApplicationByReflection, so callers need no Context.
 */
package com.lanriza.clean.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.sensitive_permissions.SensitivePerAppInfo;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionsMgr {
    /**
     * Permissions counted as sensitive, matched by exact, case-sensitive string. getSensitiveName
     * and getSensitiveDescribe each have one case per entry. A permission added here without
     * matching cases in both switches gets an empty name and description.
     */
    public static String[] SENSITIVE_PERMISSIONS = new String[]{
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR",
            "android.permission.CAMERA",
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
            "android.permission.GET_ACCOUNTS",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG",
            "android.permission.ADD_VOICEMAIL",
            "android.permission.USE_SIP",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.BODY_SENSORS",
            "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.RECEIVE_MMS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Linear scan over the 24 entries. A null permission returns false, because equals is called
     * on the array entry, not on the argument.
     */
    public static boolean isSensitivePermission(String permission) {
        for (int i = 0, length = SENSITIVE_PERMISSIONS.length; i < length; i++) {
            if (SENSITIVE_PERMISSIONS[i].equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a permission to its display name. A permission outside the list yields an empty string,
     * and a null permission throws NullPointerException from the string switch, unlike
     * isSensitivePermission.
     */
    public static String getSensitiveName(String permission) {
        Context context = Utils.getApplicationByReflection();
        switch (permission) {
            case "android.permission.READ_CALENDAR":
                return context.getString(R.string.key_389);

            case "android.permission.WRITE_CALENDAR":
                return context.getString(R.string.key_578);

            case "android.permission.CAMERA":
                return context.getString(R.string.key_53);

            case "android.permission.READ_CONTACTS":
                return context.getString(R.string.key_393);

            case "android.permission.WRITE_CONTACTS":
                return context.getString(R.string.key_582);

            case "android.permission.GET_ACCOUNTS":
                return context.getString(R.string.key_152);

            case "android.permission.ACCESS_FINE_LOCATION":
                return context.getString(R.string.key_3);

            case "android.permission.ACCESS_COARSE_LOCATION":
                return context.getString(R.string.key_1);

            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.key_407);

            case "android.permission.READ_PHONE_STATE":
                return context.getString(R.string.key_397);

            case "android.permission.CALL_PHONE":
                return context.getString(R.string.key_51);

            case "android.permission.READ_CALL_LOG":
                return context.getString(R.string.key_391);

            case "android.permission.WRITE_CALL_LOG":
                return context.getString(R.string.key_580);

            case "android.permission.ADD_VOICEMAIL":
                return context.getString(R.string.key_5);

            case "android.permission.USE_SIP":
                return context.getString(R.string.key_571);

            case "android.permission.PROCESS_OUTGOING_CALLS":
                return context.getString(R.string.key_293);

            case "android.permission.BODY_SENSORS":
                return context.getString(R.string.key_46);

            case "android.permission.SEND_SMS":
                return context.getString(R.string.key_409);

            case "android.permission.RECEIVE_SMS":
                return context.getString(R.string.key_403);

            case "android.permission.READ_SMS":
                return context.getString(R.string.key_399);

            case "android.permission.RECEIVE_WAP_PUSH":
                return context.getString(R.string.key_405);

            case "android.permission.RECEIVE_MMS":
                return context.getString(R.string.key_401);

            case "android.permission.READ_EXTERNAL_STORAGE":
                return context.getString(R.string.key_395);

            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return context.getString(R.string.key_584);

            default:
                return "";
        }
    }

    /**
     * Same cases as getSensitiveName, but returns each permission's description string. In every
     * case the description's resource key number is one above the matching name key, for example
     * key_389 and key_390 for READ_CALENDAR.
     */
    public static String getSensitiveDescribe(String permission) {
        Context context = Utils.getApplicationByReflection();
        switch (permission) {
            case "android.permission.READ_CALENDAR":
                return context.getString(R.string.key_390);

            case "android.permission.WRITE_CALENDAR":
                return context.getString(R.string.key_579);

            case "android.permission.CAMERA":
                return context.getString(R.string.key_54);

            case "android.permission.READ_CONTACTS":
                return context.getString(R.string.key_394);

            case "android.permission.WRITE_CONTACTS":
                return context.getString(R.string.key_583);

            case "android.permission.GET_ACCOUNTS":
                return context.getString(R.string.key_153);

            case "android.permission.ACCESS_FINE_LOCATION":
                return context.getString(R.string.key_4);

            case "android.permission.ACCESS_COARSE_LOCATION":
                return context.getString(R.string.key_2);

            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.key_408);

            case "android.permission.READ_PHONE_STATE":
                return context.getString(R.string.key_398);

            case "android.permission.CALL_PHONE":
                return context.getString(R.string.key_52);

            case "android.permission.READ_CALL_LOG":
                return context.getString(R.string.key_392);

            case "android.permission.WRITE_CALL_LOG":
                return context.getString(R.string.key_581);

            case "android.permission.ADD_VOICEMAIL":
                return context.getString(R.string.key_6);

            case "android.permission.USE_SIP":
                return context.getString(R.string.key_572);

            case "android.permission.PROCESS_OUTGOING_CALLS":
                return context.getString(R.string.key_294);

            case "android.permission.BODY_SENSORS":
                return context.getString(R.string.key_47);

            case "android.permission.SEND_SMS":
                return context.getString(R.string.key_410);

            case "android.permission.RECEIVE_SMS":
                return context.getString(R.string.key_404);

            case "android.permission.READ_SMS":
                return context.getString(R.string.key_400);

            case "android.permission.RECEIVE_WAP_PUSH":
                return context.getString(R.string.key_406);

            case "android.permission.RECEIVE_MMS":
                return context.getString(R.string.key_402);

            case "android.permission.READ_EXTERNAL_STORAGE":
                return context.getString(R.string.key_396);

            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return context.getString(R.string.key_585);

            default:
                return "";
        }
    }

    /**
     * Returns the permissions the package's manifest requests, whether granted or not. The result
     * is null when the package is not found or requests none, so callers must check for null. Each
     * entry is also written to the debug log.
     */
    public static String[] getPermissionInfos(PackageManager pm, String pkgName) {
        String[] requestedPermissions = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            requestedPermissions = packageInfo.requestedPermissions;
            if (null != requestedPermissions) {

                for (int perCount = 0, length = requestedPermissions.length; perCount < length; perCount++) {

                    Logger.d("AppName PermissionInfo==" + requestedPermissions[perCount]);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return requestedPermissions;
    }

    /**
     * Loads a label and an icon for every qualifying package, so its cost grows with the number of
     * installed apps.
     */
    public static List<SensitivePerAppInfo> getPermissionList() {
        List<SensitivePerAppInfo> list = new ArrayList<>();
        Context context = Utils.getApplicationByReflection();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pkgInfosList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (PackageInfo pkg : pkgInfosList) {
// 查询所有已安装应用程序
            if (pkg.packageName.equals(context.getPackageName()) || (pkg.applicationInfo. flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (pkg.applicationInfo. flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                // 跳过本应用和系统应用
                continue;
            }

            // A package removed between the listing and this lookup makes getPermissionInfos
            // return null, and it is then skipped like a package with no permissions.
            String[] permissionsList = getPermissionInfos(pm,pkg.packageName);


            // Packages that request no permissions are left out of the result entirely, so every
            // returned app has at least one permission in one of its two lists.
            if (permissionsList != null && permissionsList.length > 0) {

                List<String> sensitivePermission = new ArrayList<>();
                List<String> normalPermission = new ArrayList<>();
                // Each requested permission lands in exactly one of the two lists, so their sizes
                // add up to permissionsList.length. Duplicate entries in the array are kept as
                // they are.
                for (int j = 0; j < permissionsList.length; j++) {
                    if (isSensitivePermission(permissionsList[j])) {
                        sensitivePermission.add(permissionsList[j]);
                    }else {
                        normalPermission.add(permissionsList[j]);
                    }
                }
                SensitivePerAppInfo app = new SensitivePerAppInfo();

                ApplicationInfo applicationInfo = pkg.applicationInfo;
                // loadLabel falls back to the package name when the app has no label, and loadIcon
                // falls back to a default icon.
                app.setAppName(applicationInfo.loadLabel(pm).toString());
                app.setPackageName(pkg.packageName);
                app.setIcon(applicationInfo.loadIcon(pm));
                app.setSensitivePermissionList(sensitivePermission);
                app.setNormalPermissionList(normalPermission);

                list.add(app);

            }
        }
        // 按敏感权限数量降序排列
        Collections.sort(list, (appInfo1, appInfo2) -> Long.compare(appInfo2.getSensitiveSize(), appInfo1.getSensitiveSize()));

        // The comparator passes its arguments in swapped order to sort descending: sensitive
        // counts 2, 5, 0 come out 5, 2, 0. Collections.sort is stable, so apps with equal counts
        // keep the installed-package order.
        return list;
    }

    /**
     * Each element is built as a SensitivePerAppInfo, which the list takes as a LocalAppBean. It
     * holds only the name, package and icon, and its permission lists stay unset.
     */
    public static List<LocalAppBean> getBackgroundApp() {


        List<LocalAppBean> list = new ArrayList<>();
        Context context = Utils.getApplicationByReflection();
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for basic package info only, since no permissions are read here. Unlike
        // getPermissionList, this app itself is not excluded.
        List<PackageInfo> pkgInfosList = pm.getInstalledPackages(0);
        // FLAG_STOPPED marks an app in the stopped state, such as one the user force-stopped or
        // one not launched since install.
        for (PackageInfo pkg : pkgInfosList) {
// 查询所有已安装应用程序
            if ((pkg.applicationInfo. flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (pkg.applicationInfo. flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 || (pkg.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                // 去掉系统应用和已停止的应用
                continue;
            }

            SensitivePerAppInfo app = new SensitivePerAppInfo();

            ApplicationInfo applicationInfo = pkg.applicationInfo;
            app.setAppName(applicationInfo.loadLabel(pm).toString());
            app.setPackageName(pkg.packageName);
            app.setIcon(applicationInfo.loadIcon(pm));
            list.add(app);
        }

        return list;
    }
}
