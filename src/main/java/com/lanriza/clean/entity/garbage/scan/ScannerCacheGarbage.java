/*
 * Builds one CacheGarbage per installed package from two sources: that package's external cache
 * directory, and cache-like files in its external files directory. Each entry goes to the listener
 * as soon as it is built, and completion is signalled at the end. Packages on the whitelist, or
 * with no files found, are skipped. A shared callback passes directory changes and stop requests
 * to the listener during each walk.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.garbage.CacheGarbage;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.smasher.FileTraverseCallback;
import com.lanriza.clean.smasher.GarbageCollectFormat;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用缓存扫描
 */
class ScannerCacheGarbage extends BaseScanGarbage {
  Context mContext;

  @Override
  public void doScanGarbage(ScanGarbageListener listener) {
    mContext = Utils.getApplicationByReflection();
    // The listener must be set before scannDataDirs, because mCallback and the reporting both read
    // it.
    setListener(listener);
    scannDataDirs();
    listener.onComplete(getType());
  }

  @Override
  public GarbageType getType() {
    return GarbageType.Cache;
  }


  void scannDataDirs() {
    String path = DirectoryUtils.getApplicationExternalCacheDir(mContext);
    String filePath = DirectoryUtils.getApplicationExternalFilesDir(mContext);
    // Flag 0 asks for basic package info only. Every installed package is visited, including this
    // app itself.
    List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
    for (PackageInfo info : packageInfos) {
      // The path checks do not depend on the package, so if either directory is empty, every
      // package is skipped after the list has been loaded.
      if (info == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(filePath)) continue;
      Drawable icon = null;
      try {
        icon = mContext.getPackageManager().getApplicationIcon(info.packageName);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      String appName = info.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString();
      // Whitelisted packages are skipped, but their icon and label have already been loaded by
      // this point.
      if (Config.get().getWhiteListPath()!=null&&Config.get().getWhiteListPath().contains(info.packageName)){
        Logger.e(info.packageName + "：已加入白名单");
        continue;
      }
      // The cache directory walk passes no collector. The files directory walk limits matches to
      // the log, cache, text and temp formats listed below and sets collectCacheAndsoon to true.
      List<File> cacheFiles = Traverser.files(path.replace(mContext.getPackageName(), info.packageName), null,  mCallback);
      List<File> dataFiles = Traverser.files(filePath.replace(mContext.getPackageName(), info.packageName), new Traverser.FileCollecter() {

        @Override
        public GarbageCollectFormat[] collectFormat() {
          return new GarbageCollectFormat[]{GarbageCollectFormat.LIVELOG, GarbageCollectFormat.LOG, GarbageCollectFormat.ELOG,
                  GarbageCollectFormat.CACHE, GarbageCollectFormat.TXT,
                  GarbageCollectFormat.TEMP};
        }

        @Override
        public boolean collectCacheAndsoon() {
          return true;
        }
      }, mCallback);
      List<File> files = new ArrayList<>();
      files.addAll(cacheFiles);
      files.addAll(dataFiles);
      // Entries built here are not marked cleanable, unlike the ones from the special-app cache
      // pass.
      if (files.size() > 0) {
        CacheGarbage garbage = new CacheGarbage(info.packageName, files);
        garbage.setName(appName);
        garbage.setIcon(icon);
        garbage.setLastUpdateTime(info.lastUpdateTime);
        // Each entry is reported per package, so the listener receives entries while later
        // packages are still being walked.
        getListener().onScanGarbage(garbage);
      } else {
        Logger.e(info.packageName + "：未扫描到任何垃圾");
      }
    }
  }

  FileTraverseCallback mCallback = new FileTraverseCallback() {
    @Override
    public void onFileReuslt(File file) {
    }

    @Override
    public void onDirChange(File dir) {
      if (getListener() != null) {
        getListener().onScanDirChange(dir.getAbsolutePath());
      }
    }

    @Override
    public boolean isBreak() {
      // With no listener set, the walks are never asked to stop.
      return getListener() == null ? false : getListener().isBreak();
    }


  };

}
