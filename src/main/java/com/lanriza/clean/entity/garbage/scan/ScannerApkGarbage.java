/*
 * Searches external storage for files in the APK format. Each one is reported as an ApkGarbage as
 * the traversal finds it, instead of being collected into a list first. Directory changes and stop
 * requests pass through to the listener, and onComplete follows once the walk returns.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;

import com.lanriza.clean.entity.garbage.ApkGarbage;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.smasher.FileTraverseCallback;
import com.lanriza.clean.smasher.GarbageCollectFormat;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.FileUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;

class ScannerApkGarbage extends BaseScanGarbage {
  Context mContext;

  @Override
  public void doScanGarbage(ScanGarbageListener listener) {
    mContext = Utils.getApplicationByReflection();
    // setListener has to run before startApkScan, because the callback reads the listener for
    // every file and directory.
    setListener(listener);
    startApkScan();
    listener.onComplete(getType());
  }

  @Override
  public GarbageType getType() {
    return GarbageType.Apk;
  }

  FileTraverseCallback fileTraverseCallback = new FileTraverseCallback() {
    @Override
    public void onFileReuslt(File file) {
      if (getListener() != null) {
        ApkGarbage apkGarbage = new ApkGarbage(file.getPath());
        // Files whose ApkGarbage has no name are skipped, so only named entries reach the
        // listener.
        if (apkGarbage.getName() != null) {
              Logger.d("File path: " + file.getPath() + ", File size: " + FileUtils.bytes2kb(file.length()));
              getListener().onScanGarbage(apkGarbage);
        }
      }
    }

    @Override
    public void onDirChange(File dir) {
      if (getListener() != null) {
        getListener().onScanDirChange(dir.getAbsolutePath());
      }
    }

    @Override
    public boolean isBreak() {
      // With no listener set, the walk is never asked to stop.
      return getListener() == null ? false : getListener().isBreak();
    }
  };

  void startApkScan() {
    // The collector limits matches to GarbageCollectFormat.APK. The returned list is not used,
    // because the results reach the listener through onFileReuslt.
    Traverser.files(DirectoryUtils.getExternalStorageDirectory(), new Traverser.FileCollecter() {
      @Override
      public GarbageCollectFormat[] collectFormat() {
        return new GarbageCollectFormat[]{GarbageCollectFormat.APK};
      }
    }, fileTraverseCallback);
  }
}
