/*
 * Receives single files, file lists and directory changes from a traversal. The list overload
 * defaults to doing nothing.
 */
package com.lanriza.clean.smasher;

import java.io.File;
import java.util.List;

public interface FileTraverseCallback {
    void onFileReuslt(File file);

    default void onFileReuslt(List<File> files, final String pkgName) {
    }

    void onDirChange(File dir);

    boolean isBreak();

}
