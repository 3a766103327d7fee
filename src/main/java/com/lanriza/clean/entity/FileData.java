/*
 * Wraps a File for list display, computing its parent, path and formatted modification date lazily
 * and caching each on first read. An icon can be set directly or fetched once from an
 * IFileDataIcon provider, and a cleanable flag marks whether the item is chosen for deletion by
 * clean.
 */
package com.lanriza.clean.entity;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileData implements Serializable {
    File data;
    String parent;
    String path;
    String dateFormat;
    Drawable icon;

    public boolean isCleanable() {
        return isCleanable;
    }

    public void setCleanable(boolean cleanable) {
        isCleanable = cleanable;
    }

    /**
     * Defaults to false, so a new item is not marked for cleaning until setCleanable(true) is
     * called.
     */
    boolean isCleanable;

    String mimeType;
    Object format;

    public FileData(File file) {
        this.data = file;
    }

    public FileData(File file, Drawable icon) {
        this.data = file;
        this.icon = icon;
    }

    public File getData() {
        return data;
    }

    public String getParent() {
        // File.getParent may return null, in which case nothing is cached and the lookup repeats
        // on every call.
        if(parent == null)
            setParent(getData().getParent());
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPath() {
        if(path == null)
            setPath(getData().getPath());
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return data.getName();
    }

    public boolean isDirectory() {
        return data.isDirectory();
    }


    public void setIcon(Drawable icon){
        this.icon = icon;
    }

    public Drawable getIcon(IFileDataIcon iFileDataIcon) {
        if (icon != null)
            return icon;
        // A null provider returns without caching, so a later call with a provider can still fill
        // the icon; a null result from the provider is also requested again next time.
        if(iFileDataIcon == null)
            return null;
        icon = iFileDataIcon.getFileIcon();
        return icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Object getFormat() {
        return format;
    }

    public void setFormat(Object format) {
        this.format = format;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileLength(){
        return data.length();
    }

    public long lastModified(){
        return data.lastModified();
    }

    /**
     * Stores the given text as the value getLastModified returns, bypassing date formatting.
     */
    public void setLastModifiedFormat(String format) {
        this.dateFormat = format;
    }

    public String getLastModified() {
        if (dateFormat == null) {
            // Formats with the default locale and time zone.
            dateFormat =  new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.lastModified()));
        }
        return dateFormat;
    }

    public void clean() {
        if(data.exists()){
            data.delete();
        }
    }
}
