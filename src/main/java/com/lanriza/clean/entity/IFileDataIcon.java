/*
 * Supplies an icon on demand for FileData.getIcon, which caches the result.
 */
package com.lanriza.clean.entity;

import android.graphics.drawable.Drawable;

public interface IFileDataIcon {

    Drawable getFileIcon();

}
