/*
 * A fixed set of labelled directories under the external storage root, each pairing a display name
 * with an absolute path.
 */
package com.lanriza.clean.smasher;

import com.lanriza.kit.utils.DirectoryUtils;

public enum GarbageCollectAD {
    // 腾讯  广点通广告
    GDT("GDT AD", DirectoryUtils.getExternalStorageDirectory() + "/GDTDOWNLOAD"),

    TENCENTTSF("Tencent TSF", DirectoryUtils.getExternalStorageDirectory() + "/tencent/msflogs"),
    TENCENTLOGIN("Tencent Wlogin", DirectoryUtils.getExternalStorageDirectory() + "/tencent/wtlogin") ,
    CATFISH("Catfish AD", DirectoryUtils.getExternalStorageDirectory() + "/Catfish"),
    BD("BD AD", DirectoryUtils.getExternalStorageDirectory() + "/bddownload"),


    ALIWEB("Ali Web", DirectoryUtils.getExternalStorageDirectory() + "/.DataStorage"),
    TAOBAO("Tao bao", DirectoryUtils.getExternalStorageDirectory() + "/.UTSystemConfig"),
    TAOBAOPLUGIN("Tao bao Plugin", DirectoryUtils.getExternalStorageDirectory() + "/.com.taobao.dp")
    ;
    /**
     * Each path is concatenated when the enum class is first loaded, so it keeps the storage root
     * returned at that moment even if the root later changes.
     */
    String name;
    String path;

    GarbageCollectAD(String name, String path) {
        this.name = name;
        this.path = path;
    }


    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
