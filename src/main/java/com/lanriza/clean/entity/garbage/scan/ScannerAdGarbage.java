/*
 * Walks each path listed by GarbageCollectAD and reports the files found there as one AdGarbage
 * per path, skipping paths that yield no files. It then signals completion. Its traversal callback
 * forwards directory changes and stop requests to the listener and ignores individual files.
 */
package com.lanriza.clean.entity.garbage.scan;

import com.lanriza.clean.entity.garbage.AdGarbage;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.smasher.FileTraverseCallback;
import com.lanriza.clean.smasher.GarbageCollectAD;
import com.lanriza.clean.smasher.Traverser;

import java.io.File;
import java.util.List;

class ScannerAdGarbage extends BaseScanGarbage {
  @Override
  public void doScanGarbage(ScanGarbageListener listener) {
    // The listener must be set before the walks, because fileTraverseCallback reads it for
    // progress and stop checks.
    setListener(listener);
    for (int i = 0; i < GarbageCollectAD.values().length; i++) {
      GarbageCollectAD garbageCollectAD = GarbageCollectAD.values()[i];
      List<File> result = Traverser.files(garbageCollectAD.getPath(), null, fileTraverseCallback);
      if (!result.isEmpty()) {
        getListener().onScanGarbage(new AdGarbage(garbageCollectAD, result));
      }
    }
    // Completion is reported after every path has been walked, whether or not any of them produced
    // an entry.
    listener.onComplete(getType());
  }

  @Override
  public GarbageType getType() {
    return GarbageType.Ad;
  }

  FileTraverseCallback fileTraverseCallback = new FileTraverseCallback() {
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
      // With no listener set, the walk is never asked to stop.
      return getListener() == null ? false : getListener().isBreak();
    }
  };
}
