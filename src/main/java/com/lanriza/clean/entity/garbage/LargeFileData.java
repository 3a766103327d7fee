/*
 * Wraps a file found by a scan as a FileData and adds the display title and package name of the
 * app it was found under. The scanner sets both through the setters after construction.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import com.lanriza.clean.entity.FileData;

import java.io.File;

public class LargeFileData extends FileData {

    String sourceTitle;
    String sourcePkg;

    public LargeFileData(File data) {
        super(data);
    }

    public LargeFileData(File data, Drawable icon) {
        super(data, icon);

    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setSourcePkg(String sourcePkg) {
        this.sourcePkg = sourcePkg;
    }

    public String getSourcePkg() {
        return sourcePkg;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }
}
