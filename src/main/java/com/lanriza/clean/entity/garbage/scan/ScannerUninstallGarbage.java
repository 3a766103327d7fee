/*
 * Reports leftover files of uninstalled apps by running Traverser.uninstallFiles with a callback
 * that turns each per-package file list into an UninstalledAppGarbage. Directory changes and break
 * checks are relayed to the listener, and onComplete is sent once the traversal call returns.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.UninstalledAppGarbage;
import com.lanriza.clean.smasher.FileTraverseCallback;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.util.List;

class ScannerUninstallGarbage extends BaseScanGarbage {
    Context mContext;

    @Override
    public void doScanGarbage(ScanGarbageListener listener) {
        mContext = Utils.getApplicationByReflection();
        setListener(listener);
        Traverser.uninstallFiles(mContext, callback);
        listener.onComplete(getType());
    }

    //接收已卸载app残留文件的遍历结果
    FileTraverseCallback callback = new FileTraverseCallback() {
        @Override
        public void onFileReuslt(File file) {

        }

        @Override
        public void onFileReuslt(List<File> files, String pkgName) {
            getListener().onScanGarbage(new UninstalledAppGarbage(pkgName, files));
        }

        @Override
        public void onDirChange(File file) {
            getListener().onScanDirChange(file.getPath());
        }

        @Override
        public boolean isBreak() {
            return getListener() == null ? false : getListener().isBreak();
        }

    };

    @Override
    public GarbageType getType() {
        return GarbageType.Uninstall;
    }

}
