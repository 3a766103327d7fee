/*
 * Lists the kinds a scan sorts files into. Each kind holds a key, a label string resource, an
 * icon, and two more string resources read through getDescribe and getScanBackup. Scanners pick
 * the kind by testing whether a file's MIME type contains the key.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;

public enum LargeFileType {
    IMAGE("image", R.string.key_200, R.mipmap.ic_images, R.string.key_643, R.string.key_639),
    VIDEO("video", R.string.key_201, R.mipmap.ic_videos, R.string.key_648, R.string.key_660),
    AUDIO("audio", R.string.key_268, R.mipmap.ic_voice_notes, R.string.key_651, R.string.key_662),
    /**
     * APK passes 0 for both describe and scanBackup, so callers get 0 instead of a string resource
     * ID for it.
     */
    APK("application/vnd.android.package-archive", R.string.key_260, R.mipmap.ic_apk_files,  0, 0),
    OTHER("other", R.string.key_103, R.mipmap.ic_documents, R.string.key_641, R.string.key_632);

    String key;
    int stringRes;
    int drawableRes;
    int scanBackup;
    int describe;

    public int getStringRes() {
        return stringRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getKey() {
        return key;
    }

    public int getDescribe() {
        return describe;
    }

    public int getScanBackup() {
        return scanBackup;
    }

    /**
     * The arguments come in the order describe, then scanBackup, so for IMAGE key_643 is describe
     * and key_639 is scanBackup.
     */
    LargeFileType(String key, int stringRes, int drawableRes, int describe, int scanBackup) {
        this.key = key;
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
        this.describe = describe;
        this.scanBackup = scanBackup;
    }
}
