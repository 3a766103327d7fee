/*
 * Treats one APK file as garbage, reading its name, size and icon from an ApkInfo parsed at
 * construction.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import java.io.File;

public class ApkGarbage extends Garbage<ApkInfo, Drawable> {
    public ApkGarbage(String path){
        super(new ApkInfo(path));
    }
    @Override
    public String getName() {
        return getData().getName();
    }

    @Override
    public long getSize() {
        return getData().getSize();
    }

    @Override
    public void clean() {
        if(!isCleanable())
            return;
        // When checked, deletes the file by path, skipping it if it is missing or cannot be
        // written; the ApkInfo values are not updated.
        File file = new File(getData().getPath());
        if(file.exists() && (file.canWrite())){
            file.delete();
        }
    }

    @Override
    public GarbageType getType() {
        return GarbageType.Apk;
    }

    @Override
    public Drawable getIcon() {
        return getData().getIcon();
    }

}
