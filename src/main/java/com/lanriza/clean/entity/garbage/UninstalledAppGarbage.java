/*
 * Holds the leftover files of an app that is no longer installed, named by its package name.
 * getSize sums the file lengths once and caches the total. clean deletes each existing, writable
 * file, but only when the entry is checked.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;

import java.io.File;
import java.util.List;

public class UninstalledAppGarbage extends AppGarbage<List<File>, Integer> {
  String pkgName;
  public UninstalledAppGarbage(String pkgName,List<File> data) {
    super(data);
    this.pkgName = pkgName;
  }

  @Override
  public GarbageType getType() {
    return GarbageType.Uninstall;
  }

  long size;

  @Override
  public long getSize() {
    // Zero counts as not yet computed, so an empty list is summed again on every call.
    if (size != 0) return size;
    for (File file : getData()) {
      size += file.length();
    }
    return size;
  }

  @Override
  public void clean() {
    if (!isCleanable()) return;
    for (File file : getData()) {
      if (file.exists() && file.canWrite()) {
        if (size != 0) size -= file.length();
        file.delete();
      }
    }
  }

  @Override
  public String getName() {
    return pkgName;
  }

  @Override
  public Integer getIcon() {
    return R.drawable.keepapp_ic_advertisingtrash4;
  }
}
