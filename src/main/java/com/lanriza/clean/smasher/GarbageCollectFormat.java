/*
 * File extensions without a leading dot, each constant carrying its lowercase extension string,
 * returned by getFormat.
 */
package com.lanriza.clean.smasher;

public enum GarbageCollectFormat {
    APK("apk"),
    LOG("log"),
    ELOG("elog"),
    CACHE("cache"),
    LIVELOG("livelog"),
    TEMP("temp")
    ,TXT("txt")
    ;
    String format;

    GarbageCollectFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
