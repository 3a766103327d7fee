/*
 * Splits scanned APKs into two groups by whether their package is available on the device, and
 * maps each group to its title string resource.
 */
package com.lanriza.clean.ui.appmgr;

import android.content.Context;

import com.lanriza.clean.R;
import com.lanriza.kit.utils.AppUtils;

public enum ApkFilesType {
    Installed,
    Uninstall,
    ;

    public static int getName(ApkFilesType type) {
        switch (type) {
            case Installed:
                return R.string.key_529;
            case Uninstall:
                return R.string.key_536;
            default:
                return 0;
        }
    }

    /**
     * Any package that AppUtils does not report as available counts as Uninstall.
     */
    public static ApkFilesType getType(Context context, String packageName) {
        if (AppUtils.isAvailable(context, packageName)) {
            return Installed;
        } else {
            return Uninstall;
        }
    }
}
