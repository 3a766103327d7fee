/*
 * Contract for one image category: grouping files, reporting count and bytes, cleaning, and a name
 * resource.
 */
package com.lanriza.clean.entity.image;

import java.io.File;
import java.util.List;

public interface IImageResults<D> {
    List<List<D>> divideImages(List<File> files);

    List<List<D>> getDatas();

    int getFilesSize();

    long getTotalFileLength();

    String getFormatTotalLength();

    void clean();

    void verifyData();

    int getName();
}
